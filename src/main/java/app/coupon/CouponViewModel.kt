/*
 * Loads one coupon from the media data for the current store and hands it to the UI as a
 * CouponController, while reporting coupon screen opens and closes to analytics. Callers subscribe
 * to three relays: one carrying the controller, one asking the view to dismiss, and one carrying
 * load errors. Open and close only track events.
 */
package app.coupon

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.user.MediaManager
import app.user.StoreManager
import com.pelratro.app.companion.ui.coupon.CouponController
import kotlinx.coroutines.launch
import com.jakewharton.rxrelay2.PublishRelay
import org.koin.core.component.inject

class CouponViewModel(
    private val mediaManager: MediaManager
) : BaseViewModel() {
    val couponSubject: PublishRelay<CouponController> = PublishRelay.create()
    val dismissSubject: PublishRelay<Unit> = PublishRelay.create()
    val errorSubject: PublishRelay<Throwable> = PublishRelay.create()

    private val store: StoreManager by inject()

    private val analytics: AnalyticsTracker by inject()

    fun open() {
        trackOpen()
    }

    fun close() {
        trackClose()
    }

    /**
     * Runs inside launch, and results arrive only through the relays, never as a return value.
     */
    fun loadCouponById(couponType: CouponType, couponId: String, context: Context) {
        launch {
            mediaManager.getMedia()
                .onSuccess {
                    val coupons = when (couponType) {
                        CouponType.PERSONALIZED_COUPON -> it?.personalizedCoupons
                        CouponType.REGULAR_COUPON -> it?.coupons
                    }
                    // The store filter runs before the id match, so a coupon with the right id
                    // that is not available for the stored store is treated as not found.
                    var coupon = coupons
                        ?.filter { it.isAvailableForStore(store.getStoredStoreId()) }
                        ?.firstOrNull { it.id == couponId }

                    // Firstly try to get the corresponding coupon with given id
                    // If the coupon is not found by id
                    // just get the first coupon from the list of regular coupons
                    if (coupon == null) {
                        // This fallback ignores both the store filter and couponType, and coupon
                        // stays null when there are no regular coupons.
                        coupon = it?.coupons?.firstOrNull()
                    }

                    // A CouponControllerException from building the controller turns into a
                    // dismiss signal instead of reaching errorSubject. Other exceptions are not
                    // caught here.
                    try {
                        couponSubject.accept(CouponController(coupon, context))
                    }
                    catch (exception: CouponController.CouponControllerException) {
                        logErrorForObject(exception, this@CouponViewModel, "loadCouponById")
                        /* Dismiss the coupon fragment */
                        dismissSubject.accept(Unit)
                    }
                }
                .onFailure {
                    logErrorForObject(it, this@CouponViewModel, "loadCouponById")
                    errorSubject.accept(it)
                }
        }
    }

    /* Track Methods */

    private fun trackOpen() {
        analytics.trackEvent("Feature.Open", EventParams("name", "coupon"))
        analytics.trackViewAppear("coupon")
    }

    private fun trackClose() {
        // Close reports in reverse order to open: view disappear first, then the feature event.
        analytics.trackViewDisappear("coupon")
        analytics.trackEvent("Feature.Close", EventParams("name", "coupon"))
    }
}
