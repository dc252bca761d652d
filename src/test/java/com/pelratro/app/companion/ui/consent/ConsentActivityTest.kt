/*
 * Drives the consent screens against the test backend: the ConsentActivity prompt, the privacy
 * settings reached from NavigationActivity's More tab, and the prompt that home raises on its own.
 * Robolectric records started activities without launching them, so each test pops the recorded
 * intent and builds the next screen from it. State is checked through the switch and through
 * ConsentTrackingManager's flow, with TestLogin.waitFor polling while the main looper runs.
 */
package com.pelratro.app.companion.ui.consent

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import app.storage.ConsentStorage
import app.user.ConsentTrackingManager
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.12: give tracking and personalisation consent, then withdraw it in the privacy settings. */
class ConsentActivityTest : BackendRobolectricTest() {

    /** The More tab's privacy settings, which a card holder is offered (NL's personalisation consent). */
    private fun privacySettings(): Activity {
        // Selecting the menu item by id switches to the More tab as a tap would.
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        // The entry appears only after the tab has loaded; the safe call covers a view that is not
        // inflated yet.
        TestLogin.waitFor { shell.findViewById<View>(R.id.morePrivacySettings)?.isShown == true }
        val entry = shell.findViewById<View>(R.id.morePrivacySettings)
        assertTrue("no privacy settings on More", entry.isShown)
        entry.performClick()
        // Pops the recorded intent, so the same intent is not returned by a later lookup.
        val intent = shadowOf(shell).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
    }

    /**
     * An extension function, so the same lookup serves both the prompt and any settings instance.
     */
    private fun Activity.consentSwitch() = findViewById<CompoundButton>(R.id.switchPersonalizationConsentState)

    /**
     * Its condition is false until the time has passed, so the looper runs for about 2 s. This is
     * used before checking that something did not change, where polling would pass at once.
     */
    private fun pause() {
        val until = System.currentTimeMillis() + 2_000
        TestLogin.waitFor { System.currentTimeMillis() > until }
    }

    @Test
    fun consentIsGivenAndWithdrawn() {
        TestLogin.loginAsSanne()
        // Built without extras, as a fresh prompt.
        val prompt = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()
        prompt.findViewById<View>(R.id.buttonIAgree).performClick()
        TestLogin.waitFor { prompt.isFinishing }
        assertTrue("consent screen stayed open", prompt.isFinishing)
        // The prompt reports its outcome in the result: RESULT_OK, with "ACTIVE" under the
        // Personalization extra.
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).resultCode)
        assertEquals("ACTIVE", shadowOf(prompt).resultIntent.getStringExtra("Personalization"))

        val settings = privacySettings()
        // The switch turns on only after the stored consent has loaded, so the test waits for it.
        TestLogin.waitFor { settings.consentSwitch().isChecked }
        assertTrue("the given consent is not shown", settings.consentSwitch().isChecked)
        settings.consentSwitch().performClick()
        val consent = get<ConsentTrackingManager>(ConsentTrackingManager::class.java)
        // Waits until the manager's first emission reports REVOKED, confirming the withdrawal
        // reached storage and not just the switch.
        TestLogin.waitFor { runBlocking { consent.getConsent().first() }.getOrNull() == ConsentPermissionState.REVOKED }

        // A fresh settings screen must load the withdrawn state. The pause gives it time to load,
        // since waiting for "unchecked" would be satisfied immediately.
        val again = privacySettings()
        pause()
        assertFalse("the withdrawn consent is still shown", again.consentSwitch().isChecked)
    }

    /** Home raises the personalisation prompt for a card holder with none stored, once; a guest is not asked. */
    @Test
    fun homeAsksForConsentOnce() {
        val guest = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // A guest must get no started activity within the 8_000 wait.
        assertNull("a guest was asked", Screens.nextStartedActivity(guest, 8_000))
        TestLogin.loginAsSanne()
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val asked = Screens.nextStartedActivity(home.get())
        assertEquals(ConsentActivity::class.java.name, asked?.component?.className)
        // The prompt raised by home carries no Personalization extra.
        assertFalse(asked!!.hasExtra("Personalization"))
        // Home is paused and stopped, as it would be behind the prompt; restart().resume() later
        // brings it back.
        home.pause().stop()
        val prompt = Robolectric.buildActivity(ConsentActivity::class.java, asked).setup().get()
        prompt.findViewById<View>(R.id.buttonIAgree).performClick()
        TestLogin.waitFor { prompt.isFinishing }
        // The stand-in's answer, not the app's copy.
        runBlocking { get<ConsentStorage>(ConsentStorage::class.java).deleteAllConsent() }
        // Local consent was just cleared, so ACTIVE here must come from the backend.
        val consent = runBlocking { get<ConsentTrackingManager>(ConsentTrackingManager::class.java).getConsent().first() }
        assertEquals(ConsentPermissionState.ACTIVE, consent.getOrNull())
        // Neither the returning home nor a newly built one may ask again, which is what "once"
        // means here.
        home.restart().resume()
        assertNull("asked again on the return", Screens.nextStartedActivity(home.get(), 8_000))
        val restarted = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        assertNull("asked again after a restart", Screens.nextStartedActivity(restarted, 8_000))
    }
}
