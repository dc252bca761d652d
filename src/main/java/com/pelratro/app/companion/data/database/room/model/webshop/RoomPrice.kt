/*
 * Combines a price row with its optional promotion for Room queries: it inherits every price
 * column from RoomPriceEntity and adds a promotion loaded by relation. The secondary constructor
 * turns a domain Price into this shape. It builds the nested RoomPromotion with a fresh id and the
 * price's id, so the two rows link when stored.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation
import com.pelratro.app.companion.utils.data.Price
import java.util.UUID

class RoomPrice (
    priceId: String = UUID.randomUUID().toString(),
    parentId: String,
    articleGross: Double?,
    articleNet: Double?,
    articleVatAmount: Double?,
    strikeThroughNet: Double?,
    strikeThroughGross: Double?,
    appliedAdjustments: List<String>?,
    depositGross: Double?,
    depositNet: Double?,
    currency: String?,
    shelfPrice: Double?,
    promotion: RoomPromotion?,
    ): RoomPriceEntity (
        priceId = priceId,
        parentId = parentId,
        articleGross = articleGross,
        articleNet = articleNet,
        articleVatAmount = articleVatAmount,
        strikeThroughNet = strikeThroughNet,
        strikeThroughGross = strikeThroughGross,
        appliedAdjustments = appliedAdjustments,
        depositGross = depositGross,
        depositNet = depositNet,
        currency = currency,
        shelfPrice = shelfPrice
    ) {

        /**
         * Room fills this by finding the promotion row whose priceId equals this price's priceId;
         * a price without one yields null.
         */
        @Relation(
            entity = RoomPromotionEntity::class,
            entityColumn = "priceId",
            parentColumn = "priceId"
        )
        var promotion: RoomPromotion? = promotion

        /**
         * The caller's id becomes both this priceId and the promotion's priceId. A null
         * price.promotion leaves promotion null instead of creating a promotion.
         */
        constructor(parentId: String, id: String, price: Price) : this(
            priceId = id,
            parentId = parentId,
            articleGross = price.articleGross,
            articleNet = price.articleNet,
            articleVatAmount = price.articleVatAmount,
            strikeThroughNet = price.strikeThroughNet,
            strikeThroughGross = price.strikeThroughGross,
            appliedAdjustments = price.appliedAdjustments,
            depositGross = price.depositGross,
            depositNet = price.depositNet,
            currency = price.currency,
            shelfPrice = price.shelfPrice,
            promotion = price.promotion?.let { RoomPromotion(promotion = it, priceId = id, id = UUID.randomUUID().toString())}
        )

}
