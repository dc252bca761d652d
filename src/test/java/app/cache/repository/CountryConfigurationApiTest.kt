/*
 * Fetches the configuration metadata and the country configuration for code de through
 * CloudConfigurationApi, and checks the metadata's MD5 checksum for DE against the downloaded
 * bytes. It then edits the backend's data file to drop the basket section and loads again. After
 * that edit, the checksum must match the new content and the parsed basket must be null.
 */
package app.cache.repository

import com.google.gson.Gson
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.services.configuration.ConfigurationMetadata
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class CountryConfigurationApiTest : StandInApiTest() {

    private fun load(api: CloudConfigurationApi): Pair<ConfigurationMetadata, ByteArray> = runBlocking {
        val metadata = ConfigurationMetadata(api.fetchMetadata("24.1", "release").getBodyOrThrow())
        // A null body fails the test at !!.
        val bytes = api.fetchCountryConfiguration("24.1", "release", "de").getBodyOrThrow()!!.bytes()
        metadata to bytes
    }

    /**
     * BigInteger with signum 1 reads the digest as a positive number, and %032x pads it back to 32
     * hex digits, so a digest whose first byte is 0x0f still prints with its leading 0.
     */
    private fun md5(bytes: ByteArray) = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)))

    @Test
    fun loadsTheCountryConfigurationAndAToggleChangeShowsInIt() {
        val api = api(CloudConfigurationApi::class.java)

        val (metadata, bytes) = load(api)
        assertEquals(md5(bytes), metadata.checksums["DE"])
        val configuration = Gson().fromJson(String(bytes), ConfigurationModel::class.java)
        assertEquals("de-DE", configuration.default.locale)
        assertEquals(ConfigurationModel.Promotions.Api.RECOMMENDATIONS, configuration.promotions?.api)
        assertNotNull(configuration.basket)

        // The basket feature is switched off in the stand-in's data.
        val file = dataDir.resolve("config/de.json").toFile()
        // The pattern removes a basket object with no nested braces plus its trailing comma, so
        // the file stays valid JSON only while basket is not its last key.
        file.writeText(file.readText().replace(Regex("\"basket\": \\{[^}]*},"), ""))

        // Loading again after the edit shows whether both the metadata checksum and the served
        // bytes follow the changed file.
        val (changedMetadata, changedBytes) = load(api)
        assertEquals(md5(changedBytes), changedMetadata.checksums["DE"])
        assertNull(Gson().fromJson(String(changedBytes), ConfigurationModel::class.java).basket)
    }
}
