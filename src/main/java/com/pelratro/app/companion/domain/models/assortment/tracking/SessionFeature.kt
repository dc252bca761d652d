/*
 * Names session features, each paired with its raw string, which matches the list in
 * AssortmentSession's feature comment.
 */
package com.pelratro.app.companion.domain.models.assortment.tracking

enum class SessionFeature(val rawValue: String) {
    RANKED_PROMOTIONS("rankedPromotions"),
    ORDER_LIST("orderList"),
    ASSORTMENT_SEARCH("assortmentSearch"),
    SEARCH_PROMOTION("searchPromotion"),
    RECENTLY_BOUGHT("recentlyBought"),
    CIP_LIST("CIPlist"),
    RECENTLY_ORDERED("recentlyOrdered"),
    PROMOTION_NOTIFIER("promotionNotifier"),
    SCAN_GO("scanGo")
}
