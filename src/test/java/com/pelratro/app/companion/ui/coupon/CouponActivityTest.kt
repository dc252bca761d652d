package com.pelratro.app.companion.ui.coupon

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.coupon.CouponType
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A coupon of the country's media, shown for the store (the Dutch default store 10). */
class CouponActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun conditionsShownFor(couponId: String): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponActivity::class.java)
            .putExtra("couponTitle", "Coupon").putExtra("couponId", couponId)
            .putExtra("couponType", CouponType.REGULAR_COUPON)
        val activity = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
        val conditions = activity.findViewById<TextView>(R.id.conditionTextView)
        waitFor { !conditions.text.isNullOrEmpty() }
        return conditions.text.toString()
    }

    @Test
    fun showsTheCouponAskedFor() {
        assertEquals("Eén per aankoop, zolang de voorraad strekt", conditionsShownFor("c-nl-coffee"))
    }

    @Test
    fun aCouponOfAnotherStoreGivesWayToTheFirstCoupon() {
        assertEquals("Eén per aankoop, zolang de voorraad strekt", conditionsShownFor("c-nl-oil"))
    }
}
