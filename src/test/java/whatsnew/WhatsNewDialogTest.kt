/*
 * Checks that a WhatsNewDialog made by create() and shown over a ContactUsActivity under the tag
 * whatsNew has a showing dialog once the main looper is idled.
 */
package whatsnew

import android.os.Looper
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.contactus.ContactUsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.12: the "what's new" dialog opens over a screen. */
class WhatsNewDialogTest : KoinRobolectricTest() {

    @Test
    fun dialogShows() {
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val dialog = WhatsNewDialog.create()
        dialog.show(activity.supportFragmentManager, "whatsNew")
        // show commits the fragment transaction asynchronously, so the looper is idled before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
    }
}
