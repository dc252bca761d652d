/*
 * Checks that a VeldeVoDialog introduction appears on the contact-us screen once, after the
 * introductions for NL are loaded through VeldeVoManager, and that it does not come back after its
 * default button closes it. openContactUs builds a fresh ContactUsActivity and polls its
 * fragments' child managers for the dialog, so calling it twice shows whether the screen offers
 * the introduction again.
 */
package veldevo

import com.pelratro.app.companion.TestLogin.waitFor
import android.os.Looper
import android.widget.TextView
import app.user.CountryManager
import app.user.VeldeVoManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.contactus.ContactUsActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.12: a feature introduction is shown once on the screen it introduces. */
class VeldeVoDialogTest : BackendRobolectricTest() {

    /**
     * Returns null when no dialog is found within five seconds.
     */
    private fun openContactUs(): VeldeVoDialog? {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        var dialog: VeldeVoDialog? = null
        val deadline = System.currentTimeMillis() + 5_000
        // Each round idles the main looper, sleeps 50 ms so work on other threads can go on, then
        // searches the child fragments of every top-level fragment, until a dialog with a shown
        // Dialog appears or the deadline passes.
        while (dialog?.dialog == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<VeldeVoDialog>().firstOrNull()
        }
        return dialog
    }

    @Test
    fun introductionIsShownOnceAndClosedWithItsButton() {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        // What the app's start (NavigationViewModel) loads from the stand-in.
        val loaded = runBlocking { get<VeldeVoManager>(VeldeVoManager::class.java).getIntroductions() }
        // A failed load is rethrown with its cause, so the test stops on the loading error rather
        // than on a missing dialog.
        loaded.exceptionOrNull()?.let { throw AssertionError("introductions not loaded", it) }

        val intro = openContactUs()!!
        val shown = intro.requireDialog()
        // The title is filled after the dialog shows, so the test waits for it before comparing.
        waitFor { !shown.findViewById<TextView>(R.id.introTitle).text.isEmpty() }
        assertEquals("Customer support", shown.findViewById<TextView>(R.id.introTitle).text.toString())
        shown.findViewById<android.view.View>(R.id.introDefaultButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown.isShowing)

        // null here means the five-second poll found no introduction on the second visit.
        assertNull("the introduction came again", openContactUs())
    }
}
