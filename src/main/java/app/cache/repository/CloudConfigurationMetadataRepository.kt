/*
 * Keeps a locally stored country configuration in sync with the cloud through an expiring cache.
 * refresh fetches the metadata map for the minor-truncated app version and the mapped build
 * channel, then compares its timestamp with the stored entity. Only newer metadata triggers a
 * download of the configuration file. The download is written to a temporary file, checked against
 * the MD5 checksum for the upper-case country code, and then moved into place. On success the
 * entity is set as the cached value, inserted into storage, and the last-updated time is stamped,
 * which the one-day max age is measured against.
 */
package app.cache.repository

import android.content.Context
import app.base.ExpiringCache
import app.companion.AppBuildConfig
import app.companion.VersionTruncator
import app.extensions.writeSourceToFile
import app.storage.CloudConfigurationMetadataStorage
import app.user.CountryManager
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import com.pelratro.app.companion.data.services.configuration.ConfigurationMetadata
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.slf4j.LoggerFactory

class CloudConfigurationMetadataRepository(
    private val storage: CloudConfigurationMetadataStorage,
) : ExpiringCache<Unit, RoomCloudConfigurationMetadataEntity>(storage), KoinComponent {
    private val logger = LoggerFactory.getLogger(this::class.java)

    private val context by inject<Context>()
    private val countryConfigurationProvider by inject<CountryManager>()
    private val remoteApi by inject<CloudConfigurationApi>()
    private val versionProvider by inject<AppBuildConfig>()

    /**
     * Several app build types share one remote channel. STAGING reads release configuration, and
     * DEBUG reads nightly.
     */
    private val buildChannel: CloudConfigurationApi.BuildType
        get() {
            return when (versionProvider.buildType) {
                AppBuildConfig.BuildType.RELEASE, AppBuildConfig.BuildType.STAGING -> CloudConfigurationApi.BuildType.RELEASE
                AppBuildConfig.BuildType.BETA -> CloudConfigurationApi.BuildType.BETA
                AppBuildConfig.BuildType.NIGHTLY, AppBuildConfig.BuildType.DEBUG -> CloudConfigurationApi.BuildType.NIGHTLY
            }
        }

    init {
        setMaxAge(TimeUnit.DAYS, 1)
    }

    /**
     * Reads storage directly and does not trigger a refresh or check expiry.
     */
    suspend fun getCachedEntity(): RoomCloudConfigurationMetadataEntity? {
        return storage.get()
    }

    /**
     * Throws on a checksum mismatch. The existing final file is touched only after the hash check
     * passes, so a corrupt download never replaces it.
     */
    private suspend fun onCountryConfigurationAvailable(metaData: ConfigurationMetadata, sourceResponseBody: ResponseBody): RoomCloudConfigurationMetadataEntity {
        val destinationFolder = File(context.filesDir, "countryConfigurations")
        // mkdir creates a single level, which is enough because filesDir already exists.
        if (!destinationFolder.exists()) destinationFolder.mkdir()

        // Files are named by language code, while checksums are looked up by the upper-case
        // country code.
        val destinationFile = File(destinationFolder, "${countryConfigurationProvider.getLanguageCode()}.json")
        val downloadFile = File(destinationFolder, "${countryConfigurationProvider.getLanguageCode()}.json.tmp")
        sourceResponseBody.writeSourceToFile(downloadFile)

        // A missing checksum entry is null and never equals the 32-character lowercase hex digest,
        // so it also fails.
        if (metaData.checksums[countryConfigurationProvider.getCountryCodeUpper()] != downloadFile.readBytes().md5Hex()) {
            downloadFile.delete()
            throw Exception("hash check failed")
        }
        // The temporary file is copied with overwrite and then deleted, rather than renamed.
        downloadFile.copyTo(destinationFile, overwrite = true)
        downloadFile.delete()

        // The country field holds the language code. The entity is set as the in-memory value
        // before being persisted.
        val metaDataEntity = RoomCloudConfigurationMetadataEntity.create(
            versionName = VersionTruncator.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR),
            country = countryConfigurationProvider.getLanguageCode(),
            metadata = metaData
        ).also { setValue(it) }

        // getValue() returns the entity that was just set, so the log shows its commit and
        // timestamp.
        logger.info("Country configuration applied, cloud, ${countryConfigurationProvider.getCountryCodeUpper().lowercase()}, ${getValue()?.commit}, ${getValue()?.timestamp}")
        storage.insert(metaDataEntity)
        // Storing the last-updated time restarts the one-day expiry window.
        storage.setLastUpdated(System.currentTimeMillis())
        return metaDataEntity
    }

    /**
     * Returns failure before any network call when the checksums do not list the user's country.
     */
    private suspend fun onCountryConfigurationMetadataAvailable(metaData: ConfigurationMetadata): Result<RoomCloudConfigurationMetadataEntity> {
        if (!metaData.checksums.keys.contains(countryConfigurationProvider.getCountryCodeUpper())) {
            return Result.failure(Exception("country not in metadata list of available countries"))
        }

        val appVersion = VersionTruncator.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR)
        val buildChannel = buildChannel.value
        val language = countryConfigurationProvider.getLanguageCode()

        // The language code fills the countryCode path segment of the request.
        val configurationResult = remoteApi.fetchCountryConfiguration(appVersion, buildChannel, language)
        if (!configurationResult.isSuccess) {
            // Falls back to a bare Exception when the result carries no error.
            return Result.failure(configurationResult.getErrorOrNull() ?: Exception())
        }

        // A null body throws instead of returning failure, and hash-check exceptions also
        // propagate to the caller.
        return configurationResult
            .getBodyUnchecked()
            ?.let { onCountryConfigurationAvailable(metaData, it) }
            ?.let { Result.success(it) }
            ?: throw Exception("TODO: message")
    }

    override suspend fun refresh(args: Unit): Result<RoomCloudConfigurationMetadataEntity> {
        val appVersion = VersionTruncator.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR)
        val buildChannel = buildChannel.value

        val metadataResult = remoteApi.fetchMetadata(
            versionName = appVersion, buildType = buildChannel
        )
        if (!metadataResult.isSuccess) {
            return Result.failure(metadataResult.getErrorOrNull() ?: Exception())
        }

        // The stored entity is read before comparing, so a first run with an empty store always
        // downloads.
        val activeMetadataEntity = storage.get()

        return metadataResult.getBodyOrThrow()
            .let { ConfigurationMetadata(it) }
            .let { remoteMetaData ->
                // Only download the country configuration when the remote metadata is newer than the stored one
                if (activeMetadataEntity == null || remoteMetaData.timestamp.after(activeMetadataEntity.timestamp)) {
                    onCountryConfigurationMetadataAvailable(remoteMetaData)
                } else {
                    // When the metadata is unchanged, the stored entity is reused and only the
                    // update time is refreshed, which avoids another fetch for a day.
                    setValue(activeMetadataEntity)
                    storage.setLastUpdated(System.currentTimeMillis())
                    Result.success(activeMetadataEntity)
                }
            }
    }

    /**
     * Formats each byte as two lowercase hex digits. For example, 10 becomes "0a" and -1 becomes
     * "ff".
     */
    private fun ByteArray.toHexString() = joinToString("") { "%02x".format(it) }

    /**
     * An MD5 digest is 16 bytes, which gives 32 hex characters.
     */
    private fun ByteArray.md5Hex() = MessageDigest.getInstance("MD5")
        .digest(this)
        .toHexString()
}
