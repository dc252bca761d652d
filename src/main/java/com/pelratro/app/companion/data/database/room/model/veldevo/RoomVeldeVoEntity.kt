/*
 * Room row for the feature_introduction table. It is open so RoomVeldeVo can add the related
 * messages on reads, and the DAO inserts it directly along with its message rows. Equality and
 * hash cover all eight columns, so two rows match only when every stored value matches.
 */
package com.pelratro.app.companion.data.database.room.model.veldevo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feature_introduction")
open class RoomVeldeVoEntity(
    @PrimaryKey(autoGenerate = false)
    var id: String,
    var appVersion: String? = null,
    var country: String? = null,
    var buttonType: String? = null,
    var featureType: String? = null,
    var timestamp: String? = null,
    var tag: String? = null,
    var wasShown: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomVeldeVoEntity) return false

        if (id != other.id) return false
        if (appVersion != other.appVersion) return false
        if (country != other.country) return false
        if (buttonType != other.buttonType) return false
        if (featureType != other.featureType) return false
        if (timestamp != other.timestamp) return false
        if (tag != other.tag) return false
        if (wasShown != other.wasShown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (buttonType?.hashCode() ?: 0)
        result = 31 * result + (featureType?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + wasShown.hashCode()
        return result
    }
}
