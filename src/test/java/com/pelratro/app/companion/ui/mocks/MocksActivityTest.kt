package com.pelratro.app.companion.ui.mocks

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.14: the mocks screen lists the mocks and filters them by the typed text. */
class MocksActivityTest : KoinRobolectricTest() {

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50)
    }

    @Test
    fun listsMocksAndFiltersThem() {
        val activity = Robolectric.buildActivity(MocksActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.mocksList)
        val all = list.adapter!!.itemCount

        assertTrue("no mocks listed", all > 0)

        activity.findViewById<EditText>(R.id.inputLayoutSearchMock).setText("no-such-mock-name")
        settle()
        assertTrue("filter kept every mock", list.adapter!!.itemCount < all)
    }
}
