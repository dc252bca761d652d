/*
 * Builds the HomeFragmentViewModel from thirteen services resolved out of the Koin scope. Among
 * them are the user, shopping-allowance, sign-up, country, kickback, push, media, store and
 * order-list managers, DebugPreferences, the AnalyticsTracker and a Glide RequestManager. No
 * call-time parameters are read.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.home.HomeFragmentViewModel
import allowance.ShoppingAllowanceManager
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.KickbackManager
import app.user.MediaManager
import app.user.NativeSignUpManager
import app.user.OrderListsManager
import app.user.PushRegistrationManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.bumptech.glide.RequestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThirteenDependencyViewModelFactory : (Scope, ParametersHolder) -> HomeFragmentViewModel {
    /**
     * Arguments are positional, so this list must keep the constructor's order. If any of the
     * thirteen types has no definition in the scope, get throws and no view model is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        HomeFragmentViewModel(scope.get<UserManagerCompanion>(), scope.get<ShoppingAllowanceManager>(),
                scope.get<NativeSignUpManager>(), scope.get<CountryManager>(), scope.get<DebugPreferences>(),
                scope.get<UserTypeMatcher>(), scope.get<KickbackManager>(), scope.get<PushRegistrationManager>(),
                scope.get<MediaManager>(), scope.get<StoreManager>(), scope.get<OrderListsManager>(),
                scope.get<AnalyticsTracker>(), scope.get<RequestManager>())
}
