package com.pelratro.app.companion.data.services.webshop.models

import com.pelratro.app.companion.utils.data.CompanionBundle
import h6.c_2

data class WebshopCart(
    @c_2("articleCount") val articleCount: Int?,
    @c_2("articles") val articles: List<Article>?,
    @c_2("cartId") val cartId: String?,
    @c_2("country") val country: String?,
    @c_2("customerId") val customerId: String?,
    @c_2("price") val price: Price?,
    @c_2("storeNumber") val storeNumber: String?,
) {
    data class Price(
        @c_2("basket") val basket: Basket?,
        @c_2("currency") val currency: String?,
        @c_2("shipping") val shipping: Shipping?,
        @c_2("total") val total: Pricing?
    ) {
        data class Basket(
            @c_2("articles") val articles: Articles?,
            @c_2("fees") val fees: Fees?,
            @c_2("total") val total: Pricing?
        ) {
            data class Articles(
                @c_2("empties") val empties: Pricing?,
                @c_2("items") val items: Pricing?,
                @c_2("total") val total: Pricing?
            )

            data class Fees(
                @c_2("minOrderValue") val minOrderValue: Any?,
                @c_2("serviceOptions") val serviceOptions: Any?,
                @c_2("taxesAndFees") val taxesAndFees: Any?,
                @c_2("total") val total: Any?
            )
        }

        data class Shipping(
            @c_2("delivery") val delivery: Any?,
            @c_2("total") val total: Any?
        )
    }

    data class Pricing(
        @c_2("gross") val gross: Double?,
        @c_2("net") val net: Double?,
        @c_2("vat") val vat: Double?
    )

    data class Article(
        @c_2("price") val price: Price?,
        @c_2("quantity") val quantity: Float,
        @c_2("shopBundleId") val shopBundleId: String?,
        @c_2("shopVariantId") val shopVariantId: String?
    ) {
        data class Price(
            @c_2("bundle") val bundle: Bundle?,
            @c_2("position") val position: Position?,
            @c_2("single") val single: Single?
        ) {
            data class Bundle(
                @c_2("items") val items: Pricing?,
                @c_2("total") val total: Pricing?
            )

            data class Position(
                @c_2("items") val items: Pricing?,
                @c_2("total") val total: Pricing?
            )

            data class Single(
                @c_2("items") val items: Pricing?,
                @c_2("total") val total: Pricing?
            )
        }
    }

    private fun getBundleAsWebshopCartArticle(bundle: CompanionBundle?): Article? {

        // Only the first matching article is returned; later articles with the same shopBundleId
        // are ignored.
        return articles?.find { it.shopBundleId == bundle?.shopBundleId }
    }

    fun hasBundle(bundle: CompanionBundle?): Boolean {
        // A null bundle, or one with a null shopBundleId, matches articles whose shopBundleId is
        // also null. Quantities below 1, such as 0.5, do not count as present, and a null article
        // list gives false.
        return articles?.any { it.shopBundleId == bundle?.shopBundleId && it.quantity >= 1.0f } ?: false
    }

    fun hasBundle(bundleId: String?): Boolean {
        // Same rules as the bundle overload, but matched on the id directly.
        return articles?.any { it.shopBundleId == bundleId && it.quantity >= 1.0f } ?: false
    }

    fun getQuantity(bundle: CompanionBundle?): Float? {
        // No quantity threshold applies here, so an article with quantity 0.5 yields 0.5 even
        // though hasBundle returns false. Null when the list is null or nothing matches.
        return getBundleAsWebshopCartArticle(bundle)?.quantity
    }
}
