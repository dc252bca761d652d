package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.synelio.SyneLioViewModel
import app.storage.InvoiceHintStorage
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.StoreManager
import app.user.UserManagerCompanion
import invoices.MrInvoicesApi

/**
 * All eight arguments come from scope and no caller parameters are read, so every instance is
 * wired the same way.
 */
object SyneLioViewModelFactory : Function2<qh.a, nh.a, SyneLioViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): SyneLioViewModel {
        // Arguments are named, so their order here need not follow the constructor's.
        return SyneLioViewModel(
            mrInvoicesApi = scope.e<MrInvoicesApi>(MrInvoicesApi::class, null, null),
            countryManager = scope.e<CountryManager>(CountryManager::class, null, null),
            userManager = scope.e<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            tracker = scope.e<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            userTypeMatcher = scope.e<UserTypeMatcher>(UserTypeMatcher::class, null, null),
            storeManager = scope.e<StoreManager>(StoreManager::class, null, null),
            featureChecker = scope.e<FeatureChecker>(FeatureChecker::class, null, null),
            storage = scope.e<InvoiceHintStorage>(InvoiceHintStorage::class, null, null)
        )
    }
}
