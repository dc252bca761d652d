/*
 * Downloads invoice PDFs into an "mrInvoices" folder under the app cache and returns the saved
 * file name. downloadInvoice first gets an access token for the ALEX realm, then downloadFile
 * builds a one-off Retrofit client rooted at the invoice's download link and fetches the printout.
 * downloadFromUrl instead fetches a plain URL through the shared client and wraps the result in an
 * RxJava Observable. Both take the file name from Content-Disposition in the same way.
 */
package app.invoice

import com.pelratro.app.companion.data.api.IdamRealm
import android.annotation.SuppressLint
import android.content.Context
import com.pelratro.app.companion.data.api.ApiResultCallAdapterFactory
import com.pelratro.app.companion.data.api.LoggingInterceptor
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import app.companion.BearerToken
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import app.extensions.writeSourceToFile
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import app.user.UserManagerCompanion
import java.io.File

class SyneLioDownloader(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val userManagerCompanion: UserManagerCompanion,
) {

    /**
     * Only downloadFromUrl uses this client.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(LoggingInterceptor(SyneLioDownloader::class.java, coroutineScope))
        .build()

    private suspend fun downloadFile(invoice: SyneLio, token: String): Result<String> {

        // The !! chain throws NullPointerException when the invoice has no download link. A slash
        // is appended because Retrofit rejects a base URL that doesn't end in one.
        val baseUrl = invoice.links!!.download!!.href!!
        val okHttpClient = OkHttpClient().newBuilder().apply {
            addInterceptor(LoggingInterceptor(InvoiceApi::class.java, coroutineScope))
        }

        val retrofit = Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .client(okHttpClient.build())
            .build()
        val invoiceApi = retrofit.create(InvoiceApi::class.java)

        val bearerToken = BearerToken(token).token

        val response = invoiceApi.fetchPrintout(bearerToken)

        // A non-2xx response becomes a failure carrying the HTTP status message.
        if (!response.isSuccessful) {
            return Result.failure(Exception("Download invoice failed:\\n " + response.message()))
        }

        // file name is the quoted value of the "filename" part of Content-Disposition
        val contentDisposition = response.headers()["Content-Disposition"]
        // For `attachment; filename="A1.pdf"`, the part containing "filename" splits on quotes
        // into three pieces, and index 1 is A1.pdf. Without a header or quotes, the invoice number
        // is used.
        var fileName = contentDisposition
            ?.split(";")
            ?.find { "filename" in it }
            ?.split("\"")
            ?.getOrNull(1)
            ?: invoice.invoiceNumber
        // Only names containing a slash are changed: "A/1" becomes "A1.pdf", while other names
        // keep whatever extension they had.
        if ("/" in (fileName ?: "")) {
            fileName = fileName?.replace("/", "") + ".pdf"
        }
        // mkdir creates a single level, which is enough because the app cache directory already
        // exists.
        val cacheDir = File(context.cacheDir, "mrInvoices")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        fileName?.let {
            response.body()?.writeSourceToFile(
                File(
                    cacheDir,
                    it
                )
            )
        }
        // Success is judged only by whether the file exists after the write attempt.
        if (!File(cacheDir, fileName!!).exists()) {
            return Result.failure(Exception("Could not create PDF file"))
        } else {
            return Result.success(fileName)
        }
    }

    @SuppressLint("CheckResult")
    suspend fun downloadInvoice(invoice: SyneLio): Result<String> {
        val result = userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

        if (result.isFailure) {
            // A failed token lookup is passed through, and a missing exception is replaced with a
            // plain Exception.
            return Result.failure(result.exceptionOrNull() ?: Exception())
        }

        val token = result.getOrNull().toString()

        return downloadFile(invoice, token)
    }

    /**
     * Runs the request synchronously on the calling thread. Most failures come back as
     * Observable.error, but a missing file after writing is thrown directly.
     */
    fun downloadFromUrl(url: String): io.reactivex.Observable<String> {
        val request = Request.Builder()
            .url(url)
            .build()

        val response = client.newCall(request).execute()

        if (!response.isSuccessful) {
            response.close()
            return io.reactivex.Observable.error(Throwable("Download invoice failed:\\n " + response.networkResponse))
        }

        val contentDisposition = response.headers["Content-Disposition"]
        var fileName = contentDisposition
            ?.split(";")
            ?.find { "filename" in it }
            ?.split("\"")
            ?.getOrNull(1) ?: request.url.pathSegments.last()
        if (fileName.isEmpty()) {
            // The response is closed on each early return.
            response.close()
            return io.reactivex.Observable.error(Throwable("Could not create PDF file"))
        }
        if ("/" in (fileName)) {
            fileName = fileName.replace("/", "") + ".pdf"
        }
        val cacheDir = File(context.cacheDir, "mrInvoices")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }

        response.body!!.writeSourceToFile(File(cacheDir, fileName))
        if (!File(cacheDir, fileName).exists()) {
            throw Exception("Could not create PDF file")
        } else {
            return io.reactivex.Observable.just(fileName)
        }
    }

    companion object
}
