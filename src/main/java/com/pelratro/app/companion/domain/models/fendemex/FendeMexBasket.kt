/*
 * Holds a basket's totals, purchase flag and a private mutable list of articles that callers
 * change only through its methods. It can be built empty or from a stored Room basket, with each
 * stored item converted to a FendeMexArticle. As a data class, its equality and copy also cover
 * the item list.
 */
package com.pelratro.app.companion.domain.models.fendemex

import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasket
import java.util.UUID

data class FendeMexBasket(
        val uuid: String = UUID.randomUUID().toString(),
        val totalSalePrice: Double = 0.0,
        val totalNetPrice: Double = 0.0,
        val wasPurchased: Boolean = false,
        private val items: ArrayList<FendeMexArticle> = arrayListOf()
) {
    constructor(entity: RoomFendeMexBasket) : this(
            uuid = entity.uuid,
            totalSalePrice = entity.totalSalePrice,
            totalNetPrice = entity.totalNetPrice,
            wasPurchased = entity.wasPurchased,
            items = ArrayList(entity.items.map { FendeMexArticle(it) })
    )

    /**
     * Replaces the contents rather than appending, because the list is cleared first.
     */
    fun addArticles(articles: List<FendeMexArticle>) {
        clear()
        this.items.addAll(articles)
    }

    fun deleteArticle(articleId: String) {
        // Searches the unsorted list; single throws if no article or more than one article has
        // that id.
        this.removeArticle(getBasketItems(false).single { it.id == articleId })
    }

    fun getBasketItems(withSort: Boolean = true): List<FendeMexArticle> {
        // Sorting builds a new list with the newest updateTimeStamp first; otherwise the backing
        // list itself is returned.
        return if (withSort) items.sortedByDescending { it.updateTimeStamp } else items
    }

    fun updateArticle(article: FendeMexArticle) {
        // If no article has that id, indexOfFirst gives -1 and the assignment throws.
        items[items.indexOfFirst { it.id == article.id }] = article
    }

    fun addArticle(article: FendeMexArticle) {
        this.items.add(article)
    }

    fun clear() = this.items.clear()

    fun getBasketSize() = this.items.size

    fun isEmpty() = this.items.isEmpty()

    fun removeArticle(article: FendeMexArticle) {
        this.items.remove(article)
    }
}
