/*
 * Builds coupons from JSON whose dates are day offsets from today, then checks the validity label
 * CouponController derives and its refusal of a coupon with no title. coupon varies only the dates
 * and the title; label wraps a coupon in a controller with the Robolectric application context.
 */
package com.pelratro.app.companion.ui.coupon

import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.media.models.Media
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Coupons: the validity label follows the coupon's dates, and an incomplete coupon is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CouponControllerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * start and end are day offsets from today, so (-3, 0) began three days ago and ends today; a
     * null title is written as the bare JSON null, not as a quoted string.
     */
    private fun coupon(start: Int, end: Int, title: String? = "Ten percent off"): Media.Coupon {
        val today = LocalDate.now()
        val json = """{"title":${title?.let { "\"$it\"" }},"image":"i.png","barcode-image":"b.png",
            "conditions":"One per customer","start-date":"${today.plusDays(start)}","end-date":"${today.plusDays(end)}"}"""
        return Gson().fromJson(json, Media.Coupon::class.java)
    }

    private fun label(start: Int, end: Int) = CouponController(coupon(start, end), context).validityLabel

    @Test
    fun labelsValidityFromTheDates() {
        // An end date of today still counts as valid today, while an end date of yesterday is
        // expired whatever the start.
        assertEquals("Valte tro state valid today", label(-3, 0))
        assertEquals("Valte tro state expired", label(-3, -1))
        assertTrue(label(1, 5).startsWith("Valte tro state available from: "))
        assertEquals("Valte tro state valid: 3 Days", label(-1, 2))
    }

    @Test(expected = CouponController.CouponControllerException::class)
    fun refusesACouponWithoutTitle() {
        CouponController(coupon(-1, 2, title = null), context)
    }
}
