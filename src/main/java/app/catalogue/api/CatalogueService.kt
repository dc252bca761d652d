package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.Slug
import ei.f_2
import ei.s_2

/**
 * Here each tag equals its request path, and both tags match those in ApiKeyCatalogueService for
 * the same resource.
 */
interface CatalogueService {
    @RequestTag(value = "/{groupSlug}/{slug}/publication.json")
    @f_2(value = "/{groupSlug}/{slug}/publication.json")
    suspend fun getPublication(
            @s_2("groupSlug") groupSlug: String,
            @s_2("slug") slug: String
    ): ApiResult<Slug>

    @RequestTag(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    @f_2(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    suspend fun getProduct(
            @s_2("groupSlug") groupSlug: String,
            @s_2("slug") slug: String,
            @s_2("productId") productId: Long
    ): ApiResult<Product>
}
