/*
 * Maps a barcode lookup response into domain form. The secondary constructor copies the nested
 * article info field by field into ArticleInfo and passes the optional webshop article through
 * unchanged.
 */
package com.pelratro.app.companion.domain.models.dallabex

import com.pelratro.app.companion.data.database.model.dallabex.ArticleByBarcodeResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

data class ArticleByBarcode(
    val articleInfo: ArticleInfo,
    val article: WebshopArticle?
) {
    /**
     * The article stays null whenever the response carries no details, so a result can hold only
     * the basic info.
     */
    constructor(response: ArticleByBarcodeResponse) : this(
        articleInfo = ArticleInfo(response.articleInfo),
        article = response.articleDetails
    )

    data class ArticleInfo(
        val id: String,
        val description: String,
        val quantity: Double,
        val netTotalPrice: Double,
        val grossTotalPrice: Double,
        val vatPercent: Double,
        val status: String,
        val weight: Double,
        val isQuantityChangeAllowed: Boolean
    ) {
        // Copies every field of the response info one to one, with no conversion or defaulting.
        constructor(info: ArticleByBarcodeResponse.ArticleInfo) : this(
            id = info.id,
            description = info.description,
            quantity = info.quantity,
            netTotalPrice = info.netTotalPrice,
            grossTotalPrice = info.grossTotalPrice,
            vatPercent = info.vatPercent,
            status = info.status,
            weight = info.weight,
            isQuantityChangeAllowed = info.isQuantityChangeAllowed
        )
    }
}
