/*
 * Checks the Realm stores behind the app's RealmProviders and the move of search hints from Realm
 * into the recent-search store. Before each test, every DatabaseKind's Realm is emptied, so each
 * test starts from blank databases. The shopping-list and General providers are then taken from
 * the Koin graph on each use. Objects are read with copyFromRealm inside use blocks, so the
 * assertions work on detached copies after the Realm instance has closed.
 */
package app.realm

import app.database.migration.DatabaseGeneralMigration
import app.di.ShoppingListCacheDefinition
import app.search2.SearchHintManager
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.data.database.GeneralModule
import com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem
import com.pelratro.app.companion.ui.search.hint.SearchHintItem
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.util.Date
import koin.global.GlobalKoinHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The shopping list and the search hints kept in the Realm databases that the app's RealmProviders
 * open, and the search hints' move into Room (SearchHintManager and the General one from the app's
 * Koin graph).
 */
class RealmProviderTest : KoinRobolectricTest() {

    private val koin get() = GlobalKoinHolder.get().koin
    @OptIn(KoinInternalApi::class)
    private val shoppingList get() = ShoppingListCacheDefinition(koin.scopeRegistry.rootScope, parametersOf())
    /**
     * The General RealmProvider is registered in Koin with the DatabaseKind's name as its
     * qualifier.
     */
    private val general get() = koin.get<RealmProvider>(named(DatabaseKind.General.name))

    @Before
    fun emptyTheDatabases() {
        // Opens a fresh RealmProvider per kind and deletes all objects in one transaction, closing
        // each Realm afterwards through use.
        DatabaseKind.values().forEach { kind ->
            RealmProvider(kind).getRealm().use { realm -> realm.executeTransaction { it.deleteAll() } }
        }
    }

    @Test
    fun shoppingListItemsAreKeptAcrossReads() {
        shoppingList.getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealm(ShoppingListItem(name = "Milk", count = 2, id = "milk")) }
        }

        val stored = shoppingList.getRealm().use { realm ->
            realm.copyFromRealm(realm.where(ShoppingListItem::class.java).findAll())
        }
        assertEquals(listOf("Milk"), stored.map { it.name })
        assertEquals(2, stored.single().count)
    }

    @Test
    fun aStoredItemIsUpdatedByItsPrimaryKeyAndNeverDuplicated() {
        shoppingList.getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealm(ShoppingListItem(name = "Milk", count = 2, id = "milk")) }
            // copyToRealmOrUpdate replaces the stored object with the same id, so the count goes
            // from 2 to 5 without a second row.
            realm.executeTransaction { it.copyToRealmOrUpdate(ShoppingListItem(name = "Milk", count = 5, id = "milk")) }

            // A second object under the same key fails, and the transaction keeps nothing it wrote.
            try {
                realm.executeTransaction {
                    // Bread is written before the duplicate, so the final read also proves the
                    // rollback covered it: only milk with count 5 is left.
                    it.copyToRealm(ShoppingListItem(name = "Bread", id = "bread"))
                    it.copyToRealm(ShoppingListItem(name = "Milk", id = "milk"))
                }
                // Reached only if the duplicate insert did not throw; the expected exception is
                // swallowed by the empty catch.
                throw AssertionError("a duplicate primary key was stored")
            } catch (expected: RealmPrimaryKeyConstraintException) {
            }
        }

        val stored = shoppingList.getRealm().use { realm ->
            realm.copyFromRealm(realm.where(ShoppingListItem::class.java).findAll())
        }
        assertEquals(listOf("milk" to 5), stored.map { it.id to it.count })
    }

    @Test
    fun aGeneralDatabaseFromVersion17OpensAfterTheUpdateWithItsData() {
        // Opens one fixed file with GeneralModule's schema at the given version and
        // DatabaseGeneralMigration attached; opening the file at a higher version than it was
        // written with runs that migration.
        fun open(version: Long) = Realm.getInstance(
            RealmConfiguration.Builder().name("General17.realm").modules(GeneralModule())
                .schemaVersion(version).migration(DatabaseGeneralMigration).build()
        )
        open(17).use { realm -> realm.executeTransaction { it.copyToRealm(SearchHintItem("shoes", Date(1))) } }

        // Written at version 17 and read at 19, so the migration must carry the data forward for
        // the hint to still be there.
        val stored = open(19).use { realm -> realm.copyFromRealm(realm.where(SearchHintItem::class.java).findAll()) }
        assertEquals(listOf("shoes"), stored.map { it.name })
    }

    @Test
    fun searchHintsMoveFromRealmIntoTheRecentSearches() = runBlocking {
        general.getRealm().use { realm ->
            realm.executeTransaction {
                it.copyToRealm(SearchHintItem("shoes", Date(1)))
                // The second write stores the same term with a later time; after the move the term
                // is listed once.
                it.copyToRealmOrUpdate(SearchHintItem("shoes", Date(2)))
            }
        }

        val searchHints = koin.get<SearchHintManager>()
        // migrate moves the hints out of the General Realm: afterwards the recent searches hold
        // the term and the Realm hint table is empty, which the last block checks.
        searchHints.migrate()

        assertEquals(listOf("shoes"), searchHints.getRecentlySearchedArticles())
        general.getRealm().use { realm ->
            assertTrue(realm.where(SearchHintItem::class.java).findAll().isEmpty())
        }
    }
}
