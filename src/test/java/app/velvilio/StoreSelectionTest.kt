/*
 * Logs in, opens the click & collect onboarding and waits until its store sheet shows a store
 * name. It then taps the sheet's change-store button. VelviLioActivity is built from the
 * onboarding's recorded next intent, and a row titled Den Haag is clicked and confirmed. The
 * activity must finish with RESULT_OK and set the effective store. Pausing and resuming the
 * onboarding must then make its sheet show the chosen store, with the start button enabled.
 */
package app.velvilio

import com.pelratro.app.companion.TestLogin.waitFor
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.StoreManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job: pick the store from the click & collect onboarding's change-store button; the sheet offers it. */
class StoreSelectionTest : BackendRobolectricTest() {

    /**
     * Finds a laid-out row by its title text. Exact 480 by 2000 measure specs and a layout before
     * each search make RecyclerView create its children. A title outside the laid-out area gives
     * null.
     */
    private fun RecyclerView.row(title: String): View? {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 2000)
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() == title }
    }

    @Test
    fun aStoreChosenFromTheOnboardingBecomesTheHomeStore() {
        TestLogin.loginAsSanne()
        val onboarding = Screens.clickAndCollectOnboarding()
        val sheet = { Screens.clickAndCollectStoreSheet(onboarding.get()) }
        waitFor { sheet()?.findViewById<TextView>(R.id.ccSsStoreNameTextView)?.text?.isNotEmpty() == true }
        sheet()!!.findViewById<View>(R.id.ccSsChangeStoreButton).performClick()

        // Robolectric records the started intent without launching it, so the activity is built
        // from that intent.
        val activity = Robolectric.buildActivity(VelviLioActivity::class.java, shadowOf(onboarding.get()).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.velviLioListView)
        waitFor { list.row("Den Haag") != null }
        val row = list.row("Den Haag")
        assertNotNull("the click & collect store is not listed", row)
        (row!!.findViewById<View>(R.id.container) ?: row).performClick()
        activity.findViewById<View>(R.id.velviLioButton).performClick()
        waitFor { activity.isFinishing }

        // 11 is the store id the test expects once the row titled Den Haag is confirmed.
        assertEquals(11, GlobalContext.get().get<StoreManager>().getEffectiveStoreId())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Back in the onboarding: the sheet offers the chosen store.
        onboarding.pause().resume()
        waitFor { sheet()?.findViewById<TextView>(R.id.ccSsStoreNameTextView)?.text?.toString() == "Den Haag" }
        assertEquals("Den Haag", sheet()!!.findViewById<TextView>(R.id.ccSsStoreNameTextView).text.toString())
        assertTrue(sheet()!!.findViewById<View>(R.id.ccSsStartButton).isEnabled)
    }
}
