/*
 * Retrofit suspend calls that fetch a publication or a single product by group slug and slug,
 * sending the API key as the x-api-key header.
 */
package app.catalogue.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.catalogues.model.Product
import com.pelratro.app.companion.data.services.catalogues.model.Slug
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ApiKeyCatalogueService {
    /**
     * Same tag as CatalogueService.getPublication, even though the GET path differs.
     */
    @RequestTag(value = "/{groupSlug}/{slug}/publication.json")
    @GET("/{groupSlug}/{slug}")
    suspend fun getPublicationWithKey(@Header("x-api-key") apiKey: String, @Path("groupSlug") groupSlug: String, @Path("slug") slug: String): ApiResult<Slug>

    /**
     * Same tag as CatalogueService.getProduct; this GET path uses products, not product.
     */
    @RequestTag(value = "/{groupSlug}/{slug}/product/{productId}/product.json")
    @GET("/{groupSlug}/{slug}/products/{productId}")
    suspend fun getProductWithKey(@Header("x-api-key") apiKey: String, @Path("groupSlug") groupSlug: String, @Path("slug") slug: String, @Path("productId") productId: Long): ApiResult<Product>
}
