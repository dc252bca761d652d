/*
 * Opens the price checker as a guest with the NL country and checks that a login prompt replaces
 * the introduction. shownText searches the decor view tree depth-first and returns the first
 * visible TextView with exactly the given text, so the assertions match only text a user could
 * see.
 */
package com.pelratro.app.companion.ui.dallabex

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import app.user.CountryManager
import org.koin.core.context.GlobalContext
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 2.4 (check a price in store): More offers the price checker; a guest is asked to log in. */
class DallaBexActivityTest : BackendRobolectricTest() {

    @Test
    fun guestIsAskedToLogInFromThePriceChecker() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        val activity = Screens.openPriceChecker().get()
        val header = activity.getString(R.string.DallaBex_Login_Header)
        // The prompt appears asynchronously after the activity starts, so the test waits until its
        // header is shown.
        TestLogin.waitFor { shownText(activity.window.decorView, header) != null }

        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutIntroduction).visibility)
        assertNotNull(shownText(activity.window.decorView, activity.getString(R.string.DallaBex_Login_Header)))
        assertNotNull(shownText(activity.window.decorView, activity.getString(R.string.General_Login)))
    }

    private fun shownText(view: View, text: String): TextView? = when {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there instead of
        // descending.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }
}
