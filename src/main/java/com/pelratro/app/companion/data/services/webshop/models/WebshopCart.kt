/*
 * Models a webshop cart deserialized by Gson from JSON, with nested price breakdowns, and looks up
 * a CompanionBundle inside it by matching shopBundleId. Nearly every field is nullable, so a
 * missing JSON key leaves null rather than failing, and the lookup methods treat a null articles
 * list as an empty cart. Both hasBundle overloads and getQuantity use the same matching rule, but
 * hasBundle also requires a quantity of at least one.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.pelratro.app.companion.utils.data.CompanionBundle
import com.google.gson.annotations.SerializedName

data class WebshopCart(
    @SerializedName("articleCount") val articleCount: Int?,
    @SerializedName("articles") val articles: List<Article>?,
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("price") val price: Price?,
    @SerializedName("storeNumber") val storeNumber: String?,
) {
    /**
     * Cart-level totals. Basket splits article amounts from fees, while Fees and Shipping keep
     * their values as Any?, so Gson fills them with whatever JSON shape arrives.
     */
    data class Price(
        @SerializedName("basket") val basket: Basket?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("shipping") val shipping: Shipping?,
        @SerializedName("total") val total: Pricing?
    ) {
        data class Basket(
            @SerializedName("articles") val articles: Articles?,
            @SerializedName("fees") val fees: Fees?,
            @SerializedName("total") val total: Pricing?
        ) {
            data class Articles(
                @SerializedName("empties") val empties: Pricing?,
                @SerializedName("items") val items: Pricing?,
                @SerializedName("total") val total: Pricing?
            )

            data class Fees(
                @SerializedName("minOrderValue") val minOrderValue: Any?,
                @SerializedName("serviceOptions") val serviceOptions: Any?,
                @SerializedName("taxesAndFees") val taxesAndFees: Any?,
                @SerializedName("total") val total: Any?
            )
        }

        data class Shipping(
            @SerializedName("delivery") val delivery: Any?,
            @SerializedName("total") val total: Any?
        )
    }

    /**
     * Gross, net and VAT triple reused by every typed price level in both the cart and the article
     * breakdowns.
     */
    data class Pricing(
        @SerializedName("gross") val gross: Double?,
        @SerializedName("net") val net: Double?,
        @SerializedName("vat") val vat: Double?
    )

    /**
     * Per-article entry. Its quantity is a non-null Float, and hasBundle counts an entry as
     * present only at 1.0 or above.
     */
    data class Article(
        @SerializedName("price") val price: Price?,
        @SerializedName("quantity") val quantity: Float,
        @SerializedName("shopBundleId") val shopBundleId: String?,
        @SerializedName("shopVariantId") val shopVariantId: String?
    ) {
        data class Price(
            @SerializedName("bundle") val bundle: Bundle?,
            @SerializedName("position") val position: Position?,
            @SerializedName("single") val single: Single?
        ) {
            data class Bundle(
                @SerializedName("items") val items: Pricing?,
                @SerializedName("total") val total: Pricing?
            )

            data class Position(
                @SerializedName("items") val items: Pricing?,
                @SerializedName("total") val total: Pricing?
            )

            data class Single(
                @SerializedName("items") val items: Pricing?,
                @SerializedName("total") val total: Pricing?
            )
        }
    }

    /**
     * Returns the first article whose shopBundleId equals the bundle's, so later duplicates are
     * ignored. A null bundle compares against null and matches the first article without a
     * shopBundleId.
     */
    private fun getBundleAsWebshopCartArticle(bundle: CompanionBundle?): Article? {

        return articles?.find { it.shopBundleId == bundle?.shopBundleId }
    }

    fun hasBundle(bundle: CompanionBundle?): Boolean {
        // An entry with quantity 0.5 or 0.0 is still in the list but yields false here, and a null
        // articles list also yields false.
        return articles?.any { it.shopBundleId == bundle?.shopBundleId && it.quantity >= 1.0f } ?: false
    }

    /**
     * Same rule as the bundle overload, keyed directly by id.
     */
    fun hasBundle(bundleId: String?): Boolean {
        return articles?.any { it.shopBundleId == bundleId && it.quantity >= 1.0f } ?: false
    }

    fun getQuantity(bundle: CompanionBundle?): Float? {
        // Unlike hasBundle, this returns the raw quantity even below 1.0, for example 0.0 for a
        // zeroed entry. It returns null when no article matches or articles is null.
        return getBundleAsWebshopCartArticle(bundle)?.quantity
    }
}
