/*
 * Picks the country configuration model and remembers where it came from. In debug builds it
 * always parses the bundled raw resource named by the country code. Otherwise it first tries a
 * cached JSON file under filesDir/countryConfigurations. If that file is missing or unreadable, it
 * falls back to the bundled resource, and if that yields no text it falls back to
 * getFallbackConfiguration. Each getConfiguration call overwrites the two state fields that
 * isUsingRemoteConfig and getRemoteConfigJson expose. migrate separately refreshes the stored
 * metadata and clears it when its version differs from the app version truncated to minor.
 */
package app.user

import android.content.Context
import app.cache.repository.CloudConfigurationMetadataRepository
import app.companion.AppBuildConfig
import app.companion.VersionTruncator
import app.extensions.logErrorForObject
import app.extensions.readRawResourceAsString
import com.google.gson.Gson
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.getFallbackConfiguration
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudConfigurationManager : org.koin.core.component.KoinComponent {

    /**
     * Dependencies are resolved from Koin lazily on first access, so Koin must be started before
     * any method here that touches them runs.
     */
    private val context: Context by getKoin().let { koinScope ->
        lazy<Context> { koinScope.get(Context::class, null, null) }
    }
    private val repository: CloudConfigurationMetadataRepository by getKoin().let { koinScope ->
        lazy<CloudConfigurationMetadataRepository> {
            koinScope.get(CloudConfigurationMetadataRepository::class, null, null)
        }
    }
    private val configSwitch: AppBuildConfig by getKoin().let { koinScope ->
        lazy<AppBuildConfig> { koinScope.get(AppBuildConfig::class, null, null) }
    }
    private val scope: CoroutineScope by getKoin().let { koinScope ->
        lazy<CoroutineScope> { koinScope.get(CoroutineScope::class, null, null) }
    }

    /**
     * Reflects only the most recent getConfiguration call: true after a cached file was read and
     * parsed, false after any local load.
     */
    private var usingRemoteConfig = false
    /**
     * Holds the raw JSON of whichever source was loaded last, bundled text included, not only
     * remote JSON.
     */
    private var remoteConfigJson: String? = null

    private val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(this::class.java)

    private fun loadLocalConfiguration(countryCodeLowerCase: String): ConfigurationModel {
        remoteConfigJson = context.readRawResourceAsString(countryCodeLowerCase)
        usingRemoteConfig = false
        logger.info("Country configuration applied, local, $countryCodeLowerCase")

        // transform json into ConfigurationModel, or use the fallback configuration
        return remoteConfigJson?.let {
            Gson().fromJson(it, ConfigurationModel::class.java)
        } ?: getFallbackConfiguration()
    }

    private fun loadRemoteConfiguration(countryCodeLowerCase: String): ConfigurationModel? {
        // load config from storage
        val configDir = File(context.filesDir, "countryConfigurations")
        val configFile = File(configDir, "$countryCodeLowerCase.json")

        // check if file exists
        if (!configFile.exists()) return null

        // read json from file
        var configuration: ConfigurationModel? = null
        try {
            // A failed read or parse returns null before the flag is set, so getConfiguration falls
            // back to the bundled configuration.
            remoteConfigJson = configFile.readText()
            // transform cached json into ConfigurationModel
            configuration = Gson().fromJson(remoteConfigJson, ConfigurationModel::class.java)
        } catch (e: Exception) {
            e.logErrorForObject(
                this,
                "parseRemoteCountryConfiguration"
            )
            return null
        }
        // Set only after the file text was read and parsed successfully.
        usingRemoteConfig = true
        // Fire-and-forget: the configuration is returned without waiting for this coroutine.
        scope.launch {
            repository.getCachedEntity()
        }

        return configuration
    }

    fun getConfiguration(countryCodeLowerCase: String): ConfigurationModel {
        // Debug builds skip the cached file entirely, even when one exists.
        if (configSwitch.isDebug) {
            return loadLocalConfiguration(countryCodeLowerCase)
        }

        // Example: a release build with no countryConfigurations/de.json gets null here and loads
        // the bundled "de" resource instead.
        return loadRemoteConfiguration(countryCodeLowerCase)
            ?: loadLocalConfiguration(countryCodeLowerCase)
    }

    suspend fun migrate(): Result<Unit> {
        // With nothing stored there is nothing to migrate, so no refresh is attempted.
        if (!repository.hasValue()) return Result.success(Unit)

        // A failed refresh is passed through as the result, and nothing is cleared.
        return loadCloudConfigurationMetadata()
            .fold(
                onSuccess = { metadata ->
                    // Stored metadata of another app version (up to minor) is cleared

                    if (metadata.versionName != VersionTruncator.instance.getTruncatedAppVersion(
                            VersionTruncator.VersionLevel.UP_TO_MINOR
                        )
                    ) {
                        // Example: stored versionName "3.4" against a running app truncated to
                        // "3.5" clears the stored metadata.
                        repository.clear()
                    }

                    Result.success(Unit)
                },
                onFailure = { error ->
                    Result.failure(error)
                }
            )
    }

    private suspend fun loadCloudConfigurationMetadata(): Result<RoomCloudConfigurationMetadataEntity> =
        repository.refresh(Unit)

    /**
     * Uses repository.load, whereas migrate goes through refresh.
     */
    suspend fun getCloudConfigurationMetadata(): Result<RoomCloudConfigurationMetadataEntity> =
        repository.load(Unit)

    fun isUsingRemoteConfig(): Boolean = usingRemoteConfig

    fun getRemoteConfigJson(): String? = remoteConfigJson
}
