/*
 * Builds a ShowAllowanceViewModel from four collaborators that the Koin scope resolves, among them
 * a BarcodeEncoder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import allowance.ShowAllowanceViewModel
import app.analytics.AnalyticsTracker
import app.companion.BarcodeEncoder
import app.user.CountryManager
import app.user.FeatureChecker
import org.koin.core.scope.Scope

internal object ViewModelQuadDefinition3 : Function2<Scope, ParametersHolder, ShowAllowanceViewModel> {
    /**
     * The order follows the constructor: CountryManager, BarcodeEncoder, FeatureChecker,
     * AnalyticsTracker. All lookups are unqualified, and runtime parameters are unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShowAllowanceViewModel = (ShowAllowanceViewModel(
  (scope.get(CountryManager::class, null, null)), (scope.get(BarcodeEncoder::class, null, null)), (scope.get(FeatureChecker::class, null, null)), (scope.get(AnalyticsTracker::class, null, null))))
}
