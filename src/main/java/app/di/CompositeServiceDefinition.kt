package app.di

import app.user.CountryManager
import app.user.SearchManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop2.WebshopApi
import df.p_2

internal object CompositeServiceDefinition : p_2<qh.a, nh.a, SearchManager> {
    override fun invoke(p1: qh.a, p2: nh.a): SearchManager {
        val webshopApi: WebshopApi = p1.e(WebshopApi::class, null, null)
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.e(StoreManager::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.e(UserManagerCompanion::class, null, null)
        // Positional arguments: the order must match the SearchManager constructor (webshopApi,
        // countryManager, storeManager, userManagerCompanion).
        return SearchManager(
            webshopApi,
            countryManager,
            storeManager,
            userManagerCompanion
        )
    }
}
