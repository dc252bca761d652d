/*
 * Checks when the app's start changes the dynamic shortcuts. The @Before step registers one
 * shortcut with the id old. start then launches the launcher activity and asks for the next
 * activity it started. With NL saved, the list ends empty; with no country saved, the old entry
 * remains.
 */
package app.user

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Job: the app's shortcuts are set at start once a country is saved, and left alone before. */
class ShortcutUpdaterTest : BackendRobolectricTest() {

    /**
     * A getter, so each call fetches the ShortcutManager from the current application.
     */
    private val shortcuts get() = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)

    @Before
    fun startBackendWithAnOldShortcut() {
        val app = RuntimeEnvironment.getApplication()
        shortcuts.setDynamicShortcuts(listOf(
            ShortcutInfo.Builder(app, "old").setShortLabel("Old").setIntent(Intent(Intent.ACTION_VIEW)).build()
        ))
    }

    private fun start() {
        val launch = Screens.launchIntent()!!
        val activity = Robolectric.buildActivity(Screens.activityClass(launch)!!, launch).setup().get()
        // The return value is ignored; the call only lets the start run up to its next screen.
        Screens.nextStartedActivity(activity)
    }

    @Test
    fun startWithASavedCountryReplacesTheShortcuts() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        start()
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun firstStartKeepsTheShortcuts() {
        start()
        assertEquals(listOf("old"), shortcuts.dynamicShortcuts.map { it.id })
    }
}
