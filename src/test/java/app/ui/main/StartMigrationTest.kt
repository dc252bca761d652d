/*
 * Seeds Realm with a consent, an invoice PDF filename and a shopping-list item, then starts the
 * app through its launch intent. Afterwards Room and the managers must return the same data, and
 * both Realm databases must hold no consent or shopping-list entries. The shopping-list Realm is
 * opened through a ShoppingListCacheDefinition built on Koin's root scope. The general Realm comes
 * from the RealmProvider named after DatabaseKind.General. The start counts as finished once the
 * launch activity has started another activity.
 */
package app.ui.main

import app.di.ShoppingListCacheDefinition
import app.realm.DatabaseKind
import app.realm.RealmProvider
import app.shoppinglist.ShoppingListManager
import app.storage.InvoicePdfStorage
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.data.database.model.ConsentEntity
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.services.mrinvoices.models.InvoicePdfFilename
import com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import stubs.backend.BackendStub

/** Job: at start the customer data kept in Realm moves into Room (migrateRealmDataToRoom). */
class StartMigrationTest : BackendRobolectricTest() {

    /**
     * A getter, so each use reads the Koin context that is current at that moment.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun startBackend() { backend = BackendStub.start().pointAppAt() }

    @OptIn(KoinInternalApi::class)
    @Test
    fun realmCustomerDataIsInRoomOnceTheAppStarted() {
        // Building the definition directly needs Koin's internal scope registry, hence the opt-in
        // on the test.
        val shoppingList = ShoppingListCacheDefinition(koin.scopeRegistry.rootScope, parametersOf())
        val general = koin.get<RealmProvider>(named(DatabaseKind.General.name))
        // use closes each Realm after its write transaction commits.
        general.getRealm().use { realm ->
            realm.executeTransaction {
                it.copyToRealm(ConsentEntity(name = "tracking", cardHolder = "1234567-1", value = "ACTIVE"))
                it.copyToRealm(InvoicePdfFilename(transactionId = "T-NL-2001", filename = "INV-2001.pdf"))
            }
        }
        shoppingList.getRealm().use { realm ->
            realm.executeTransaction { it.copyToRealm(ShoppingListItem(name = "Milk", count = 2, id = "milk")) }
        }

        val launch = Screens.launchIntent()!!
        val activity = Robolectric.buildActivity(Screens.activityClass(launch)!!, launch).setup().get()
        // A null next activity would mean the launch screen never moved on, so the test stops
        // before checking the migrated data.
        assertNotNull("the start did not finish", Screens.nextStartedActivity(activity))

        runBlocking {
            assertEquals("ACTIVE", koin.get<GeneralCompanionDatabase>().getConsentDao().getConsent("1234567-1")?.value)
            assertEquals(listOf("Milk" to 2), koin.get<ShoppingListManager>().getItems().map { it.name to it.count })
            // The invoice's stored PDF is found by its transaction id.
            assertEquals("INV-2001.pdf", koin.get<InvoicePdfStorage>().getByTransactionId("T-NL-2001")?.filename)
        }
        // Empty Realm tables show that the data was moved, not only copied.
        general.getRealm().use { assertTrue(it.where(ConsentEntity::class.java).findAll().isEmpty()) }
        shoppingList.getRealm().use { assertTrue(it.where(ShoppingListItem::class.java).findAll().isEmpty()) }
    }
}
