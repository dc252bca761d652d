/*
 * Paged search result holding the articles, the total hit count, optional categories and a
 * nullable next-page link.
 */
package com.pelratro.app.companion.data.services.webshop.models

data class WebshopSearch (
    val links: Links,
    var results: List<com.pelratro.app.companion.data.services.webshop.models.WebshopArticle>,
    val totalCount: Int,
    val categories: Categories? = null
){
    data class Links(
        val next: String?,
    )
}
