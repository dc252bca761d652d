package com.pelratro.app.companion.ui.invoice

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.10: the invoice list shows every invoice by month, loading the stand-in's second page as the user reaches the end. */
class InvoiceListTest : BackendRobolectricTest() {

    /** The texts the list draws with views of [id]. */
    private fun RecyclerView.texts(id: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 4000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun allInvoicesAreListedByMonth() {
        TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.invoiceRecyclerView)
        TestLogin.waitFor { list.texts(R.id.invoiceDate).size == 3 }

        assertEquals(3, list.texts(R.id.invoiceDate).size)
        assertEquals(listOf("December 2026", "November 2026", "October 2026"), list.texts(R.id.headerMonth))
        // Each row names its type: October's is a return.
        val types = list.texts(R.id.invoiceType).map { it.substringAfter("| ") }
        assertEquals(listOf(R.string.Invoices_Type_INVOICE, R.string.Invoices_Type_INVOICE, R.string.Invoices_Type_RETURN).map { activity.getString(it) }, types)
    }
}
