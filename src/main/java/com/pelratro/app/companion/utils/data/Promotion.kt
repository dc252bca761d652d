/*
 * Realm model for a promotion attached to a price: whether it is applied, its display labels and
 * its start and end dates. It is built directly or from a Room promotion row, and equals and
 * hashCode cover all four fields.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomPromotion
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Promotion() : RealmObject() {
    constructor(
        applied: Boolean?,
        labels: RealmList<Label>?,
        startDate: Date?,
        endDate: Date?
    ) : this() {
        this.applied = applied
        this.labels = labels
        this.startDate = startDate
        this.endDate = endDate
    }

    /**
     * Converts each remaining Room label with Label(it) into a new RealmList; a null label list
     * stays null.
     */
    constructor(roomPromotion: RoomPromotion) : this(
        roomPromotion.applied,
        // null entries are skipped
        roomPromotion.labels?.filterNotNull()?.mapTo(RealmList<Label>()) { Label(it) },
        roomPromotion.startDate,
        roomPromotion.endDate
    )

    var applied: Boolean? = null
    var labels: RealmList<Label>? = null
    var startDate: Date? = null
    var endDate: Date? = null

    /**
     * Uses the same fields as equals; Date compares by millisecond time, so dates one millisecond
     * apart are unequal.
     */
    override fun hashCode(): Int {
        var result = applied.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promotion) return false

        if (applied != other.applied) return false
        if (labels != other.labels) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }
}
