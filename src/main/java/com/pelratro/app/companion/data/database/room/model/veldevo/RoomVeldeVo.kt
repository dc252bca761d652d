/*
 * Pairs a feature_introduction row with its message rows for Room reads, and builds new rows from
 * a VeldeVoResponse.Feature. It extends RoomVeldeVoEntity, so its columns come from that parent,
 * while @Relation makes Room fill messages with every RoomVeldeVoMessageEntity whose featureId
 * equals this id. Rows built by toVeldeVo start with wasShown false and messages null, so the
 * messages are stored separately.
 */
package com.pelratro.app.companion.data.database.room.model.veldevo

import androidx.room.Relation
import com.pelratro.app.companion.data.services.veldeVo.model.VeldeVoResponse
import java.util.UUID
import org.slf4j.LoggerFactory

class RoomVeldeVo(
    id: String = "",
    appVersion: String,
    country: String? = null,
    buttonType: String? = null,
    featureType: String? = null,
    timestamp: String? = null,
    tag: String? = null,
    wasShown: Boolean = false,
    @Relation(
        entity = RoomVeldeVoMessageEntity::class,
        parentColumn = "id",
        entityColumn = "featureId"
    )
    var messages: List<RoomVeldeVoMessageEntity>? = null

) : RoomVeldeVoEntity(
    id, appVersion, country, buttonType, featureType, timestamp, tag, wasShown
) {

    companion object {
        fun toVeldeVo(
            feature: VeldeVoResponse.Feature,
            appVersion: String,
            country: String?
        ): RoomVeldeVo {
            val version = appVersion
            val timestamp = "-${feature.timestamp}"
            val type = feature.featureType?.key?.let { "-$it" } ?: ""
            val districtCode = country?.let { "-$it" } ?: ""
            // Example: version 5.1, timestamp 123, key intro and country DE give 5.1-123-intro-DE,
            // and a null country drops the last part. Without a featureType the id ends in a
            // random UUID, so inserting the same feature again adds a new row instead of replacing
            // the old one.
            val id =
                if(feature.featureType!=null) "$version$timestamp$type$districtCode" else "$version$timestamp${districtCode}-${UUID.randomUUID()}"


            return RoomVeldeVo(
                id = id,
                appVersion = version,
                country = country,
                buttonType = feature.button?.type,
                featureType = feature.featureType?.key,
                timestamp = feature.timestamp,
                tag = feature.tag?.value,
                wasShown = false,
                messages = null
            ).also {
                LoggerFactory.getLogger(RoomVeldeVoEntity::class.java).debug("feature intro id: ${it.id}")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomVeldeVo) return false
        // Equality adds messages to the parent's column check, and hashCode mixes them in after
        // the parent hash, so equal objects keep equal hashes.
        if (!super.equals(other)) return false

        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (messages?.hashCode() ?: 0)
        return result
    }
}
