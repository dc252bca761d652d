package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.Slug
import ei.f_2
import ei.i_2
import ei.s_2

interface ApiKeyCatalogueService {
    /**
     * The request tag uses the .json path from CatalogueService, while the request path itself has
     * no .json suffix.
     */
    @RequestTag(value = "/{groupSlug}/{slug}/publication.json")
    @f_2("/{groupSlug}/{slug}")
    suspend fun getPublicationWithKey(@i_2("x-api-key") apiKey: String, @s_2("groupSlug") groupSlug: String, @s_2("slug") slug: String): ApiResult<Slug>

    /**
     * The tag keeps the singular product and product.json; the request itself goes to the plural
     * products path.
     */
    @RequestTag(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    @f_2("/{groupSlug}/{slug}/products/{productId}")
    suspend fun getProductWithKey(@i_2("x-api-key") apiKey: String, @s_2("groupSlug") groupSlug: String, @s_2("slug") slug: String, @s_2("productId") productId: Long): ApiResult<Product>
}
