package app.companion

import android.content.Intent
import app.storage.DebugPreferences
import app.user.UserManagerCompanion
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/**
 * Job 2.14: debug extras on the start intent choose country, server, debug menu and login.
 * DebugIntentHandler is an object that keeps the Koin of the process's first start; naming its
 * package here gives this test a sandbox of its own, so it sees this test's app.
 */
@Config(instrumentedPackages = ["app.companion"])
class DebugIntentHandlerTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start().pointAppAt()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun startExtrasAreApplied() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("debugCountry", "NL")
            .putExtra("debugUseProduction", false)
            .putExtra("debugEnableDebugMenu", true)
            .putExtra("debugLoginUsername", "sanne.devries@companion.test")
            .putExtra("debugLoginPassword", "Sanne-2024!")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // With the country chosen, the start skips country selection.
        assertEquals(
            "com.pelratro.app.companion.ui.navigation.NavigationActivity",
            Screens.nextStartedActivity(activity)?.component?.className
        )
        val prefs = GlobalContext.get().get<DebugPreferences>()
        assertFalse(prefs.isUseProduction)
        assertTrue(prefs.isSettingsMenuEnabled)
        val users = GlobalContext.get().get<UserManagerCompanion>()
        val deadline = System.currentTimeMillis() + 30_000
        while (runCatching { runBlocking { users.getCustomer("sanne.devries@companion.test") } }.getOrNull() == null && System.currentTimeMillis() < deadline) {
            Screens.nextStartedActivity(activity, 100)
        }
        assertNotNull(runBlocking { users.getCustomer("sanne.devries@companion.test") })
    }
}
