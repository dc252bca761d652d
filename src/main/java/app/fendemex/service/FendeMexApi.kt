/*
 * Declares the Retrofit endpoints of the FendeMex service. Each one is a suspending POST that
 * sends a request body plus an Authorization header and returns the reply wrapped in ApiResult.
 * Callers pass the full header value on every call. The interface holds no state and needs no call
 * order.
 */
package app.fendemex.service

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.database.model.dallabex.ArticleByBarcodeResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexAdviceNoteRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexAdviceNoteResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FendeMexApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL and drop
     * any path segment the base URL has.
     */
    @RequestTag("/fendemex/adviceNote/create")
    @POST("/fendemex/adviceNote/create")
    suspend fun createAdviceNote(
        @Header("Authorization") authorization: String,
        @Body body: FendeMexAdviceNoteRequestBody,
    ): ApiResult<FendeMexAdviceNoteResponse>

    /**
     * Uses the same request body type as getArticleByBarcode but decodes its reply as
     * FendeMexArticleResponse.
     */
    @RequestTag("/fendemex/article/scan")
    @POST("/fendemex/article/scan")
    suspend fun scanArticle(
        @Header("Authorization") authorization: String,
        @Body body: FendeMexArticleRequestBody,
    ): ApiResult<FendeMexArticleResponse>

    /**
     * Takes the same body as scanArticle, yet its reply type comes from the database model package
     * rather than the FendeMex service models.
     */
    @RequestTag("/fendemex/article-by-barcode")
    @POST("/fendemex/article-by-barcode")
    suspend fun getArticleByBarcode(
        @Header("Authorization") authorization: String,
        @Body body: FendeMexArticleRequestBody,
    ): ApiResult<ArticleByBarcodeResponse>

    @RequestTag("/fendemex/basket/calculate")
    @POST("/fendemex/basket/calculate")
    suspend fun calculateBasket(
        @Header("Authorization") authorization: String,
        @Body body: FendeMexCalculateRequestBody,
    ): ApiResult<FendeMexCalculateResponse>
}
