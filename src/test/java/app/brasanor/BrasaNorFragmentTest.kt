/*
 * Logs in, opens the add-card screen through the account sheet, taps the getting-started button,
 * and checks that the latest dialog is showing with a text that begins with the instructions
 * prefix.
 */
package app.brasanor

import android.os.Looper
import android.view.View
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.pelratro.app.companion.Screens.texts

/** Help for adding a card: the add-card screen's "how to get started" (from the account sheet's add) opens the instructions. */
class BrasaNorFragmentTest : BackendRobolectricTest() {

    @Test
    fun howToGetStartedShowsTheAddCardInstructions() {
        TestLogin.loginAsSanne()
        val activity = RegistrationScreens.openAddCardFromAccountSheet()
        activity.findViewById<View>(R.id.hotToGetStartedButton).performClick()
        // Idling the main looper lets the dialog be shown before ShadowDialog is asked for the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // A missing dialog fails here with this message, before its window is read below.
        assertTrue("no help sheet shown", dialog != null && dialog.isShowing)
        val shown = texts(dialog.window!!.decorView)
        assertTrue("help shows $shown", shown.any { it.startsWith("Instructions: ") })
    }
}
