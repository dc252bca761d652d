package com.pelratro.app.companion.ui.dallabex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelratro.app.companion.BackendRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2.4 (check a price in store): the price checker opens on its introduction; a guest is asked to log in. */
class DallaBexActivityTest : BackendRobolectricTest() {

    @Test
    fun guestIsAskedToLogInFromThePriceChecker() {
        // As the More tab opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), DallaBexActivity::class.java)
            .putExtra("SourceForTracking", "more")
        val activity = Robolectric.buildActivity(DallaBexActivity::class.java, intent).setup().get()
        val header = activity.getString(R.string.DallaBex_Login_Header)
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (shownText(activity.window.decorView, header) == null && System.currentTimeMillis() < deadline)

        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutIntroduction).visibility)
        assertNotNull(shownText(activity.window.decorView, activity.getString(R.string.DallaBex_Login_Header)))
        assertNotNull(shownText(activity.window.decorView, activity.getString(R.string.General_Login)))
    }

    private fun shownText(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }
}
