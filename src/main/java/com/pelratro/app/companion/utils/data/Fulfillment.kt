/*
 * Holds one fulfillment option as a Realm object, filled either from JSON by Gson or from a Room
 * entity through the secondary constructor. The fulfillment type and availability are stored as
 * raw strings and turned into enums only when read, by exact name match. The dnrLevels helpers
 * share one pattern: skip null entries, keep those passing isDnrValid, then use the threshold
 * comparators to pick a level.
 */
package com.pelratro.app.companion.utils.data

import app.extensions.orFalse
import app.extensions.orTrue
import com.google.gson.annotations.SerializedName
import com.pelratro.app.companion.data.database.room.model.webshop.RoomFulfillment
import io.realm.RealmList
import io.realm.RealmObject

open class Fulfillment(
    @SerializedName("fulfillmentType")
    var fulfillmentTypeRealm: String? = null,
    var deliveryMode: String? = null,
    var deliveryDate: String? = null,
    var price: Price? = null,
    @SerializedName("availability")
    var availabilityRealm: String? = null,
    val dnrLevels: RealmList<DnrLevel>? = null
) : RealmObject() {

    /**
     * A null dnrLevels list stays null rather than becoming empty, and null entries inside it are
     * skipped.
     */
    constructor(roomFulfillment: RoomFulfillment): this(
        fulfillmentTypeRealm = roomFulfillment.fulfillmentTypeRealm,
        deliveryMode = roomFulfillment.deliveryMode,
        deliveryDate = roomFulfillment.deliveryDate,
        price = roomFulfillment.price?.let { Price(it) },
        availabilityRealm = roomFulfillment.availabilityRealm,
        dnrLevels = roomFulfillment.dnrLevels?.let {
            RealmList<DnrLevel>().apply {
                it.forEach {
                    if (it != null) {
                        add(DnrLevel(it))
                    }
                }
            }
        }
    )

    /**
     * A null string, or one that is not exactly a constant name with the same case, gives null.
     */
    fun fulfillmentType(): FulfillmentType? = fulfillmentTypeRealm
        ?.let { realmString -> FulfillmentType.values().firstOrNull { it.name == realmString } }

    /**
     * Unlike fulfillmentType, a null or unmatched value falls back to UNKNOWN.
     */
    fun availability(): Availability = availabilityRealm
        ?.let { realmString -> Availability.values().firstOrNull { it.name == realmString } }
        ?: Availability.UNKNOWN

    val isCipPrice: Boolean get() = price?.isCipPrice().orFalse()

    /**
     * A null entry or a missing threshold sorts as 0, so it comes first; the sort is stable, so
     * equal thresholds keep list order.
     */
    val lowestDnrLevel: DnrLevel?
        get() = dnrLevels?.sortedWith(ThresholdAscendingComparator())?.firstOrNull()

    fun isDnrAvailable(isNetPrimary: Boolean): Boolean = when {
        dnrLevels.isNullOrEmpty() -> false
        else -> dnrLevels!!.any { it != null && it.isDnrValid(isNetPrimary) }
    }

    /**
     * A null fulfillmentTypeRealm never matches, since the list holds only non-null strings.
     */
    fun inFulfillmentTypes(fulfillmentTypes: List<String>): Boolean =
        fulfillmentTypeRealm in fulfillmentTypes

    fun inDeliveryModes(deliveryModes: List<String>?): Boolean =
        deliveryModes?.contains(deliveryMode).orTrue()

    /**
     * Each non-null argument is a filter, and this is returned only if it passes them all;
     * isPromoted = true with a price whose isPromoted() is false gives null, and two null
     * arguments return this.
     */
    fun filterBy(deliveryModes: List<String>? = null, isPromoted: Boolean? = null): Fulfillment? =
        when {
            isPromoted != null && price?.isPromoted().orFalse() != isPromoted -> null
            deliveryModes != null && deliveryMode !in deliveryModes -> null
            else -> this
        }

    fun getAvailabilityImageResource(isStoreIdDepot: Boolean): Int =
        if (isStoreIdDepot) availability().imageResIdFsd else availability().imageResId

    /**
     * Returns an empty list, not null, when dnrLevels is null.
     */
    fun getValidDnrLevels(isNetPrimary: Boolean): List<DnrLevel?> = dnrLevels
        ?.filter { it != null && it.isDnrValid(isNetPrimary) } ?: listOf()

    /**
     * With valid thresholds 5, 10 and 20 and selectedAmount 12, the candidates are 5 and 10, and
     * the descending sort returns 10; a missing threshold counts as 0, and no match gives null.
     */
    fun getHighestMatchingDnrLevel(selectedAmount: Int): DnrLevel? =
        dnrLevels?.filter { it != null && it.isDnrValid() && selectedAmount >= (it.threshold?.toInt() ?: 0) }
            ?.run {
                if (isNullOrEmpty()) null
                else sortedWith(ThresholdDescendingComparator())[0]
            }

    /**
     * Compares the five scalar fields but not dnrLevels, consistent with hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Fulfillment

        if (fulfillmentTypeRealm != other.fulfillmentTypeRealm) return false
        if (deliveryMode != other.deliveryMode) return false
        if (deliveryDate != other.deliveryDate) return false
        if (price != other.price) return false
        if (availabilityRealm != other.availabilityRealm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fulfillmentTypeRealm?.hashCode() ?: 0
        result = 31 * result + (deliveryMode?.hashCode() ?: 0)
        result = 31 * result + (deliveryDate?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (availabilityRealm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Fulfillment(fulfillmentTypeRealm=$fulfillmentTypeRealm, deliveryMode=$deliveryMode, " +
            "deliveryDate=$deliveryDate, price=$price, availabilityRealm=$availabilityRealm)"
}
