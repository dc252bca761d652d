package app.solvalia

import app.storage.SolvaLiaStorage
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** A first login loads the customer's preferred stores, asked for by her card's customer id. */
class PreferredStoresTest : BackendRobolectricTest() {

    @Test
    fun loginLoadsTheCustomersPreferredStores() {
        TestLogin.loginAsSanne()
        val storage = GlobalContext.get().get<SolvaLiaStorage>()
        waitFor { runBlocking { storage.get() } != null }

        assertEquals(listOf(20, 10), runBlocking { storage.get() }!!.solvaLia.map { it.storeNumber })
    }
}
