/*
 * Keeps recent search terms in a Room table through SearchHintDao, capped at ten, and moves older
 * terms out of a Realm store into that table. addToRecentlySearchedArticles trims before it saves,
 * so the size check runs on the list without the new term. migrate copies every Realm row into
 * Room, then deletes them from Realm in a single Realm transaction.
 */
package app.search2

import androidx.lifecycle.LiveData
import com.pelratro.app.companion.data.database.room.model.searchhint.RoomSearchHintEntity
import com.pelratro.app.companion.data.database.room.model.searchhint.SearchHintDao
import com.pelratro.app.companion.ui.search.hint.SearchHintItem
import io.realm.Realm
import app.realm.RealmProvider

class SearchHintManager(private val databaseManager: RealmProvider, private val searchHintDao: SearchHintDao) {

    private val recentSearchLimit = 10

    /**
     * With ten or more stored, this removes just one entry, the last one in the DAO's order. For
     * example, ten stored become nine, and the save that follows brings the count back to ten.
     */
    private suspend fun truncateIfRecentSearchedArticlesSizeLimitReached() {
        val recentlySearched = getRecentlySearchedArticles()

        if (recentlySearched.size < recentSearchLimit) {
            return
        }

        val removeIt = recentlySearched.last()
        delete(removeIt)
    }

    suspend fun addToRecentlySearchedArticles(value: String) {
        truncateIfRecentSearchedArticlesSizeLimitReached()

        searchHintDao.save(
            RoomSearchHintEntity(
                value,
            ),
        )
    }

    suspend fun getRecentlySearchedArticles(): List<String> {
        // A null result from the DAO becomes an empty list, so callers never need a null check.
        return searchHintDao.getAll() ?: emptyList()
    }

    suspend fun isRecentSearchTermsAvailable(): Boolean {
        return getRecentlySearchedArticles().isNotEmpty()
    }

    suspend fun migrate() {
        val realm = databaseManager.getRealm()

        // use closes the Realm instance when the block ends, whether it finishes normally or
        // throws.
        realm.use { myRealm ->
            val items = myRealm.copyFromRealm(
                myRealm.where(SearchHintItem::class.java).findAll(),
            )

            for (item in items) {
                searchHintDao.save(
                    RoomSearchHintEntity(
                        "${item.name}",
                        item.createdDate,
                    ),
                )
            }

            // Deleting comes after every save, so if a save throws, the loop exits and the Realm
            // rows stay in place.
            myRealm.executeTransaction {
                deleteAllSearchHintItems(myRealm, it)
            }
        }
    }

    /**
     * Must run inside a Realm write transaction, since deleteAllFromRealm needs one.
     */
    private fun deleteAllSearchHintItems(realm: Realm, realm2: Realm) {
        val items = realm.where(SearchHintItem::class.java)
            .findAll()

        items.deleteAllFromRealm()
    }

    suspend fun deleteAll() {
        searchHintDao.deleteAll()
    }

    suspend fun delete(hintItem: String) {
        searchHintDao.delete(hintItem)
    }

    fun getRecentlySearchedArticlesLiveData(): LiveData<List<String>> {
        return searchHintDao.getAllLiveData()
    }
}
