/*
 * Models three kinds of article interaction, each with a raw string; only AddToCart adds a
 * nullable cart id.
 */
package com.pelratro.app.companion.domain.models.assortment.tracking

sealed class ArticleInteraction(val rawValue: String) {
    class AddToCart(val cartId: String?) : ArticleInteraction("addToCart")
    class AddToShoppingList : ArticleInteraction("addToShoppingList")
    class OpenDetails : ArticleInteraction("openDetails")
}
