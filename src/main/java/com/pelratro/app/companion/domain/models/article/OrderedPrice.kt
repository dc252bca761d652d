/*
 * Arranges a Price's net and gross figures into primary and secondary slots, net first when
 * isNETPrimaryPrice is true and gross first otherwise. The old strikethrough values are set only
 * when the price reports its strikethrough as visible for that ordering.
 */
package com.pelratro.app.companion.domain.models.article

import app.extensions.orFalse
import com.pelratro.app.companion.utils.data.Price

class OrderedPrice(price: Price?, isNETPrimaryPrice: Boolean) {
    var pricePrimary: Double? = null
    var priceOldPrimary: Double? = null // strikethrough price
    var priceSecondary: Double? = null
    var priceOldSecondary: Double? = null // strikethrough price

    init {
        // With a null price every field stays null, since each assignment below reads through
        // price?.
        val hasStrikethrough = price?.isStrikeThroughVisible(isNETPrimaryPrice).orFalse()
        if (isNETPrimaryPrice) {
            pricePrimary = price?.articleNet
            priceOldPrimary = if (hasStrikethrough) price?.strikeThroughNet else null
            priceSecondary = price?.articleGross
            priceOldSecondary = if (hasStrikethrough) price?.strikeThroughGross else null
        } else {
            pricePrimary = price?.articleGross
            priceOldPrimary = if (hasStrikethrough) price?.strikeThroughGross else null
            priceSecondary = price?.articleNet
            priceOldSecondary = if (hasStrikethrough) price?.strikeThroughNet else null
        }
    }
}
