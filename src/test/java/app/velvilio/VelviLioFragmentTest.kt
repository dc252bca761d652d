package app.velvilio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Job 2.6: choose a store from the selector list; the choice is kept and handed back. */
class VelviLioFragmentTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start().pointAppAt()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun chosenStoreIsKeptAndReturned() {
        val controller = Robolectric.buildActivity(VelviLioActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.velviLioListView)
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(480), exactly(2000))
        list.layout(0, 0, 480, 2000)

        val titles = (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() }
        titles.getValue("Utrecht").performClick()
        activity.findViewById<View>(R.id.velviLioButton).performClick()
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK }

        assertEquals(31, GlobalContext.get().get<StoreManager>().getEffectiveStoreId())
        assertEquals(31, shadowOf(activity).resultIntent.getIntExtra("id", -1))
    }
}
