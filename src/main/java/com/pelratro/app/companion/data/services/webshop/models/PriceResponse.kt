/*
 * Price model with nullable gross, net, VAT, strike-through, deposit and shelf amounts as Doubles,
 * plus currency and nested promotion.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class PriceResponse(
    var articleGross: Double?,
    var articleNet: Double?,
    var articleVatAmount: Double?,
    var strikeThroughNet: Double?,
    var strikeThroughGross: Double?,
    var appliedAdjustments: List<String>?,
    var depositGross: Double?,
    var depositNet: Double?,
    var currency: String?,
    var shelfPrice : Double?,
    var promotion: PromotionResponse?,
)
