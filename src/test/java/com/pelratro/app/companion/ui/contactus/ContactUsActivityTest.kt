package com.pelratro.app.companion.ui.contactus

import android.content.Intent
import android.widget.TextView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.12: contact customer support. */
class ContactUsActivityTest : BackendRobolectricTest() {

    @Test
    fun showsThePhoneNumberAndWritesAnEmail() {
        koin.global.GlobalKoinHolder.get().koin.get<app.user.CountryManager>().setCountryCode("DE")
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        val phone = activity.findViewById<TextView>(R.id.contactUsPhoneNumberTextView).text
        assertTrue("no phone number shown", phone.isNotBlank())
        activity.findViewById<android.view.View>(R.id.contactUsPhoneContainer).performClick()
        assertEquals("tel:$phone", Screens.nextStartedActivity(activity)?.data.toString())

        activity.findViewById<android.view.View>(R.id.contactUsSendEmailButton).performClick()

        val email = Screens.nextStartedActivity(activity)
        assertNotNull("no e-mail app asked for", email)
        val inner = email!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: email
        assertEquals(Intent.ACTION_SENDTO, inner.action)
        assertEquals("mailto:", inner.data.toString())
    }
}
