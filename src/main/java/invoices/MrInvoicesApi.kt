package invoices

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.mrinvoices.models.MrInvoicesWrapper
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLioArticlesWrapper
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The customer's invoices (MRI): the first page by business, further pages by the next link the
 * previous page named, and the articles of one invoice.
 */
interface MrInvoicesApi {

    @GET("/v1/customer/invoices")
    suspend fun getInvoices(
        @Header("Authorization") authorization: String,
        @Query("businessId") businessId: String?
    ): ApiResult<MrInvoicesWrapper>

    @GET
    suspend fun getInvoicesPage(
        @Header("Authorization") authorization: String,
        @Url url: String?
    ): ApiResult<MrInvoicesWrapper>

    @GET("/v1/customer/invoices/{transactionId}/articles")
    suspend fun getInvoiceArticles(
        @Header("Authorization") authorization: String,
        @Path("transactionId") transactionId: String
    ): ApiResult<SyneLioArticlesWrapper>
}
