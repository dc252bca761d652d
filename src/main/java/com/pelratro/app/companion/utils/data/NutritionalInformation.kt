/*
 * Holds a nutrition label and up to three unit/value sets as a Realm object: per 100 g, per
 * serving and GDA, each stored as Per100g. The secondary constructor copies a Room record and
 * converts each nested entity that is present. equals and hashCode compare all four fields by
 * value. isComplete relies on each set's own Per100g.isComplete.
 */
package com.pelratro.app.companion.utils.data

import app.extensions.orFalse
import com.pelratro.app.companion.data.database.room.model.webshop.RoomGdaEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomNutritionalInformation
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPer100gEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPerServingEntity
import io.realm.RealmObject

open class NutritionalInformation(
    var label: String? = null,
    var per100g: Per100g? = null,
    var perServing: Per100g? = null,
    var gda: Per100g? = null
) : RealmObject() {

    /**
     * A null nested entity stays null instead of becoming an empty Per100g.
     */
    constructor(roomNutritionalInformation: RoomNutritionalInformation) : this(
        label = roomNutritionalInformation.label,
        per100g = roomNutritionalInformation.per100g?.let { Per100g(it) },
        perServing = roomNutritionalInformation.perServing?.let { Per100g(it) },
        gda = roomNutritionalInformation.gda?.let { Per100g(it) }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NutritionalInformation) return false

        if (label != other.label) return false
        if (per100g != other.per100g) return false
        if (perServing != other.perServing) return false
        if (gda != other.gda) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (per100g?.hashCode() ?: 0)
        result = 31 * result + (perServing?.hashCode() ?: 0)
        result = 31 * result + (gda?.hashCode() ?: 0)
        return result
    }

    // Complete when a label is set and at least one of the value sets is complete.
    fun isComplete(): Boolean {
        // A null label returns false at once. For example, label "Fat" with a per100g lacking its
        // unit but perServing ("g", "3") returns true, because a null or incomplete set only
        // counts as false.
        return label?.let { per100g?.isComplete().orFalse().or(
            perServing?.isComplete().orFalse().or(
                gda?.isComplete().orFalse()
            )
        )
        }.orFalse()
    }
}
