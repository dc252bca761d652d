/*
 * Creates a CouponViewModel whose only dependency, a MediaManager, is resolved from the Koin
 * scope. The parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.coupon.CouponViewModel
import app.user.MediaManager

object CardViewModelRegistrar : Function2<Scope, ParametersHolder, CouponViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = CouponViewModel(mediaManager = factoryScope.get(MediaManager::class, null, null))
}
