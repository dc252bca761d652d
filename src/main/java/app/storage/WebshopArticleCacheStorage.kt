/*
 * Wraps WebshopArticleStorage with a 12-hour freshness check. An article is returned only if a
 * validity record exists for its id and that record was inserted less than 12 hours ago. Both
 * lookup methods follow the same steps, and the caching methods hand articles straight to the
 * article storage.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.webshop.RoomCacheValidityEntity
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import java.util.Date

class WebshopArticleCacheStorage constructor(
    private val articleStorage: WebshopArticleStorage
) {

    suspend fun getValidCachedArticleById(id: String): WebshopArticle? {
        // A missing validity record returns null before the article itself is read.
        val validity = articleStorage.getCacheValidityById(id) ?: return null
        if (!isCacheValid(validity)) return null
        return articleStorage.getArticleByIdCoroutine(id)
    }

    suspend fun getValidCachedArticleByIdCoroutine(id: String): WebshopArticle? {
        val validity = articleStorage.getCacheValidityById(id) ?: return null
        if (!isCacheValid(validity)) return null
        return articleStorage.getArticleByIdCoroutine(id)
    }

    private fun isCacheValid(cacheValidityEntity: RoomCacheValidityEntity?): Boolean {
        cacheValidityEntity ?: return false

        // acceptable time frame is 12 hours
        val maxValidityTime = 12*60*60*1000L

        // Gives the age in milliseconds since insertionDate. For example, a record inserted 11
        // hours ago gives 39,600,000, which is below the 43,200,000 limit, so it is still valid.
        val cachingTime = Date().time - cacheValidityEntity.insertionDate.time

        // The comparison is strict, so an entry exactly 12 hours old already counts as stale.
        return cachingTime < maxValidityTime
    }

    fun cacheArticle(article: WebshopArticle) {
        articleStorage.insertArticle(article)
    }

    fun cacheArticles(articles: List<WebshopArticle>) {
        articleStorage.insertArticles(articles)
    }

    companion object

}
