/*
 * Checks that the click & collect basket, the fragment tagged CalnoNexFragment, shows its
 * suggestions sheet with exactly one row whose texts include the expected article. The country
 * code is set before login. basket and suggestions are lambdas, so each read looks up the current
 * fragment view instead of keeping a stale one.
 */
package app.suggestions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import com.pelratro.app.companion.Screens.texts

/** The click & collect basket suggests what the customer buys often (her recently bought list). */
class BasketSuggestionsTest : BackendRobolectricTest() {

    @Test
    fun theBasketSuggestsTheCustomersUsualArticles() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        TestLogin.loginAsSanne()
        val activity = Screens.startClickAndCollect()
        val basket = { activity.supportFragmentManager.findFragmentByTag("CalnoNexFragment")?.view }
        val suggestions = { basket()?.findViewById<RecyclerView>(R.id.suggestionsRecyclerView) }
        waitFor { (suggestions()?.adapter?.itemCount ?: 0) > 0 }

        assertTrue(basket()!!.findViewById<View>(R.id.suggestionsBottomSheet).isShown)
        assertEquals(1, suggestions()!!.adapter!!.itemCount)
        // Lays the list out before reading its first child, since RecyclerView has no children
        // before layout.
        val row = suggestions()!!.apply { measure(0, 0); layout(0, 0, 1080, 800) }.getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).contains("Appelsap 1 l"))
    }
}
