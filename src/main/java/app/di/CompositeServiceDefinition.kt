/*
 * Resolves four collaborators from the Koin scope and passes them positionally to a new
 * SearchManager, ignoring any injection-time parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.CountryManager
import app.user.SearchManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop2.WebshopApi

internal object CompositeServiceDefinition : Function2<Scope, ParametersHolder, SearchManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchManager {
        val webshopApi: WebshopApi = p1.get(WebshopApi::class, null, null)
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.get(StoreManager::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.get(UserManagerCompanion::class, null, null)
        // The arguments are positional, so this order has to follow the SearchManager
        // constructor's parameter order.
        return SearchManager(
            webshopApi,
            countryManager,
            storeManager,
            userManagerCompanion
        )
    }
}
