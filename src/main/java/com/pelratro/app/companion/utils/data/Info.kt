/*
 * Realm object for one keyed piece of information whose value is a list of strings, copied from a
 * Room entity; isComplete requires both a label and a value.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomInfoEntity
import io.realm.RealmList
import io.realm.RealmObject

open class Info(
    var key: String? = null,
    var label: String? = null,
    var value: RealmList<String>? = null
) : RealmObject() {

    constructor(roomInfoEntity: RoomInfoEntity): this(
        key = roomInfoEntity.key,
        label = roomInfoEntity.label,
        value = roomInfoEntity.value?.let { RealmList<String>().apply { addAll(it) } }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Info) return false

        if (key != other.key) return false
        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    fun isComplete(): Boolean = label != null && value != null
}
