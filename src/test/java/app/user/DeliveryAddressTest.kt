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
        giveSanneAddresses(UTRECHT)

        // Sanne's business delivers (FSD), so the app asks for its addresses.
        makeSanneADeliveryCustomer()

        TestLogin.loginAsSanne()

        val koin = GlobalContext.get()
        val customer = runBlocking { koin.get<UserManagerCompanion>().getSelectedCustomerAsResult().getOrThrow() }
        val addresses = runBlocking { koin.get<AddressManager>().getBusinessAddresses(customer) }
        assertEquals(listOf("A-2345678-1"), addresses.map { it.addressId })
        val stores = koin.get<StoreManager>()
        assertTrue(stores.isDepot())
        assertEquals(21, stores.getEffectiveStoreId())
    }
}
