package com.pelratro.app.companion.ui.coupon

import com.pelratro.app.companion.TestLogin.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.directions.MediaCarouselAdapter
import app.media.MediaRepository
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.services.media.models.Media
import com.pelratro.app.companion.ui.home.LoopingViewPager
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A coupon of the country's media, tapped in home's carousel and shown for the user's store (a guest's is the Dutch default store 10, Sanne's 20). */
class CouponActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    /** Waits until the carousel lists the coupons [listed], taps [couponTitle] and gives back the coupon screen's title and conditions. */
    private fun couponShownFor(couponTitle: String, listed: List<String>): Pair<String, String> {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val list = Screens.homeList(shell)
        // Each media fetch gives the coupons new ids; the coupon screen looks the tapped id up in the last fetch.
        val fetched = { GlobalContext.get().get<MediaRepository>().getValue()?.coupons?.map { it.id }.orEmpty() }
        val coupons = { pager: LoopingViewPager -> (pager.adapter as MediaCarouselAdapter).items.mapNotNull { it.media as? Media.Coupon } }
        // The row's pager that lists them (a row being replaced keeps its old pager a while).
        val carousel = { Screens.homeRow(list) { (it as? LoopingViewPager)?.takeIf { p -> coupons(p).map { it.title } == listed && fetched().containsAll(coupons(p).map { it.id }) } } }
        waitFor { carousel() != null }
        assertNotNull("the carousel does not list $listed as last fetched", carousel())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the pager lays out the pages of the new list
        val pager = carousel()!!
        val items = (pager.adapter as MediaCarouselAdapter).items
        pager.setCurrentItem(items.indexOfFirst { (it.media as? Media.Coupon)?.title == couponTitle } + 1, false)
        pager.children.single { it.left == pager.scrollX }.findViewById<View>(R.id.image).performClick()

        val activity = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        val conditions = activity.findViewById<TextView>(R.id.conditionTextView)
        waitFor { !conditions.text.isNullOrEmpty() }
        return activity.supportActionBar!!.title.toString() to conditions.text.toString()
    }

    @Test
    fun aGuestSeesTheCouponsOfStore10AndOpensTheTappedOne() {
        assertEquals("Belegen kaas 20% korting" to "Eén stuk per klant",
            couponShownFor("Belegen kaas 20% korting", listOf("Koffiebonen 10% korting", "Belegen kaas 20% korting")))
    }

    @Test
    fun sanneSeesTheCouponsOfStore20AndOpensTheTappedOne() {
        TestLogin.loginAsSanne()
        assertEquals("Olijfolie 2 halen, 1 betalen" to "Alleen in deelnemende vestigingen",
            couponShownFor("Olijfolie 2 halen, 1 betalen", listOf("Koffiebonen 10% korting", "Olijfolie 2 halen, 1 betalen")))
    }
}
