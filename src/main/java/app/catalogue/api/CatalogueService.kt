/*
 * Retrofit suspend calls that fetch the JSON file of a publication or a product by group slug and
 * slug, with no key header; each result is wrapped in ApiResult.
 */
package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.Slug
import retrofit2.http.GET
import retrofit2.http.Path

interface CatalogueService {
    @RequestTag(value = "/{groupSlug}/{slug}/publication.json")
    @GET(value = "/{groupSlug}/{slug}/publication.json")
    suspend fun getPublication(
            @Path("groupSlug") groupSlug: String,
            @Path("slug") slug: String
    ): ApiResult<Slug>

    /**
     * productId is a Long put into the path, so 42 with groupSlug g and slug s gives
     * /g/s/product/42/product.json.
     */
    @RequestTag(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    @GET(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    suspend fun getProduct(
            @Path("groupSlug") groupSlug: String,
            @Path("slug") slug: String,
            @Path("productId") productId: Long
    ): ApiResult<Product>
}
