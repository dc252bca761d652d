/*
 * Stores FendeMex baskets, their articles and their SuperSmart sessions through a Room DAO,
 * turning domain baskets and articles into Room entities keyed by the basket uuid. A basket
 * without a session is the vanilla basket, and single articles are added there. Baskets that have
 * a session are reached through that session's basketId. Nothing is cached here, so every method
 * reads or writes straight through the DAO.
 */
package app.fendemex.service

import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexArticleEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasket
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasketEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity
import com.pelratro.app.companion.data.database.room.model.fendemex.FendeMexRoomDao
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket

class FendeMexRepository(private val fendeMexRoomDao: FendeMexRoomDao) {

    // delete all articles + all supersmart sessions + all baskets
    suspend fun clearAllBaskets() {
        fendeMexRoomDao.deleteAllArticles()
        fendeMexRoomDao.deleteAllSupersmartSessions()
        fendeMexRoomDao.deleteAllBaskets()
    }

    // delete a specific basket, its supersmart session & all articles of that basket
    suspend fun clearBasket(superSmartId: String? = null) {
        // Example: clearBasket("S1") finds session S1, then the basket named by its basketId. If
        // either lookup yields null, the elvis return leaves the database untouched.
        val basket: RoomFendeMexBasket = if (superSmartId != null) {
            val superSmartSession = getSuperSmartSession(superSmartId)
            getBasketById(superSmartSession?.basketId)
        } else {
            getVanillaBasket()
        } ?: return

        fendeMexRoomDao.deleteArticles(basket.items)
        basket.superSmartSession?.let { supersmartSession ->
            fendeMexRoomDao.deleteSupersmartSession(supersmartSession)
        }
        fendeMexRoomDao.deleteBasket(basket)
    }

    // the first basket without a supersmart session
    suspend fun getVanillaBasket(): RoomFendeMexBasket? {
        // Returns null when the DAO list is null or when every basket has a session.
        return fendeMexRoomDao.getBasketList()?.firstOrNull { it.superSmartSession == null }
    }

    suspend fun insertOrUpdateArticle(article: FendeMexArticle) {
        // With no vanilla basket the article is dropped without an error, so a basket must already
        // be saved.
        val basket = getVanillaBasket() ?: return
        fendeMexRoomDao.insertArticle(RoomFendeMexArticleEntity(article, basket.uuid))
    }

    // insert the basket and all of its articles
    suspend fun saveBasket(basket: FendeMexBasket) {
        fendeMexRoomDao.insertBasket(RoomFendeMexBasketEntity(basket))
        // Each article entity carries the basket's uuid, which is the same key
        // insertOrUpdateArticle uses to attach articles.
        val articleEntities = basket.getBasketItems(false).map {
            RoomFendeMexArticleEntity(it, basket.uuid)
        }
        fendeMexRoomDao.insertArticleList(articleEntities)
    }

    // get basket by basketId
    suspend fun getBasketById(basketId: String?): RoomFendeMexBasket? {
        // A null id returns before the DAO is called, which lets clearBasket pass the basketId of
        // a session that was not found.
        basketId ?: return null
        return fendeMexRoomDao.getBasketById(basketId)
    }

    suspend fun getSuperSmartSession(superSmartId: String): RoomFendeMexSuperSmartSessionEntity? {
        return fendeMexRoomDao.getSupersmartSessionById(superSmartId)
    }

    suspend fun saveSuperSmartSession(session: RoomFendeMexSuperSmartSessionEntity) {
        fendeMexRoomDao.insertSuperSmartSession(session)
    }
}
