/*
 * Supplies webshop articles and maps an adapter item id to its list position.
 */
package app.tracking

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle

interface WebshopArticleSource {
    fun findPositionByAdapterItemId(adapterItemId: String): Int

    fun getWebshopArticles(): List<WebshopArticle>
}
