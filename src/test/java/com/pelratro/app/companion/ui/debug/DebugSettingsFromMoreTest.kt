/*
 * Opens the navigation activity in a debug build on the More tab, then drives the debug menu
 * behind its password dialog and the settings it leads to. Setup runs in order: debug build and
 * country first, then the activity, then the More tab, then an idle so More's views exist. Every
 * click goes through click, which runs the main looper so the next screen or dialog is there;
 * shown reads what the nav host now shows. DebugBuild is turned off after each test.
 */
package com.pelratro.app.companion.ui.debug

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.storage.DebugPreferences
import app.storage.InvoiceHintStorage
import app.user.CountryManager
import app.user.IdamAccountType
import app.user.TokenManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.DebugBuild
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.more.MoreFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 2.14: in a debug build, More opens the debug settings behind their password. */
class DebugSettingsFromMoreTest : BackendRobolectricTest() {

    private lateinit var activity: NavigationActivity
    /**
     * A getter, so each use fetches the current Koin container instead of one captured when the
     * test object was built.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        DebugBuild.on()
        koin.get<CountryManager>().setCountryCode("NL")
        activity = Robolectric.buildActivity(
            NavigationActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        idle()
    }

    @After
    fun stop() {
        DebugBuild.off()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Throws if the host has no primary navigation fragment yet, which is why callers idle first.
     */
    private fun shown(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Idles after the click so posted navigation and dialogs have run when it returns.
     */
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    private fun openDebugSettings(password: String) {
        click(R.id.moreDebugMenuTextView)
        // The password dialog is taken as the latest dialog; the cast fails if something else
        // opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialogPasswordEditText)!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun wrongPasswordKeepsThemLocked() {
        // A password the test expects to be refused: More stays on top, debug stays locked and an
        // error toast shows.
        openDebugSettings("1234")

        assertTrue(shown() is MoreFragment)
        assertFalse(koin.get<DebugPreferences>().isDebugUnlocked())
        assertEquals(activity.getString(R.string.Login_Password_Error_Header), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearTokensResetHintsAndViewTheConfiguration() {
        openDebugSettings("4573")
        assertTrue(shown() is DebugSettingsFragment)

        val tokens = koin.get<TokenManager>()
        // A client token is stored first, so the failed lookup after clearTokens shows the token
        // was removed, not that it was never there.
        runBlocking { tokens.storeToken("client", IdamAccountType.IDAM_ALEX_CLIENT.value, "token") }
        click(R.id.clearTokens)
        assertTrue(runBlocking { tokens.getCachedTokenByName(IdamAccountType.IDAM_ALEX_CLIENT, "client") }.isFailure)

        val hints = koin.get<InvoiceHintStorage>()
        // The hint is marked shown first, so the reset must be what makes it read as not shown.
        hints.setPaperInvoiceHintShown("customer-1", true)
        click(R.id.debugSettingsResetHints)
        assertFalse(hints.isPaperInvoiceHintShown("customer-1"))

        click(R.id.debugSettingsConfigFile)
        assertTrue(shown() is ConfigFileVisualizerFragment)
        // The configuration screen shows where its file was loaded from; in this setup that is
        // local.
        assertEquals("local", activity.findViewById<TextView>(R.id.configFileSource).text.toString())
    }

    @Test
    fun endpointSwitchStoresTheChoiceAndRestartsTheApp() {
        // Earlier started activities are cleared so the loop below only sees what the switch
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        click(R.id.moreSettingsEndpointSwitch)

        assertTrue(koin.get<DebugPreferences>().isMockApi())
        var restart: Intent? = null
        // The restart comes asynchronously, so each round idles the main looper and sleeps 20 ms,
        // for up to 30 seconds, stopping at the first started activity; if none comes, restart
        // stays null and the assertion fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (restart == null && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(20)
            restart = shadowOf(activity).nextStartedActivity
        }
        // The started component must be the process-restart activity, so the new endpoint takes
        // effect through a relaunch.
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart?.component?.className)
    }
}
