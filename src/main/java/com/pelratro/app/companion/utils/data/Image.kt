/*
 * Realm object for an image's large and small URLs, read from the JSON keys urlLarge and urlSmall
 * or copied from a Room entity, and compared by both URLs.
 */
package com.pelratro.app.companion.utils.data

import com.google.gson.annotations.SerializedName
import com.pelratro.app.companion.data.database.room.model.webshop.RoomImageEntity
import io.realm.RealmObject

open class Image(
    @SerializedName("urlLarge")
    var large: String? = null,
    @SerializedName("urlSmall")
    var small: String? = null
) : RealmObject() {

    constructor(roomImageEntity: RoomImageEntity) : this(
        large = roomImageEntity.large, small = roomImageEntity.small
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false

        if (large != other.large) return false
        if (small != other.small) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null large URL, the same as the explicit
        // handling of small.
        var result = large.hashCode()
        result = 31 * result + (small?.hashCode() ?: 0)
        return result
    }
}
