/*
 * Defines the rows of an order list and their sort order. Articles sort before category headers
 * and headers sort before the placeholder, while articles and headers are each ordered by
 * lowercased name.
 */
package com.pelratro.app.companion.domain.models.orderlist

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle

import java.util.Locale

sealed class OrderListItem : Comparable<OrderListItem?> {

    /**
     * When only the other article lacks a name, that name counts as empty: "apple" against null
     * gives "apple".compareTo("") = 5, so the named article sorts after it.
     */
    class Item(val article: WebshopArticle, val bundle: CompanionBundle?) : OrderListItem() {
        // Articles without a name compare as equal to any other article
        override fun compareTo(other: OrderListItem?): Int = when (other) {
            is Item -> article.name?.lowercase(Locale.ROOT)
                ?.compareTo(other.article.name?.lowercase(Locale.ROOT).orEmpty()) ?: 0
            is Header -> -1
            is PlaceHolder -> -1
            null -> -1
        }
    }
    class Header(val category: OrderListCategories) : OrderListItem() {
        /**
         * Category names compare case-insensitively, so "Drinks" sorts before "no_category"
         * because d precedes n; a null other yields 1.
         */
        override fun compareTo(other: OrderListItem?): Int {
            return when (other) {
                is Item -> 1
                is Header -> (category.name.lowercase(Locale.ROOT).compareTo(other.category.name.lowercase(Locale.ROOT)))
                is PlaceHolder -> -1
                else -> 1
            }
        }
    }
    object PlaceHolder : OrderListItem() {
        override fun compareTo(other: OrderListItem?): Int = when (other) {
            is PlaceHolder -> 0
            is Header -> 1
            is Item -> 1
            else -> 1
        }
    }

}
