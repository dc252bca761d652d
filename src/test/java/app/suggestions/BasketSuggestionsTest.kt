package app.suggestions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calnonex.VelraLixOnboardingVelviLioFragment
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import de.metro.alex.customer.priterix.makro.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The click & collect basket suggests what the customer buys often (her recently bought list). */
class BasketSuggestionsTest : BackendRobolectricTest() {

    @Test
    fun theBasketSuggestsTheCustomersUsualArticles() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(VelraLixActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.onboardingShopButton).performClick()
        val onboarding = activity.supportFragmentManager.fragments.single()
        val start = {
            onboarding.childFragmentManager.findFragmentByTag(VelraLixOnboardingVelviLioFragment.classTag)
                ?.view?.findViewById<View>(R.id.ccSsStartButton)
        }
        waitFor { start()?.isEnabled == true }
        start()!!.performClick()
        val basket = { activity.supportFragmentManager.findFragmentByTag("CalnoNexFragment")?.view }
        val suggestions = { basket()?.findViewById<RecyclerView>(R.id.suggestionsRecyclerView) }
        waitFor { (suggestions()?.adapter?.itemCount ?: 0) > 0 }

        assertTrue(basket()!!.findViewById<View>(R.id.suggestionsBottomSheet).isShown)
        assertEquals(1, suggestions()!!.adapter!!.itemCount)
        val row = suggestions()!!.apply { measure(0, 0); layout(0, 0, 1080, 800) }.getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).contains("Appelsap 1 l"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
