/*
 * Holds one article's basic data, with quantity, net and gross total price, VAT percent, weight,
 * status and whether its quantity may be changed, together with a WebshopArticle that may be null.
 */
package com.pelratro.app.companion.data.database.model.dallabex

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

data class ArticleByBarcodeResponse(
    val articleInfo: ArticleInfo,
    val articleDetails: WebshopArticle?,
) {
    data class ArticleInfo(
        val id: String,
        val description: String,
        val quantity: Double,
        val netTotalPrice: Double,
        val grossTotalPrice: Double,
        val vatPercent: Double,
        val status: String,
        val weight: Double,
        val isQuantityChangeAllowed: Boolean,
    )
}
