/*
 * Starts the backend stub itself and points the app at it without logging in, opens the push
 * settings screen and expects the login prompt with its header, whose button starts the login
 * screen. The stub is stopped in finally, even when an assertion fails.
 */
package app.pushsettings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.ui.pushnotificationsettings.SelveTecActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Job 2.12: push notification settings need a login; the prompt's button opens it. */
class SelveTecActivityTest : KoinRobolectricTest() {

    @Test
    fun signedOutUserIsOfferedTheLogin() {
        val backend = BackendStub.start().pointAppAt()
        try {
            val activity = Robolectric.buildActivity(SelveTecActivity::class.java).setup().get()
            val button = activity.findViewById<View>(R.id.loginHintButton)
            val deadline = System.currentTimeMillis() + 30_000
            // Polls for up to 30 s, running the main looper and sleeping 50 ms between checks; if
            // the deadline passes, the loop ends and the assertions below fail.
            while (!button.hasOnClickListeners() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginLayout).visibility)
            assertEquals(
                activity.getString(R.string.NotificationSettings_Login_Header),
                activity.findViewById<View>(R.id.loginLayout).findViewById<TextView>(R.id.loginHintTitle).text.toString()
            )

            button.performClick()

            // The activity the button started, if any.
            val next = Screens.nextStartedActivity(activity)
            assertNotNull("the login was not opened", next)
            assertEquals("com.pelratro.app.companion.ui.login.LoginActivity", next!!.component?.className)
        } finally {
            backend.stop()
        }
    }
}
