package app.velvilio

import com.pelratro.app.companion.TestLogin.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job: pick the home store from the stores the backend lists for the country. */
class StoreSelectionTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun RecyclerView.row(title: String): View? {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 2000)
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() == title }
    }

    @Test
    fun aTappedStoreBecomesTheHomeStore() {
        val controller = Robolectric.buildActivity(VelviLioActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.velviLioListView)
        waitFor { list.row("Utrecht") != null }

        val row = list.row("Utrecht")
        assertNotNull("the backend's store is not listed", row)
        (row!!.findViewById<View>(R.id.container) ?: row).performClick()
        activity.findViewById<View>(R.id.velviLioButton).performClick()
        waitFor { activity.isFinishing }

        assertEquals(21, GlobalContext.get().get<StoreManager>().getEffectiveStoreId())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(21, shadowOf(activity).resultIntent.getIntExtra("id", 0))
    }
}
