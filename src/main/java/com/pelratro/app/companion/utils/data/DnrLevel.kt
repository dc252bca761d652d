/*
 * A Realm-stored tier with a threshold, single gross and net prices and a relative discount, which
 * can also be built from the matching Room entity. Equality and hashing use all four nullable
 * fields. The checks treat a tier as usable only with a threshold and a positive discount, and
 * optionally a price for the primary mode.
 */
package com.pelratro.app.companion.utils.data

import com.pelratro.app.companion.data.database.room.model.webshop.RoomDnrLevelEntity
import io.realm.RealmObject

/**
 * Realm model classes must be open so Realm can subclass them.
 */
open class DnrLevel(
    var threshold: Double? = null,
    var singleGross: Double? = null,
    var singleNet: Double? = null,
    var relativeDiscount: Double? = null
) : RealmObject() {

    constructor(
        roomDnrLevelEntity: RoomDnrLevelEntity
    ) : this(
        threshold = roomDnrLevelEntity.threshold,
        singleGross = roomDnrLevelEntity.singleGross,
        singleNet = roomDnrLevelEntity.singleNet,
        relativeDiscount = roomDnrLevelEntity.relativeDiscount,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DnrLevel

        if (threshold != other.threshold) return false
        if (singleGross != other.singleGross) return false
        if (singleNet != other.singleNet) return false
        if (relativeDiscount != other.relativeDiscount) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the multiplier 31, using 0 for null, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = threshold?.hashCode() ?: 0
        result = 31 * result + (singleGross?.hashCode() ?: 0)
        result = 31 * result + (singleNet?.hashCode() ?: 0)
        result = 31 * result + (relativeDiscount?.hashCode() ?: 0)
        return result
    }

    /**
     * Example: threshold 10, discount 5, singleNet null, singleGross 2 gives false for net-primary
     * and true for gross-primary.
     */
    fun isDnrValid(isNetPrimary: Boolean): Boolean {
        val isSinglePriceValid = if (isNetPrimary) singleNet != null else singleGross != null
        return isDnrValid() && isSinglePriceValid
    }

    /**
     * A null or zero discount returns false; the single prices are not checked here.
     */
    fun isDnrValid(): Boolean {
        val isThresholdStored = threshold != null
        val isRelativeDiscountStored = relativeDiscount != null
        if (isRelativeDiscountStored) {
            val isRelativeDiscountVisible = relativeDiscount!! > 0
            return isThresholdStored
                && isRelativeDiscountStored
                && isRelativeDiscountVisible
        }
        return false
    }
}
