/*
 * Pairs a webshop article with a frequency and filters the pair through the article's own filter.
 */
package com.pelratro.app.companion.data.services.suggestions.models

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

data class Suggestion(
    val frequency: Number,
    val article: WebshopArticle
) {
    fun filterBy(
        deliveryModes: List<String>? = null,
        isPromoted: Boolean? = null
    ): Suggestion? {
        // Gives null when the article's filter does; the frequency is carried over unchanged.
        return article.filterBy(deliveryModes, isPromoted)?.let {
            Suggestion(frequency, it)
        }
    }
}
