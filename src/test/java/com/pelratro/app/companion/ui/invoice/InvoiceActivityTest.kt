package com.pelratro.app.companion.ui.invoice

import android.view.View
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import stubs.backend.BackendStub

/** Job 2.10: the invoice list asks a signed-out user to log in first. */
class InvoiceActivityTest : KoinRobolectricTest() {

    @Test
    fun signedOutUserIsAskedToLogIn() {
        val backend = BackendStub.start().pointAppAt()
        val activity = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginHint).visibility)
        backend.stop()
    }
}
