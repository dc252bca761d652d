package com.pelratro.app.companion.ui.coupon

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.coupon.CouponType
import app.user.CountryManager
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** A coupon of the country's media, shown for the store (the Dutch default store 10). */
class CouponActivityTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start().pointAppAt()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @After
    fun stopBackend() { backend.stop() }

    private fun conditionsShownFor(couponId: String): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), CouponActivity::class.java)
            .putExtra("couponTitle", "Coupon").putExtra("couponId", couponId)
            .putExtra("couponType", CouponType.REGULAR_COUPON)
        val activity = Robolectric.buildActivity(CouponActivity::class.java, intent).setup().get()
        val conditions = activity.findViewById<TextView>(R.id.conditionTextView)
        val deadline = System.currentTimeMillis() + 10_000
        while (conditions.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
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
