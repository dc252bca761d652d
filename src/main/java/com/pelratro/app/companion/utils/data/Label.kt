/*
 * Realm object pairing a text with a key, copied from a Room entity and compared by both fields.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomLabelEntity
import io.realm.RealmObject

open class Label(
    var text: String? = null,
    var key: String? = null
) : RealmObject() {

    constructor(roomLabelEntity: RoomLabelEntity): this(
        text = roomLabelEntity.text, key = roomLabelEntity.key
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label) return false

        if (text != other.text) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Either field may be null; Kotlin's nullable hashCode returns 0 for it.
        var result = text.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
