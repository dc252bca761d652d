/*
 * Holds an article's price as a Realm model: gross and net amounts, strike-through values,
 * deposit, currency, shelf price, applied adjustment keys and an optional promotion. It is built
 * field by field or copied from a Room price row, which also converts the nested list and
 * promotion into Realm types. The boolean helpers match the adjustments and promotion labels
 * against the companion keys, and equality covers every field.
 */
package com.pelratro.app.companion.utils.data

import app.extensions.orFalse
import com.pelratro.app.companion.data.database.room.model.webshop.RoomPrice
import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model classes must be open and keep a no-argument constructor; the secondary constructors
 * delegate to it before setting fields.
 */
open class Price() : RealmObject() {
    constructor(
        articleGross: Double?,
        articleNet: Double?,
        articleVatAmount: Double?,
        strikeThroughNet: Double?,
        strikeThroughGross: Double?,
        appliedAdjustments: RealmList<String>?,
        depositGross: Double?,
        depositNet: Double?,
        currency: String?,
        shelfPrice: Double?,
        promotion: Promotion?
    ) : this() {
        this.articleGross = articleGross
        this.articleNet = articleNet
        this.articleVatAmount = articleVatAmount
        this.strikeThroughNet = strikeThroughNet
        this.strikeThroughGross = strikeThroughGross
        this.appliedAdjustments = appliedAdjustments
        this.depositGross = depositGross
        this.depositNet = depositNet
        this.currency = currency
        this.shelfPrice = shelfPrice
        this.promotion = promotion
    }

    /**
     * Copies the Room row; the adjustment strings go into a fresh RealmList and the promotion is
     * converted with Promotion(it), while a null in either stays null.
     */
    constructor(roomPriceEntity: RoomPrice) : this(
        roomPriceEntity.articleGross,
        roomPriceEntity.articleNet,
        roomPriceEntity.articleVatAmount,
        roomPriceEntity.strikeThroughNet,
        roomPriceEntity.strikeThroughGross,
        roomPriceEntity.appliedAdjustments?.let { RealmList<String>().apply { addAll(it) } },
        roomPriceEntity.depositGross,
        roomPriceEntity.depositNet,
        roomPriceEntity.currency,
        roomPriceEntity.shelfPrice,
        roomPriceEntity.promotion?.let { Promotion(it) }
    )

    var articleGross: Double? = null
    var articleNet: Double? = null
    var articleVatAmount: Double? = null
    var strikeThroughNet: Double? = null
    var strikeThroughGross: Double? = null
    /**
     * Keys of the adjustments applied to this price, compared against CIP_KEY and PROMOTION_KEY by
     * the helpers below.
     */
    var appliedAdjustments: RealmList<String>? = null
    var depositGross: Double? = null
    var depositNet: Double? = null
    var currency: String? = null
    var shelfPrice: Double? = null
    var promotion: Promotion? = null

    /**
     * True only when all three hold: a promotion exists, one of its labels has key "promotion",
     * and the adjustments contain "promotion"; isPromotionsLabelVisible checks the label alone.
     */
    fun isPromoted(): Boolean {
        return promotion != null && promotion?.labels?.any { it.key == "promotion" } == true && appliedAdjustments?.contains(
            "promotion"
        ).orFalse()
    }

    fun isPromotionsLabelVisible(): Boolean {
        return promotion?.labels?.any { it.key == PROMOTION_KEY } == true
    }

    /**
     * Picks the net or gross strike-through by the flag; e.g. adjustments ["promotion"] with
     * strikeThroughNet 9.99 and strikeThroughGross null gives true for net and false for gross.
     */
    fun isStrikeThroughVisible(isNetPrimary: Boolean): Boolean {
        return if (isNetPrimary) {
            (appliedAdjustments?.contains(PROMOTION_KEY).orFalse() && strikeThroughNet != null)
        } else {
            (appliedAdjustments?.contains(PROMOTION_KEY).orFalse() && strikeThroughGross != null)
        }
    }

    fun isCipPrice(): Boolean {
        return appliedAdjustments?.contains(CIP_KEY).orFalse()
    }

    fun isPromotionPrice(): Boolean {
        return appliedAdjustments?.contains(PROMOTION_KEY).orFalse()
    }

    /**
     * Combines the same fields as equals, in order, with factor 31; a null field contributes 0
     * through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = articleGross.hashCode()
        result = 31 * result + articleNet.hashCode()
        result = 31 * result + articleVatAmount.hashCode()
        result = 31 * result + strikeThroughNet.hashCode()
        result = 31 * result + strikeThroughGross.hashCode()
        result = 31 * result + appliedAdjustments.hashCode()
        result = 31 * result + depositGross.hashCode()
        result = 31 * result + depositNet.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + shelfPrice.hashCode()
        result = 31 * result + promotion.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Price) return false

        if (articleGross != other.articleGross) return false
        if (articleNet != other.articleNet) return false
        if (articleVatAmount != other.articleVatAmount) return false
        if (strikeThroughNet != other.strikeThroughNet) return false
        if (strikeThroughGross != other.strikeThroughGross) return false
        if (appliedAdjustments != other.appliedAdjustments) return false
        if (depositGross != other.depositGross) return false
        if (depositNet != other.depositNet) return false
        if (currency != other.currency) return false
        if (shelfPrice != other.shelfPrice) return false
        if (promotion != other.promotion) return false

        return true
    }

    companion object {
        const val CIP_KEY = "cip"
        const val PROMOTION_KEY = "promotion"
    }
}
