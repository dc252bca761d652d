package app.di

import app.analytics.AnalyticsTracker
import app.companion.PkceHelper
import app.login.LoginViewModel
import app.solvalia.SolvaLiaRepository
import app.user.AddressManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.TokenManager
import app.user.UserManagerCompanion

/**
 * Despite the file name, this builds LoginViewModel. Only companionType comes from the caller; the
 * other eight arguments come from scope.
 */
object ProfileViewModelFactory : Function2<qh.a, nh.a, LoginViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): LoginViewModel {
        // companionType is read from the first parameter, so callers must pass a String when they
        // request this view model.
        return LoginViewModel(
            companionType = parameters.a<String>(),
            userManager = scope.e<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            analyticsTracker = scope.e<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            countryManager = scope.e<CountryManager>(CountryManager::class, null, null),
            pkceHelper = scope.e<PkceHelper>(PkceHelper::class, null, null),
            tokenManager = scope.e<TokenManager>(TokenManager::class, null, null),
            addressManager = scope.e<AddressManager>(AddressManager::class, null, null),
            storeManager = scope.e<StoreManager>(StoreManager::class, null, null),
            solvaLiaRepository = scope.e<SolvaLiaRepository>(SolvaLiaRepository::class, null, null)
        )
    }
}
