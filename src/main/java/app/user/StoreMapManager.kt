/*
 * Finds a store's map PDF, either in the app cache folder or by download, and keeps downloaded
 * files there for later calls. Both public calls check the cache through the same
 * country-and-store file name. A map URL comes from the country's store locator template. If no
 * template is configured, both calls fail before any network use. Network outcomes are turned into
 * Kotlin Result values.
 */
package app.user

import android.content.Context
import okhttp3.ResponseBody
import app.download.FileDownloadApi
import app.extensions.writeSourceToFile
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import java.io.File

class StoreMapManager(
    private val context: Context,
    private val countryManager: CountryManager,
    private val storeLocatorService: FileDownloadApi,
) {
    companion object {
        private const val STORE_MAPS_FOLDER_NAME = "storeMaps"
    }

    private val countryCode: String
        get() = countryManager.getCountryCode().lowercase()

    /**
     * Returns null when no file with this name exists, which tells callers to go to the network.
     */
    private fun getCachedMapFile(storeNumber: Int): File? {
        val fileName = getPdfFileName(storeNumber)
        val outputFile = File(context.cacheDir, STORE_MAPS_FOLDER_NAME).run {
            File(this, fileName)
        }

        return if (!outputFile.exists()) null else outputFile
    }

    private fun buildStoreMapUrl(storeNumber: Int): String? {
        val storeLocator = countryManager.getStoreLocator2()
            ?: return null

        val baseUrl = storeLocator.getStoreMap()

        // Fills the template's placeholders: country code lowercased, store number as plain
        // digits.
        return baseUrl
            ?.replace("<COUNTRY>", countryCode)
            ?.replace("<STORENUMBER>", "$storeNumber")
    }

    suspend fun checkAvailability(storeNumber: Int): Result<Unit> {
        val url = buildStoreMapUrl(storeNumber)
            ?: return Result.failure(IllegalStateException())

        // A cached file counts as available without asking the server, but only after a URL could
        // be built.
        if (getCachedMapFile(storeNumber) != null) return Result.success(Unit)

        val requestResult = storeLocatorService.checkFileExists(url)

        if (requestResult.isSuccess) return Result.success(Unit)

        val error = requestResult.getErrorOrNull() ?: Exception("Error in: checkAvailability")

        return Result.failure(error)
    }

    suspend fun getPdfFile(storeNumber: Int): Result<File> {
        // The cache is read before the URL is built, so a cached map is returned even when no
        // template is configured.
        getCachedMapFile(storeNumber)
            ?.let { return Result.success(it) }

        val url = buildStoreMapUrl(storeNumber)
            ?: return Result.failure(IllegalStateException())
        val requestResult = storeLocatorService.downloadFile(url)

        if (requestResult.isSuccess) {
            val folder = File(context.cacheDir, STORE_MAPS_FOLDER_NAME)

            // The folder is created only on first download, since getCachedMapFile never creates
            // it.
            if (!folder.exists()) folder.mkdir()

            val fileName = getPdfFileName(storeNumber)
            val outputFile = File(folder, fileName)

            val body = requestResult.getBodyUnchecked<ResponseBody>()
            body?.writeSourceToFile(outputFile)

            return Result.success(outputFile)
        }

        val error = requestResult.getErrorOrNull() ?: Exception("Error in: getPdfFile")

        return Result.failure(error)
    }

    /**
     * For example, country code "DE" and store 12 give "de_12.pdf", so each country's maps get
     * their own names in the shared folder.
     */
    private fun getPdfFileName(storeNumber: Int) = "${countryCode}_${storeNumber}.pdf"
}
