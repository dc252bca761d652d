/*
 * Stores one localized title and content for a feature introduction, linked to its parent row by
 * featureId. toVeldeVoMessage copies a response message into a new row whose id stays 0 so Room
 * generates it, and RoomVeldeVo gathers these rows back through its @Relation on featureId.
 */
package com.pelratro.app.companion.data.database.room.model.veldevo

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.veldeVo.model.VeldeVoResponse

/**
 * The foreign key needs featureId to match a stored feature_introduction id when the row is
 * written; deleting that parent deletes its messages, and changing its id updates their featureId.
 */
@Entity(
    tableName = "feature_introduction_messages",
    foreignKeys = [
        ForeignKey(
            entity = RoomVeldeVoEntity::class,
            parentColumns = ["id"],
            childColumns = ["featureId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class RoomVeldeVoMessageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var languageTag: String? = null,
    val featureId: String,
    var title: String? = null,
    var content: String? = null,
) {
    /**
     * Equality includes the generated id, so two rows with the same text but different ids are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomVeldeVoMessageEntity) return false

        if (id != other.id) return false
        if (languageTag != other.languageTag) return false
        if (featureId != other.featureId) return false
        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (languageTag?.hashCode() ?: 0)
        result = 31 * result + featureId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun toVeldeVoMessage(
            featureId: String,
            message: VeldeVoResponse.Feature.Message,
        ): RoomVeldeVoMessageEntity {
            return RoomVeldeVoMessageEntity(
                languageTag = message.language,
                featureId = featureId,
                title = message.title,
                content = message.content
            )
        }

    }
}
