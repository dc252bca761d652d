package com.pelratro.app.companion.domain.models.assortment.tracking

/**
 * scope and feature are plain strings; SessionScope and SessionFeature rawValues supply matching
 * values.
 */
data class AssortmentSession(
    val country: String,

    // unique identifier for a cardholder
    val cardHolderId: String,

    // id of the selected store
    val selectedStoreId: Int,

    val scope: String,

    // indicator for feature, currently supported the following features:
    // rankedPromotions, orderList, assortmentSearch, searchPromotion, recentlyBought, CIPlist,
    // recentlyOrdered, promotionNotifier, scanGo
    val feature: String
)
