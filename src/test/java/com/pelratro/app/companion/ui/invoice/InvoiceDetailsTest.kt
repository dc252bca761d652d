/*
 * Drives the invoice screen under Robolectric as a logged-in user. An activity that handles PDF
 * views is registered so the PDF button has a target. The test finds the first invoice row by
 * scrolling and laying out the list, opens that row's details sheet and checks its document number
 * and two article rows. It then checks that the PDF button starts an intent of type
 * application/pdf. Each step polls with waitFor because the invoices and the details arrive
 * asynchronously.
 */
package com.pelratro.app.companion.ui.invoice

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.invoice.SyneLioDetailsFragment
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2.10: open an invoice's details (its articles) and its PDF. */
class InvoiceDetailsTest : BackendRobolectricTest() {

    /** The first invoice row, scrolled into view as a user would. */
    private fun RecyclerView.firstInvoiceRow(): View? {
        // Each adapter position is scrolled to, then the list is measured and laid out at a fixed
        // 480 by 800 so the RecyclerView binds child views; with no real drawing in the test,
        // childCount would otherwise stay at zero.
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            scrollToPosition(position)
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
            (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.invoiceDate) != null }?.let { return it }
        }
        // Null when the adapter is missing or empty, or when no bound child has an invoiceDate
        // view; the caller's waitFor then tries again.
        return null
    }

    @Test
    fun invoiceDetailsAndPdfOpen() {
        TestLogin.loginAsSanne()
        val app = RuntimeEnvironment.getApplication()
        // Without an activity that matches ACTION_VIEW of application/pdf in the default category,
        // the PDF intent would have no handler to resolve to.
        val viewer = ComponentName(app, "pdf.Viewer")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })

        val activity = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.invoiceRecyclerView)
        var row: View? = null
        // The row is searched again on every poll, since the list only fills once the invoices
        // have loaded.
        TestLogin.waitFor { row = list.firstInvoiceRow(); row != null }
        row!!.performClick()

        var details: SyneLioDetailsFragment? = null
        TestLogin.waitFor {
            // The details sheet is a child fragment, so the child managers of every top-level
            // fragment are searched. The wait ends only when its article list holds two items,
            // which also shows that the details finished loading.
            details = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SyneLioDetailsFragment>().firstOrNull()
            details?.dialog?.findViewById<RecyclerView>(R.id.syneLioArticleRecyclerView)?.adapter?.itemCount == 2
        }
        val sheet = details!!.requireDialog()
        assertEquals("INV-2001", sheet.findViewById<TextView>(R.id.syneLioDocumentNumber).text.toString())
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.syneLioArticleRecyclerView).adapter!!.itemCount)

        sheet.findViewById<View>(R.id.syneLioOpenPdfButton).performClick()
        // The intent the PDF button started is taken from the activity; a null here means no
        // activity was started.
        val pdf = Screens.nextStartedActivity(activity)
        assertNotNull("the PDF was not opened", pdf)
        assertEquals("application/pdf", pdf!!.type)
    }
}
