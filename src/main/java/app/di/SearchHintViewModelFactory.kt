package app.di

import app.search2.SearchHintManager
import app.search2.SearchHintViewModel
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop2.WebshopApi

/**
 * Everything comes from scope and no caller parameters are read. The user, country and store
 * managers are the same types the login and invoice view models receive.
 */
object SearchHintViewModelFactory : Function2<qh.a, nh.a, SearchHintViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): SearchHintViewModel {
        return SearchHintViewModel(
            webShopApi = scope.e<WebshopApi>(WebshopApi::class, null, null),
            searchHintManager = scope.e<SearchHintManager>(SearchHintManager::class, null, null),
            userManager = scope.e<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            countryManager = scope.e<CountryManager>(CountryManager::class, null, null),
            storeManager = scope.e<StoreManager>(StoreManager::class, null, null)
        )
    }
}
