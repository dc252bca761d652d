/*
 * Builds a SearchHintViewModel from five scope dependencies: the WebshopApi, SearchHintManager,
 * UserManagerCompanion, CountryManager and StoreManager. No definition parameters are read, so
 * each needs a default, unqualified definition in the calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search2.SearchHintManager
import app.search2.SearchHintViewModel
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop2.WebshopApi

object SearchHintViewModelFactory : Function2<Scope, ParametersHolder, SearchHintViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchHintViewModel {
        // WebshopApi is handed over as webshopMarsService; every argument is named, so reordering
        // these lines does not change the wiring.
        return SearchHintViewModel(
            webshopMarsService = scope.get<WebshopApi>(WebshopApi::class, null, null),
            searchHintManager = scope.get<SearchHintManager>(SearchHintManager::class, null, null),
            userManagerCompanion = scope.get<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            countryManager = scope.get<CountryManager>(CountryManager::class, null, null),
            storeManager = scope.get<StoreManager>(StoreManager::class, null, null)
        )
    }
}
