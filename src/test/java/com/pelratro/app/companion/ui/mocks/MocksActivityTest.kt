/*
 * Checks that the mocks screen lists mocks, that the search field narrows the list, and what a
 * mock row shows. listFilteredBy opens the screen, waits for the adapter to fill and records the
 * count. It then types the text and waits until fewer rows remain. The second test expands the
 * first group row and reads the mock row below it, laying the list out at a fixed size so the
 * holders are bound.
 */
package com.pelratro.app.companion.ui.mocks

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.14: the mocks screen lists the mocks and filters them by the typed text. */
class MocksActivityTest : KoinRobolectricTest() {

    /** Opens the mocks screen, checks that it lists mocks, types the text and gives the list once it has narrowed. */
    private fun listFilteredBy(text: String): RecyclerView {
        val activity = Robolectric.buildActivity(MocksActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mocksList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val all = list.adapter!!.itemCount

        assertTrue("no mocks listed", all > 0)

        activity.findViewById<EditText>(R.id.inputLayoutSearchMock).setText(text)
        // The assertion below gives a named failure if this wait ended without the list narrowing.
        waitFor { list.adapter!!.itemCount < all }
        assertTrue("filter kept every mock", list.adapter!!.itemCount < all)
        return list
    }

    @Test
    fun listsMocksAndFiltersThem() {
        // Any text no mock matches will do, since the helper only asserts that the count dropped;
        // an empty list passes.
        listFilteredBy("no-such-mock-name")
    }

    @Test
    fun rowShowsTheMocksTagAboveItsUrl() {
        val list = listFilteredBy("/companion-store/v1/stores")
        // Idles the main looper, then measures and lays the list out at 1080 by 1920 so the holder
        // at that position is bound; !! fails the test if it is not.
        fun row(position: Int): View {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        row(0).performClick() // opens the STORES group

        val mock = row(1)
        // The title shows the tag that the search matched, while the url field shows a different
        // path for the same mock.
        assertEquals("/companion-store/v1/stores", mock.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("/stores/v1/store", mock.findViewById<TextView>(R.id.url).text.toString())
    }
}
