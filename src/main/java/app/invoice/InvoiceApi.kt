/*
 * Fetches a printout as a raw body from the Retrofit base URL, with the authorization token
 * supplied on each call.
 */
package app.invoice

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface InvoiceApi {
    @GET(".")
    suspend fun fetchPrintout(
        @Header("Authorization") bearerToken: String,
    ): Response<ResponseBody>
}
