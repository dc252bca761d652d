/*
 * Stores a value and unit pair as a Realm object and can be copied from either of two Room
 * entities. The open class and the all-default constructor give Realm the subclassable,
 * no-argument form it requires.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomNetContentWeightEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomWeightPerPieceEntity
import io.realm.RealmObject

open class ValueUnit(
    var value: String? = null,
    var unit: String? = null
) : RealmObject() {

    constructor(roomValueUnit: RoomWeightPerPieceEntity) : this(
        value = roomValueUnit.value,
        unit = roomValueUnit.unit
    )

    constructor(roomValueUnit: RoomNetContentWeightEntity) : this(
        value = roomValueUnit.value,
        unit = roomValueUnit.unit
    )

    /**
     * Joins the two parts with no separator, so value "500" and unit "g" give "500g"; a null part
     * appears as the text "null".
     */
    fun formatted() = value + unit

    /**
     * Equality compares only value and unit, not object identity, and a null matches a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValueUnit) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }
}
