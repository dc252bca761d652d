package app.user

import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Job: the customer's business addresses come from the backend and the first one's depot is picked. */
class DeliveryAddressTest : StandInApiTest() {

    @Test
    fun atLoginTheFirstBusinessAddressBecomesTheDeliveryDepot() {
        // Lotte's business is delivered (FSD), so the app asks for its addresses.
        TestLogin.loginAsLotte()

        val koin = GlobalContext.get()
        val customer = runBlocking { koin.get<UserManagerCompanion>().getSelectedCustomerAsResult().getOrThrow() }
        val addresses = runBlocking { koin.get<AddressManager>().getBusinessAddresses(customer) }
        assertEquals(listOf("A-4567890-1", "A-4567890-2"), addresses.map { it.addressId })
        val stores = koin.get<StoreManager>()
        assertTrue(stores.isDepot())
        assertEquals(21, stores.getEffectiveStoreId())
    }
}
