package com.pelratro.app.companion.ui.coupon

import com.pelratro.app.companion.TestLogin.waitFor
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.directions.MediaCarouselAdapter
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.data.services.media.models.Media
import com.pelratro.app.companion.ui.home.LoopingViewPager
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A coupon of the country's media, tapped in home's carousel and shown for the store (the Dutch default store 10). */
class CouponActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun conditionsShownFor(couponTitle: String): String {
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val list = Screens.homeList(shell)
        val carousel = { Screens.homeRow(list) { it as? LoopingViewPager } }
        // The banner and the three coupons, once their images have loaded, with the loop's two end copies.
        waitFor { carousel()?.adapter?.count == 6 }
        val pager = carousel()!!
        val items = (pager.adapter as MediaCarouselAdapter).items
        pager.setCurrentItem(items.indexOfFirst { (it.media as? Media.Coupon)?.title == couponTitle } + 1, false)
        pager.children.single { it.left == pager.scrollX }.findViewById<View>(R.id.image).performClick()

        val activity = Robolectric.buildActivity(CouponActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        val conditions = activity.findViewById<TextView>(R.id.conditionTextView)
        waitFor { !conditions.text.isNullOrEmpty() }
        return conditions.text.toString()
    }

    @Test
    fun showsTheTappedCoupon() {
        assertEquals("Eén stuk per klant", conditionsShownFor("Belegen kaas 20% korting"))
    }

    @Test
    fun aCouponOfAnotherStoreGivesWayToTheFirstCoupon() {
        assertEquals("Eén per aankoop, zolang de voorraad strekt", conditionsShownFor("Olijfolie 2 halen, 1 betalen"))
    }
}
