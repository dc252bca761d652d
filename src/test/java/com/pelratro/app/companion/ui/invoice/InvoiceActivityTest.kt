package com.pelratro.app.companion.ui.invoice

import android.view.View
import com.pelratro.app.companion.BackendRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.10: the invoice list asks a signed-out user to log in first. */
class InvoiceActivityTest : BackendRobolectricTest() {

    @Test
    fun signedOutUserIsAskedToLogIn() {
        val activity = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginHint).visibility)
    }
}
