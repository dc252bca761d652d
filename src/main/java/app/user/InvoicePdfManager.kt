/*
 * Caches invoice PDFs in the app cache directory under mrInvoices and finds each one through a
 * stored file-name record keyed by transaction id. getInvoicePdfFile returns the cached file's
 * name when both the record and the file exist. Otherwise it downloads the PDF and records the new
 * name.
 */
package app.user

import android.content.Context
import app.invoice.SyneLioDownloader
import app.storage.InvoicePdfStorage
import com.pelratro.app.companion.data.database.room.model.invoices.RoomInvoicePdfFileNameEntity
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import java.io.File

class InvoicePdfManager(
    private val context: Context,
    private val downloader: SyneLioDownloader,
    private val invoicePdfStorage: InvoicePdfStorage
) {
    /**
     * Removes both the PDF files and their name records.
     */
    suspend fun resetCache() {
        File(context.cacheDir, "mrInvoices").deleteRecursively()
        invoicePdfStorage.deleteAll()
    }

    /**
     * Returns null when the invoice has no transaction id, no name is stored, or the named file is
     * no longer in the cache.
     */
    suspend fun getCachedPdfFile(invoice: SyneLio): File? {
        invoice.transactionId?.let { transactionId ->
            val fileName = invoicePdfStorage.getByTransactionId(transactionId)?.filename ?: return null

            val directory = File(context.cacheDir, "mrInvoices")
            val file = File(directory, fileName)

            if (file.exists()) {
                return file
            }
        }
        return null
    }

    suspend fun getInvoicePdfFile(invoice: SyneLio): Result<String> {
        if (invoice.transactionId == null) {
            return Result.failure(Exception("No transaction id"))
        }
        val cached = getCachedPdfFile(invoice)
        // The result is a bare file name rather than a path, whether the PDF came from the cache
        // or the download.
        if (cached != null) return Result.success(cached.name)

        // Remember the downloaded file name so later calls can use the cached PDF
        return downloader.downloadInvoice(invoice).also { result ->
            result.getOrNull()?.let {
                invoicePdfStorage.insert(RoomInvoicePdfFileNameEntity(invoice.transactionId, it))
            }
        }
    }

    suspend fun clearPdfStorage() = invoicePdfStorage.migrate()
}
