/*
 * Room row of cloud_config_metadata, keyed by versionName, holding commit, timestamp, country and
 * file hash; create fills it from a ConfigurationMetadata.
 */
package com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.configuration.ConfigurationMetadata
import java.util.Date

@Entity(tableName = "cloud_config_metadata")
data class RoomCloudConfigurationMetadataEntity(
    @PrimaryKey var versionName: String,
    var commit: String,
    var timestamp: Date = Date(),
    var country: String,
    var fileHash: String
) {
    companion object {
        /**
         * The country is stored lowercase but looked up uppercase in checksums, so "fr" is stored
         * as "fr" and its hash is read from the "FR" entry; a missing entry gives an empty hash.
         */
        fun create(
            versionName: String,
            country: String,
            metadata: ConfigurationMetadata
        ): RoomCloudConfigurationMetadataEntity =
            RoomCloudConfigurationMetadataEntity(
                versionName = versionName,
                commit = metadata.commit,
                timestamp = metadata.timestamp,
                country = country.lowercase(),
                fileHash = metadata.checksums[country.uppercase()] ?: ""
            )
    }
}
