/*
 * Despite the name, this builds a LoginViewModel: the login source string comes from the caller's
 * first definition parameter, and eight collaborators, from the user and token managers to the
 * SolvaLiaRepository, are resolved from the calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.PkceHelper
import app.login.LoginViewModel
import app.solvalia.SolvaLiaRepository
import app.user.AddressManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.TokenManager
import app.user.UserManagerCompanion

object ProfileViewModelFactory : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        // The PkceHelper is passed under the parameter name base64 and the AnalyticsTracker as
        // trackingClient; resolution fails if the first parameter is missing or not a String.
        return LoginViewModel(
            source = parameters.component1<String>(),
            userManager = scope.get<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            trackingClient = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            countryManager = scope.get<CountryManager>(CountryManager::class, null, null),
            base64 = scope.get<PkceHelper>(PkceHelper::class, null, null),
            tokenManager = scope.get<TokenManager>(TokenManager::class, null, null),
            addressManager = scope.get<AddressManager>(AddressManager::class, null, null),
            storeManager = scope.get<StoreManager>(StoreManager::class, null, null),
            solvaLiaRepository = scope.get<SolvaLiaRepository>(SolvaLiaRepository::class, null, null)
        )
    }
}
