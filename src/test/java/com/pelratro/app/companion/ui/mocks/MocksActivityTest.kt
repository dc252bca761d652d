package com.pelratro.app.companion.ui.mocks

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.14: the mocks screen lists the mocks and filters them by the typed text. */
class MocksActivityTest : KoinRobolectricTest() {

    @Test
    fun listsMocksAndFiltersThem() {
        val activity = Robolectric.buildActivity(MocksActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mocksList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val all = list.adapter!!.itemCount

        assertTrue("no mocks listed", all > 0)

        activity.findViewById<EditText>(R.id.inputLayoutSearchMock).setText("no-such-mock-name")
        waitFor { list.adapter!!.itemCount < all }
        assertTrue("filter kept every mock", list.adapter!!.itemCount < all)
    }
}
