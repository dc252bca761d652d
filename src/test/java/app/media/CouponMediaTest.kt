package app.media

import app.storage.MediaStorage
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.coupon.CouponController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Coupons: the store's coupons come from the media service and each one gets its validity label. */
class CouponMediaTest : StandInApiTest() {

    private fun repository() = MediaRepository(api(MediaService::class.java), MediaStorage(RuntimeEnvironment.getApplication()))

    @Test
    fun loadsTheCountrysCouponsAndLabelsThem() = runBlocking {
        val media = repository().load(MediaRequestData(null, "de", null)).getOrThrow()
        val coupons = media.coupons!!
        assertEquals(listOf("Coffee beans 10% off", "Olive oil 2 for 1"), coupons.map { it.title })
        // Each loaded item gets its own local id
        assertTrue(coupons.all { it.id != null } && coupons[0].id != coupons[1].id)
        // The first coupon is available for store 10 but not for store 11.
        assertTrue(coupons.first().isAvailableForStore(10) && !coupons.first().isAvailableForStore(11))
        val controller = CouponController(coupons.first(), RuntimeEnvironment.getApplication())
        assertEquals(stub.baseUrl() + "media/de/coupon-coffee-barcode.png", controller.barcodeImage)
        assertNotNull(controller.validityLabel)
    }

    @Test
    fun aFailedRequestIsAFailure() = runBlocking {
        stub.stop()
        assertTrue(repository().load(MediaRequestData(null, "de", null)).isFailure)
    }
}
