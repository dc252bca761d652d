/*
 * Represents a webshop article that Gson fills from JSON and Realm stores, keyed by shopVariantId,
 * and that can also be built from a RoomArticle. Most queries hand the work to each
 * CompanionBundle and combine the answers with any, none or a price minimum. filterBy returns a
 * new article and leaves this one alone, while reduceBundles and setAvailability change this
 * article's fields in place. Availability is kept as an enum constant name in a string and turned
 * back into the enum on read.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.Price

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WebshopArticle(
    @SerializedName("availability")
    var availabilityRealm: String? = null,
    @SerializedName("bundles")
    var bundles: RealmList<CompanionBundle?>? = null,
    @SerializedName("categoryIds")
    var categoryIds: RealmList<String>? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @PrimaryKey
    @SerializedName("shopVariantId")
    var shopVariantId: String? = null
) : RealmObject() {

    /**
     * Copies the Room model field by field. A null Room bundle list gives an empty bundle list,
     * and null entries inside it stay null.
     */
    constructor(roomArticle: RoomArticle) : this(
        availabilityRealm = roomArticle.availability,
        bundles = RealmList<CompanionBundle?>().apply {
            roomArticle.bundles?.map { it?.let { bundle -> CompanionBundle(bundle) } }?.let { addAll(it) }
        },
        categoryIds = RealmList<String>().apply { addAll(roomArticle.categoryIds) },
        imageUrl = roomArticle.imageUrl,
        name = roomArticle.name,
        shopVariantId = roomArticle.shopVariantId
    )

    /**
     * The stored string must match a constant name exactly, case included. A null value or an
     * unmatched name gives UNKNOWN.
     */
    fun availability(): Availability =
        this.availabilityRealm?.let { a ->
            Availability.values().firstOrNull { it.name == a }
        } ?: Availability.UNKNOWN

    fun filterBy(
        deliveryModes: List<String>? = null,
        isPromoted: Boolean? = null
    ): WebshopArticle? {
        // A bundle whose own filterBy returns null is dropped, and null entries are skipped.
        val bundles = this.bundles?.mapNotNull { it?.filterBy(deliveryModes, isPromoted) }

        // Gives null when no bundle survives. Otherwise the new article holds only the surviving
        // bundles and shares this article's categoryIds list object.
        return if (bundles.isNullOrEmpty()) null else WebshopArticle(
            availabilityRealm = this.availabilityRealm,
            bundles = RealmList(*bundles.toTypedArray()),
            categoryIds = this.categoryIds,
            imageUrl = this.imageUrl,
            name = this.name,
            shopVariantId = this.shopVariantId
        )
    }

    fun getBundleById(id: String?): CompanionBundle? {
        return bundles?.firstOrNull { it?.shopBundleId == id }
    }

    fun getCheapestBundle(fulfillmentTypes: List<String>?, isFsd: Boolean, isNetPrimary: Boolean): CompanionBundle? {
        // Prefer buyable bundles, fall back to the non-buyable ones if there are none
        var bundlesList = if (isFsd) {
            val fsdBundles = bundles?.filter { it?.buyable != false }
            val nonFsdBundles = bundles?.filter { it?.buyable == false }

            if (fsdBundles == null || fsdBundles.isEmpty()) {
                nonFsdBundles
            } else {
                fsdBundles
            }
        } else {
            bundles
        }

        // Reads the net or gross amount of the bundle's cheapest price for the given fulfillment
        // types, depending on isNetPrimary.
        val priceExtractor: (CompanionBundle?) -> Double? = {
            if (isNetPrimary) it?.getCheapestPrice(fulfillmentTypes, isNetPrimary)?.articleNet else it?.getCheapestPrice(fulfillmentTypes, isNetPrimary)?.articleGross
        }

        // Bundles with no price are removed first, so the non-null assertion holds. Ties go to the
        // earlier bundle, and an empty list gives null. For example, prices 4.5 and 3.2 select the
        // second bundle.
        return bundlesList?.filter { priceExtractor(it) != null }?.minByOrNull { priceExtractor(it)!! }
    }

    fun getCheapestPrice(fulfillmentTypes: List<String>?, isFsd: Boolean, isNetPrimary: Boolean): Price? {
        // The price is looked up again with the same arguments, so it is the one used to pick the
        // bundle.
        val cheapestBundle = getCheapestBundle(fulfillmentTypes, isFsd, isNetPrimary)
        return cheapestBundle?.getCheapestPrice(fulfillmentTypes, isNetPrimary)
    }

    fun getCheapestPromotedBundle(isFsd: Boolean, isNetPrimary: Boolean, fulfillmentTypes: List<String>?): CompanionBundle? {
        // The buyable fallback is decided before the promotion filter. So if buyable bundles exist
        // but none is promoted, the result is null even when a non-buyable bundle is promoted.
        val bundlesList = (if (isFsd) {
            val fsdBundles = bundles?.filter { it?.buyable != false }
            val nonFsdBundles = bundles?.filter { it?.buyable == false }

            if (fsdBundles == null || fsdBundles.isEmpty()) nonFsdBundles else fsdBundles
        } else bundles)?.filter { it?.isPromotedForFulfillmentType(fulfillmentTypes) ?: false }

        val priceExtractor: (CompanionBundle?) -> Double? = {
            if (isNetPrimary) it?.getCheapestPrice(fulfillmentTypes, isNetPrimary)?.articleNet else it?.getCheapestPrice(fulfillmentTypes, isNetPrimary)?.articleGross
        }

        return bundlesList?.filter { priceExtractor(it) != null }?.minByOrNull { priceExtractor(it)!! }
    }

    fun inDeliveryModes(deliveryModes: List<String>?): Boolean {
        // True if any non-null bundle matches. False when bundles is null or empty.
        return bundles?.filterNotNull()?.any { it.inDeliveryModes(deliveryModes) } ?: false
    }

    fun inFulfillmentTypes(fulfillmentTypes: List<String>): Boolean {
        return bundles?.filterNotNull()?.any { it.inFulfillmentTypes(fulfillmentTypes) } ?: false
    }

    fun isDnrForFulfillment(types: List<String>?): Boolean {
        return bundles?.any { it?.isDnrForFulfillmentType(types) ?: false } ?: false
    }

    fun isNotPromoted(): Boolean {
        // Gives true for null or empty bundles, which makes it the exact negation of isPromoted.
        return bundles?.none { it?.isPromoted() ?: false } ?: true
    }

    fun isPromoted(): Boolean {
        return bundles?.any { it?.isPromoted() ?: false } ?: false
    }

    fun isPromotedForFulfillmentType(types: List<String>?): Boolean {
        return bundles?.any { it?.isPromotedForFulfillmentType(types) ?: false } ?: false
    }

    fun reduceBundles(necessaryBundlesIds: List<String>) {
        // Inside apply, bundles still refers to the old list, because the new list is assigned
        // only after apply finishes. Null entries and bundles whose shopBundleId is not listed are
        // dropped.
        bundles = RealmList<CompanionBundle?>().apply {
            val filtered = bundles?.asSequence()?.filterNotNull()
                ?.filter { necessaryBundlesIds.contains(it.shopBundleId) }?.toList() ?: emptyList()
            addAll(filtered)
        }
    }

    fun setAvailability(availability: Availability?) {
        // The same name is written to the article, to each bundle and to each bundle's fulfillment
        // entries. A null argument clears all of them.
        this.availabilityRealm = availability?.name
        this.bundles?.forEach {
            it?.availabilityRealm = availability?.name
            it?.fulfillment?.forEach { fulfillment ->
                fulfillment?.availabilityRealm = availability?.name
            }
        }
    }

    /**
     * Compares the same six fields that hashCode combines, so equal articles also hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebshopArticle

        if (availabilityRealm != other.availabilityRealm) return false
        if (bundles != other.bundles) return false
        if (categoryIds != other.categoryIds) return false
        if (imageUrl != other.imageUrl) return false
        if (name != other.name) return false
        if (shopVariantId != other.shopVariantId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availabilityRealm?.hashCode() ?: 0
        result = 31 * result + (bundles?.hashCode() ?: 0)
        result = 31 * result + (categoryIds?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (shopVariantId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebshopArticle(availabilityRealm=$availabilityRealm, bundles=$bundles, categoryIds=$categoryIds, imageUrl=$imageUrl, name=$name, shopVariantId=$shopVariantId)"
    }
}
