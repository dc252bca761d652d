/*
 * Caches webshop articles in Room. Reads wrap stored rows back into WebshopArticle objects.
 * Inserts flatten each article into its nested rows and write them in one DAO call. Inserts run in
 * the application scope on the IO dispatcher. insertArticles chains a new batch onto a
 * still-active job, so batches wait for one another instead of overlapping.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle
import com.pelratro.app.companion.data.database.room.model.webshop.RoomCacheValidityEntity
import com.pelratro.app.companion.data.database.room.model.webshop.WebshopRoomDao
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebshopArticleStorage(
    private val webshopRoomDao: WebshopRoomDao,
    private val applicationCoroutineScope: CoroutineScope,
) {
    /**
     * Holds the most recently launched insert, and is read and replaced only inside the
     * synchronized insertArticles.
     */
    private var insertJob: Job? = null

    suspend fun clearArticles() {
        webshopRoomDao.clearArticle()
        webshopRoomDao.clearPrice()
    }

    suspend fun getArticleByIdCoroutine(id: String): WebshopArticle? {
        // A null row stays null; otherwise the row is wrapped in WebshopArticle.
        return webshopRoomDao.getArticleByIdCoroutine(id)?.let { WebshopArticle(it) }
    }

    suspend fun getCacheValidityById(id: String): RoomCacheValidityEntity? {
        return webshopRoomDao.getCacheValidityByIdCoroutine(id)
    }

    /**
     * A single article goes through the same queued batch path.
     */
    fun insertArticle(webshopArticle: WebshopArticle) {
        insertArticles(listOf(webshopArticle))
    }

    /**
     * Synchronized makes the check-then-launch on insertJob atomic. For example, while batch A
     * runs, batch B registers on A's completion; when A ends, the callback re-enters here, finds A
     * inactive and launches B.
     */
    @Synchronized
    fun insertArticles(articles: List<WebshopArticle>) {
        // A running insert is finished first; these articles are inserted once it completes.
        insertJob?.let {
            if (it.isActive) {
                // The handler fires however the job ends, including cancellation or failure, so
                // the waiting batch still gets its turn.
                it.invokeOnCompletion { insertArticles(articles) }
                return
            }
        }
        // launch returns at once; callers never wait for the write, and failures go to the scope
        // rather than the caller.
        insertJob = applicationCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                insertArticleGraph(articles.map { RoomArticle(it) })
            }
        }
    }

    /**
     * Walks article → bundles → price → promotion → labels, plus bundles → fulfillment → price,
     * promotion, labels and dnrLevels. Null lists and null elements are dropped at each level. For
     * example, one article with null bundles and one with three bundles, one of them null, yield
     * two bundles.
     */
    private suspend fun insertArticleGraph(articles: List<RoomArticle>) {
        // One cache-validity row per article, keyed by its shopVariantId.
        val cacheValidties = articles.map { RoomCacheValidityEntity(it.shopVariantId) }
        val bundles = articles.mapNotNull { it.bundles }.flatten().filterNotNull()
        val prices = bundles.mapNotNull { it.price }
        val promotions = prices.mapNotNull { it.promotion }
        val labels = promotions.mapNotNull { it.labels }.flatten().filterNotNull()
        val weights = bundles.mapNotNull { it.weightPerPiece }
        val volumes = bundles.mapNotNull { it.netContentWeight }
        val images = bundles.mapNotNull { it.images }.flatten().filterNotNull()
        val infoPoints = bundles.mapNotNull { it.info }.flatten().filterNotNull()
        val referencedBundleIds = bundles.mapNotNull { it.referencedBundleIds }.flatten().filterNotNull()
        val nutritionalTables = bundles.mapNotNull { it.nutritionalInformation }.flatten().filterNotNull()
        val nutritionalInformations100g = nutritionalTables.mapNotNull { it.per100g }
        val perServingList = nutritionalTables.mapNotNull { it.perServing }
        val gdaList = nutritionalTables.mapNotNull { it.gda }

        val fulfillments = bundles.mapNotNull { it.fulfillment }.flatten().filterNotNull()
        val fulfillmentDeliveryPrices = fulfillments.mapNotNull { it.price }
        val fulfillmentPricePromotions = fulfillmentDeliveryPrices.mapNotNull { it.promotion }
        val fulfillmentPriceLabels =
            fulfillmentPricePromotions.mapNotNull { it.labels }.flatten().filterNotNull()

        val deliveryNotGuaranteed =
            fulfillments.mapNotNull { it.dnrLevels }.flatten().filterNotNull()

        webshopRoomDao.insertAll(
            cacheValidties,
            articles,
            bundles,
            prices + fulfillmentDeliveryPrices,
            promotions + fulfillmentPricePromotions,
            labels + fulfillmentPriceLabels,
            weights,
            volumes,
            images,
            infoPoints,
            referencedBundleIds,
            nutritionalTables,
            nutritionalInformations100g,
            perServingList,
            gdaList,
            fulfillments,
            deliveryNotGuaranteed,
        )
    }
}
