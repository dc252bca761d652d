/*
 * Holds one shop bundle as a Realm object and offers read-only queries over its fulfillment
 * options, prices, bulk-discount levels and descriptive data. Data enters either as a deserialized
 * object or through the constructor that copies a RoomBundle into Realm types. Most price and
 * promotion queries first narrow the fulfillment list by type, then test or choose entries in list
 * order. filterBy returns a new narrowed bundle and leaves the receiver unchanged. Equality,
 * hashing and the string form use the same fields, in the same order.
 */
package com.pelratro.app.companion.utils.data

import app.extensions.orFalse
import app.extensions.orTrue
import com.google.gson.annotations.SerializedName
import com.pelratro.app.companion.data.database.room.model.webshop.RoomBundle
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Every field defaults to null, so a no-argument constructor exists for Realm and Gson; the JSON
 * key "availability" fills availabilityRealm.
 */
open class CompanionBundle(
    @SerializedName("availability")
    var availabilityRealm: String? = null,
    var brand: String? = null,
    var bundleDescriptor: String? = null,
    var bundleSize: String? = null,
    var buyable: Boolean? = null,
    var description: String? = null,
    var displayId: String? = null,
    var images: RealmList<Image>? = null,
    var info: RealmList<Info>? = null,
    var longDescription: String? = null,
    var nutritionalInformation: RealmList<NutritionalInformation>? = null,
    var price: Price? = null,
    var referencedBundleIds: RealmList<ReferencedBundleId>? = null,
    var shopBundleId: String? = null,
    var shopUrl: String? = null,
    var weightArticle: Boolean? = null,
    var weightPerPiece: ValueUnit? = null,
    var netContentWeight: ValueUnit? = null,
    var fulfillment: RealmList<Fulfillment>? = null
) : RealmObject() {

    /**
     * Copies a Room bundle field by field. A null Room list stays null rather than becoming an
     * empty RealmList, and nested entities are wrapped in their Realm counterparts.
     */
    constructor(roomBundle: RoomBundle) : this(
        availabilityRealm = roomBundle.availabilityRealm,
        brand = roomBundle.brand,
        bundleDescriptor = roomBundle.bundleDescriptor,
        bundleSize = roomBundle.bundleSize,
        buyable = roomBundle.buyable,
        description = roomBundle.description,
        displayId = roomBundle.displayId,
        images = roomBundle.images?.let { entities ->
            RealmList<Image>().apply {
                // Null entries in the Room list are skipped, so the RealmList can be shorter than
                // its source; the same applies to the other list copies below.
                entities.forEach { entity -> entity?.let { add(Image(it)) } }
            }
        },
        info = roomBundle.info?.let { entities ->
            RealmList<Info>().apply {
                entities.forEach { entity -> entity?.let { add(Info(it)) } }
            }
        },
        longDescription = roomBundle.longDescription,
        nutritionalInformation = roomBundle.nutritionalInformation?.let { entities ->
            RealmList<NutritionalInformation>().apply {
                entities.forEach { entity -> entity?.let { add(NutritionalInformation(it)) } }
            }
        },
        price = roomBundle.price?.let { Price(it) },
        referencedBundleIds = roomBundle.referencedBundleIds?.let { entities ->
            RealmList<ReferencedBundleId>().apply {
                entities.forEach { entity -> entity?.let { add(ReferencedBundleId(it)) } }
            }
        },
        shopBundleId = roomBundle.shopBundleId,
        shopUrl = roomBundle.shopUrl,
        weightArticle = roomBundle.weightArticle,
        weightPerPiece = roomBundle.weightPerPiece?.let { ValueUnit(it) },
        netContentWeight = roomBundle.netContentWeight?.let { ValueUnit(it) },
        fulfillment = roomBundle.fulfillment?.let { entities ->
            RealmList<Fulfillment>().apply {
                entities.forEach { entity -> entity?.let { add(Fulfillment(it)) } }
            }
        }
    )

    /**
     * Returns the mgbId of the first referenced id whose subsysId equals displayId. If displayId
     * is null, an entry with a null subsysId matches.
     */
    fun getMgbId(): String? =
        referencedBundleIds?.find { it?.subsysId == displayId }?.mgbId

    /**
     * Both conditions are required: a weight article with no per-piece weight is not treated as
     * weighted.
     */
    val isWeighted get() = weightArticle.orFalse() && weightPerPiece != null

    /**
     * Uses the given fulfillment's price and falls back to the bundle-level price when the
     * fulfillment or its price is null; no comparison is made.
     */
    fun getCheapestPrice(fulfillment: Fulfillment?) =
        fulfillment?.price ?: price

    /**
     * The match is an exact, case-sensitive enum name comparison, so a null or unrecognised string
     * yields UNKNOWN.
     */
    fun availability() =
        availabilityRealm?.let { availability ->
            Availability.values().find { it.name == availability }
        } ?: Availability.UNKNOWN

    /**
     * Takes the first qualifying fulfillment in list order, not the smallest level across all of
     * them.
     */
    fun getLowestBulkTier(isNetPrimaryPrice: Boolean, types: List<String>?): DnrLevel? =
        getFulfillmentsWithBulkDiscounts(isNetPrimaryPrice, types)?.firstOrNull()?.lowestDnrLevel

    /**
     * Each fulfillment is narrowed by its own filterBy, and entries that return null are dropped.
     * The result is null when there is no fulfillment list or nothing survives.
     */
    fun filterBy(deliveryModes: List<String>? = null, isPromoted: Boolean? = null) =
        fulfillment?.mapNotNull { fulfillment ->
            fulfillment?.filterBy(deliveryModes, isPromoted)
        }?.takeIf { it.isNotEmpty() }?.let {
            // The copy passes the same references for images, info, price and the other
            // non-fulfillment fields; only the fulfillment list is new.
            CompanionBundle(
                availabilityRealm = availabilityRealm,
                brand = brand,
                bundleDescriptor = bundleDescriptor,
                bundleSize = bundleSize,
                buyable = buyable,
                description = description,
                displayId = displayId,
                images = images,
                info = info,
                longDescription = longDescription,
                nutritionalInformation = nutritionalInformation,
                price = price,
                referencedBundleIds = referencedBundleIds,
                shopBundleId = shopBundleId,
                shopUrl = shopUrl,
                weightArticle = weightArticle,
                weightPerPiece = weightPerPiece,
                netContentWeight = netContentWeight,
                fulfillment = RealmList(*it.toTypedArray())
            )
        }

    fun getCheapestFulfilmentForType(
        fulfillmentTypes: List<String>?,
        isNetPrimary: Boolean
    ): Fulfillment? {
        // Fulfillments lacking the price side selected by isNetPrimary are removed first, which is
        // why the !! operators below cannot fail.
        return getAllAvailableFulfilmentsForType(fulfillmentTypes)?.filter {
            if (isNetPrimary) {
                it.price?.articleNet != null
            } else {
                it.price?.articleGross != null
            }
        }?.minByOrNull {
            if (isNetPrimary) {
                it.price!!.articleNet!!
            } else {
                it.price!!.articleGross!!
            }
        }
    }

    /**
     * Falls back to the bundle price when no fulfillment of the given types has a usable price.
     */
    fun getCheapestPrice(fulfillmentTypes: List<String>?, isNetPrimary: Boolean): Price? =
        getCheapestFulfilmentForType(fulfillmentTypes, isNetPrimary)?.price ?: price

    /**
     * Depot stores take the imageResIdFsd variant of the same availability.
     */
    fun getAvailabilityImageResource(isStoreIdDepot: Boolean): Int = if (isStoreIdDepot) {
        availability().imageResIdFsd
    } else {
        availability().imageResId
    }

    /**
     * A null type list means no filtering, and every fulfillment is returned.
     */
    fun getAllAvailableFulfilmentsForType(fulfillmentTypes: List<String>?): List<Fulfillment>? =
        if (fulfillmentTypes == null) {
            fulfillment?.toList()
        } else {
            // Unlike getFulfillmentsForTypes, null entries are not removed explicitly here.
            fulfillment?.toList()?.filter { fulfillmentTypes.contains(it.fulfillmentTypeRealm).orFalse() }
        }

    /**
     * Keeps list order, so getLowestBulkTier sees these entries in the order they are stored.
     */
    fun getFulfillmentsWithBulkDiscounts(
        isNetPrimary: Boolean,
        types: List<String>?
    ): List<Fulfillment>? {
        return getFulfillmentsForTypes(types)?.filter {
            it.isDnrAvailable(isNetPrimary)
        }
    }

    fun getLargeImageUrls(): List<String>? {
        // Null images, null URLs and blank URLs are dropped; the result is an empty list, not
        // null, when images exist but none qualify.
        return images?.mapNotNull { it?.large }?.filterNot { it.isBlank() }
    }

    fun getFilteredInfo(): List<Info>?{
        // Yields null both when info is null and when no entry is complete, so callers never get
        // an empty list.
        return info?.toList()?.filter { it.isComplete() }.takeIf { it?.isNotEmpty().orFalse() }
    }

    fun getFilteredNutritionalInformation(): List<NutritionalInformation>?{
        // Follows the same rule as getFilteredInfo: null instead of an empty list.
        return nutritionalInformation?.toList()?.filter { it.isComplete() }.takeIf { it?.isNotEmpty().orFalse() }
    }

    /**
     * True when any fulfillment of the given types has a non-empty dnrLevels list; a missing
     * fulfillment list gives false.
     */
    fun isDnrForFulfillmentType(types: List<String>?): Boolean =
        getFulfillmentsForTypes(types)?.any { it.dnrLevels?.isNotEmpty().orFalse() } ?: false

    /**
     * Checks only fulfillments of the given types; a null type list checks all of them.
     */
    fun isPromotionPrice(fulfillmentTypes: List<String>?): Boolean =
        getFulfillmentsForTypes(fulfillmentTypes)?.any { it.price?.isPromotionPrice().orFalse() } ?: false

    /**
     * This is the shared type filter behind the DNR, promotion and bulk queries. Null types return
     * the whole list, while a type list also drops null entries.
     */
    private fun getFulfillmentsForTypes(types: List<String>?): List<Fulfillment>? = if (types == null) {
        fulfillment?.toList()
    } else {
        fulfillment?.asSequence()?.filterNotNull()?.filter {
            types.contains(it.fulfillmentTypeRealm)
        }?.toList()
    }

    /**
     * False when the fulfillment list is null or when no fulfillment matches.
     */
    fun inDeliveryModes(deliveryModes: List<String>?) =
        fulfillment?.toList()?.any { it.inDeliveryModes(deliveryModes) }.orFalse()

    /**
     * The type list is required here, unlike most other type parameters in this class.
     */
    fun inFulfillmentTypes(fulfillmentTypes: List<String>) =
        fulfillment?.toList()?.any { it.inFulfillmentTypes(fulfillmentTypes) }.orFalse()

    /**
     * A price whose promotion state is null counts as not promoted, so mixed lists can make this
     * and isNotPromoted both true.
     */
    fun isPromoted() =
        fulfillment?.any { it?.price?.isPromoted().orFalse() }.orFalse()

    // True when any fulfillment carries a price explicitly marked as not promoted, or when there
    // is no fulfillment list.
    fun isNotPromoted() =
        fulfillment?.any { it?.price?.isPromoted() == false }.orTrue()

    /**
     * Same test as isPromoted, but limited to the given fulfillment types.
     */
    fun isPromotedForFulfillmentType(types: List<String>?): Boolean =
        getFulfillmentsForTypes(types)?.any { it.price?.isPromoted().orFalse() } ?: false

    /**
     * Weighted articles never report bulk discounts, even when a matching fulfillment has DNR
     * available.
     */
    fun areBulkDiscountsAvailable(types: List<String>?, isNetPrimary: Boolean): Boolean =
        getFulfillmentsForTypes(types)?.any { it.isDnrAvailable(isNetPrimary) }.orFalse() && !isWeighted

    /**
     * Returns the first fulfillment in list order whose price shows a promotion label.
     */
    fun getFulfilmentWithPromotionLabel(fulfillmentTypes: List<String>?): Fulfillment? =
        getFulfillmentsForTypes(fulfillmentTypes)?.firstOrNull { it.price?.isPromotionsLabelVisible().orFalse() }

    /**
     * Compares every constructor field except brand, so two bundles that differ only in brand are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance is never equal to a CompanionBundle.
        if (javaClass != other?.javaClass) return false

        other as CompanionBundle

        if (availabilityRealm != other.availabilityRealm) return false
        if (bundleDescriptor != other.bundleDescriptor) return false
        if (bundleSize != other.bundleSize) return false
        if (buyable != other.buyable) return false
        if (description != other.description) return false
        if (displayId != other.displayId) return false
        if (images != other.images) return false
        if (info != other.info) return false
        if (longDescription != other.longDescription) return false
        if (nutritionalInformation != other.nutritionalInformation) return false
        if (price != other.price) return false
        if (referencedBundleIds != other.referencedBundleIds) return false
        if (shopBundleId != other.shopBundleId) return false
        if (shopUrl != other.shopUrl) return false
        if (weightArticle != other.weightArticle) return false
        if (weightPerPiece != other.weightPerPiece) return false
        if (netContentWeight != other.netContentWeight) return false
        if (fulfillment != other.fulfillment) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        // Starts at zero and multiplies by 31 before each field is added, with null contributing
        // 0. It covers the same fields as equals, so equal bundles hash alike.
        var result = 0
        result = 31 * result + (availabilityRealm?.hashCode() ?: 0)
        result = 31 * result + (bundleDescriptor?.hashCode() ?: 0)
        result = 31 * result + (bundleSize?.hashCode() ?: 0)
        result = 31 * result + (buyable?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayId?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (nutritionalInformation?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (referencedBundleIds?.hashCode() ?: 0)
        result = 31 * result + (shopBundleId?.hashCode() ?: 0)
        result = 31 * result + (shopUrl?.hashCode() ?: 0)
        result = 31 * result + (weightArticle?.hashCode() ?: 0)
        result = 31 * result + (weightPerPiece?.hashCode() ?: 0)
        result = 31 * result + (netContentWeight?.hashCode() ?: 0)
        result = 31 * result + (fulfillment?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the same fields as equals and omits brand.
     */
    override fun toString(): String {
        return "CompanionBundle(availabilityRealm=$availabilityRealm, bundleDescriptor=$bundleDescriptor, bundleSize=$bundleSize, buyable=$buyable, description=$description, displayId=$displayId, images=$images, info=$info, longDescription=$longDescription, nutritionalInformation=$nutritionalInformation, price=$price, referencedBundleIds=$referencedBundleIds, shopBundleId=$shopBundleId, shopUrl=$shopUrl, weightArticle=$weightArticle, weightPerPiece=$weightPerPiece, netContentWeight=$netContentWeight, fulfillment=$fulfillment)"
    }

}
