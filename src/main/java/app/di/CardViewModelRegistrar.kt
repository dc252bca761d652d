package app.di

import app.coupon.CouponViewModel
import app.user.MediaManager

/**
 * Only MediaManager is looked up, and parameters is ignored. Each call builds a new
 * CouponViewModel.
 */
object CardViewModelRegistrar : Function2<qh.a, nh.a, CouponViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = CouponViewModel(mediaManager = factoryScope.e(MediaManager::class, null, null))
}
