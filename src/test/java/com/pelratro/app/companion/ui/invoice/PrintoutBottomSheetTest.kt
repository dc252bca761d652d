/*
 * Checks that the invoice list shows a printout bottom sheet to the logged-in user, and that the
 * sheet's action button turns the paper printout setting off, read back from the settings manager.
 */
package com.pelratro.app.companion.ui.invoice

import androidx.databinding.DataBindingUtil
import app.invoice.PrintoutBottomSheet
import app.ui.binding.InvoicePrintoutFragmentBinding
import app.user.InvoiceSettingsManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Job 2.10: the invoice list offers to stop the paper printout at the till; accepting turns it off. */
class PrintoutBottomSheetTest : BackendRobolectricTest() {

    @Test
    fun paperPrintoutIsTurnedOff() {
        TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        var sheet: PrintoutBottomSheet? = null
        // The sheet is a child fragment of a top-level fragment, so each poll searches every child
        // manager until the sheet's view exists.
        TestLogin.waitFor {
            sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<PrintoutBottomSheet>().firstOrNull()
            sheet?.view != null
        }
        DataBindingUtil.getBinding<InvoicePrintoutFragmentBinding>(sheet!!.requireView())!!.actionButton.performClick()

        val settings = get<InvoiceSettingsManager>(InvoiceSettingsManager::class.java)
        TestLogin.waitFor { runBlocking { settings.getIsEnabledSettings() }.getOrNull()?.printout == false }
        // getOrThrow makes a failed read fail the test with its own error rather than comparing
        // against null.
        assertEquals(false, runBlocking { settings.getIsEnabledSettings() }.getOrThrow().printout)
    }
}
