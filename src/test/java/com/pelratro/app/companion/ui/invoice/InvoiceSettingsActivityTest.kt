/*
 * Opens the invoice settings screen as a logged-in user and maps each row's label text to its
 * switch. The test turns the printout switch off and waits until the settings manager reads
 * printout as false. It then reopens the screen to check that the switch comes back off. Rows are
 * looked up by their localized label, not by binding slot, so the test does not depend on which
 * slot shows which setting.
 */
package com.pelratro.app.companion.ui.invoice

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.InvoiceSettingsBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import app.user.InvoiceSettingsManager
import kotlinx.coroutines.runBlocking
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Job 2.10: change the invoice settings (paper printout, e-mail notification). */
class InvoiceSettingsActivityTest : BackendRobolectricTest() {

    /** The settings screen once loaded: each label with the switch of its row. */
    private fun open(): Map<String, SwitchMaterial> {
        // Every call builds a fresh activity, so the second open() reads the settings again
        // instead of reusing the first screen's state.
        val activity = Robolectric.buildActivity(InvoiceSettingsActivity::class.java).setup().get()
        val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container)!!
        val b = DataBindingUtil.getBinding<InvoiceSettingsBinding>(fragment.requireView())!!
        // The wait lasts at least two seconds and then until the progress bar is not visible. This
        // keeps a bar that has not appeared yet from being taken as loading already done.
        val until = System.currentTimeMillis() + 2_000
        TestLogin.waitFor { System.currentTimeMillis() > until && b.progressBar.visibility != View.VISIBLE }
        return mapOf(b.primaryText.text.toString() to b.switchPrimary, b.secondaryText.text.toString() to b.switchSecondary)
    }

    /**
     * Resolves a string resource against the application, matching the label text the rows show.
     */
    private fun label(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun paperPrintoutIsSwitchedOff() {
        TestLogin.loginAsSanne()
        val rows = open()
        val printout = rows.getValue(label(R.string.Invoices_Settings_Printout))
        assertTrue("printout is on at the stand-in", printout.isChecked)
        // The NL configuration offers no e-mail notification setting: its row stays hidden.
        assertEquals(View.GONE, rows.getValue(label(R.string.Invoices_Settings_EmailNotification)).visibility)
        // The click toggles the switch; the saved value is then polled from the manager, because
        // saving happens asynchronously.
        printout.performClick()
        val settings = get<InvoiceSettingsManager>(InvoiceSettingsManager::class.java)
        // getIsEnabledSettings gives a Result; getOrNull turns a failed read into null, so polling
        // goes on until a successful read shows printout off.
        TestLogin.waitFor { runBlocking { settings.getIsEnabledSettings() }.getOrNull()?.printout == false }

        assertFalse("printout change not kept", open().getValue(label(R.string.Invoices_Settings_Printout)).isChecked)
    }
}
