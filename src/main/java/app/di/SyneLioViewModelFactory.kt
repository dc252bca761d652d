/*
 * Builds a SyneLioViewModel from eight scope dependencies, among them the MrInvoicesApi, the user
 * and store managers, a FeatureChecker and InvoiceHintStorage; definition parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.synelio.SyneLioViewModel
import app.storage.InvoiceHintStorage
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.StoreManager
import app.user.UserManagerCompanion
import invoices.MrInvoicesApi

object SyneLioViewModelFactory : Function2<Scope, ParametersHolder, SyneLioViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyneLioViewModel {
        // Several arguments are named differently from their types: MrInvoicesApi as service,
        // AnalyticsTracker as trackingClient, FeatureChecker as featureAvailability and
        // InvoiceHintStorage as preferences. All eight need default definitions in the scope.
        return SyneLioViewModel(
            service = scope.get<MrInvoicesApi>(MrInvoicesApi::class, null, null),
            countryManager = scope.get<CountryManager>(CountryManager::class, null, null),
            userManagerCompanion = scope.get<UserManagerCompanion>(UserManagerCompanion::class, null, null),
            trackingClient = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            userTypeMatcher = scope.get<UserTypeMatcher>(UserTypeMatcher::class, null, null),
            storeManager = scope.get<StoreManager>(StoreManager::class, null, null),
            featureAvailability = scope.get<FeatureChecker>(FeatureChecker::class, null, null),
            preferences = scope.get<InvoiceHintStorage>(InvoiceHintStorage::class, null, null)
        )
    }
}
