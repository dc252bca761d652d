/*
 * Logs in, rewrites users.json in dataDir to change the customer's name, then builds
 * NavigationActivity. It waits until the stored selected customer carries the new full name and
 * last name.
 */
package app.user

import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** Job: the logged-in customer is kept in step with the backend when the app is started again. */
class CustomerSyncTest : StandInApiTest() {

    /**
     * Blocks on the suspend lookup and turns a failed result into null, so waits can poll it.
     */
    private fun selected() = runBlocking { GlobalContext.get().get<UserManagerCompanion>().getSelectedCustomerAsResult().getOrNull() }

    @Test
    fun aChangedNameAtTheBackendReachesTheStoredCustomer() {
        TestLogin.loginAsSanne()
        assertEquals("Sanne de Vries", selected()?.fullname)

        val users = dataDir.resolve("users.json").toFile()
        // Replaces both the quoted full name and the separate quoted last name in the file.
        users.writeText(users.readText().replace("\"Sanne de Vries\"", "\"Sanne Jansen\"").replace("\"de Vries\"", "\"Jansen\""))

        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        TestLogin.waitFor { selected()?.fullname == "Sanne Jansen" }

        assertEquals("Sanne Jansen", selected()?.fullname)
        assertEquals("Jansen", selected()?.lastname)
    }
}
