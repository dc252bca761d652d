/*
 * Stores one nutrition amount as unit and value strings in a Realm object, and can be built from
 * any of three Room entity types that carry those same two fields. NutritionalInformation uses it
 * for its per-100 g, per-serving and GDA sets alike. Equality and hashing cover both fields by
 * value.
 */
package com.pelratro.app.companion.utils.data

import app.extensions.orFalse
import com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity
import io.realm.RealmObject

open class Per100g(
    var unit: String? = null,
    var value: String? = null
) : RealmObject() {

    constructor(roomPer100gEntity: RoomPer100gEntity) : this(
        unit = roomPer100gEntity.unit,
        value = roomPer100gEntity.value
    )

    constructor(roomPer100gEntity: RoomPerServingEntity) : this(
        unit = roomPer100gEntity.unit,
        value = roomPer100gEntity.value
    )

    constructor(roomPer100gEntity: RoomGdaEntity) : this(
        unit = roomPer100gEntity.unit,
        value = roomPer100gEntity.value
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Per100g) return false

        if (unit != other.unit) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unit?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Missing fields print as "null" through the string template, so value "12" with no unit gives
     * "12 null". isComplete is true only when neither field can print that way.
     */
    fun formatted(): String {
        return "$value $unit"
    }

    fun isComplete(): Boolean {
        // Needs both fields to be non-null; empty strings still count as complete.
        return unit?.let { value != null }.orFalse()
    }
}
