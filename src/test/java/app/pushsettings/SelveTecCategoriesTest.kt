/*
 * Logs in, opens the push settings screen until the leaflets category row is drawn, taps it and
 * waits for its switch to turn on. A second, newly built screen must show the switch on as well,
 * so the subscription outlasts the first screen.
 */
package app.pushsettings

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.pushnotificationsettings.SelveTecActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.12: a logged-in user sees the push categories and subscribes to one. */
class SelveTecCategoriesTest : BackendRobolectricTest() {

    /** The drawn row of the category named [text] on the push settings screen, once loaded. */
    private fun Activity.row(text: String): View? {
        // Only children that are shown, have a height and carry the label count; rows not yet laid
        // out are skipped.
        val list = findViewById<RecyclerView>(R.id.recyclerViewNotificationSettings)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.isShown && it.height > 0 && it.findViewById<TextView>(R.id.textviewPushPrefText)?.text?.toString() == text }
    }

    /**
     * Builds a new screen on each call and waits for the row.
     */
    private fun open(category: String): View {
        val activity = Robolectric.buildActivity(SelveTecActivity::class.java).setup().get()
        TestLogin.waitFor { activity.row(category) != null }
        return activity.row(category)!!
    }

    @Test
    fun categoryIsSubscribed() {
        TestLogin.loginAsSanne()
        // The label comes from the string resource, so it matches the screen's text.
        val leaflets = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.NotificationSettings_Category_Leaflets)
        val row = open(leaflets)
        val switch = row.findViewById<CompoundButton>(R.id.switchSubscribe)
        assertFalse(switch.isChecked)
        // The tap goes to the row, not to the switch.
        row.performClick()
        // The switch turns on after the tap, not at once.
        TestLogin.waitFor { switch.isChecked }

        assertTrue("subscription not kept", open(leaflets).findViewById<CompoundButton>(R.id.switchSubscribe).isChecked)
    }
}
