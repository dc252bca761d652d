/*
 * Builds a BasketToolbarViewModel from nine collaborators, each fetched from the Koin scope by
 * type with no qualifier.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storage.BasketPreferences
import app.analytics.AnalyticsTracker
import app.basket2.BasketToolbarViewModel
import app.storage.DebugPreferences
import app.user.AddressManager
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.companion.UserTypeMatcher
import org.koin.core.scope.Scope

internal object ViewModelNineDefinition : Function2<Scope, ParametersHolder, BasketToolbarViewModel> {
    /**
     * Arguments are positional and follow the constructor: UserManagerCompanion, StoreManager,
     * UserTypeMatcher, CountryManager, DebugPreferences, AnalyticsTracker, AddressManager,
     * BasketManager, BasketPreferences. Adding or reordering a constructor parameter means
     * updating this list to match.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BasketToolbarViewModel = (BasketToolbarViewModel(
  (scope.get(UserManagerCompanion::class, null, null)), (scope.get(StoreManager::class, null, null)), (scope.get(UserTypeMatcher::class, null, null)), (scope.get(CountryManager::class, null, null)), (scope.get(DebugPreferences::class, null, null)), (scope.get(AnalyticsTracker::class, null, null)), (scope.get(AddressManager::class, null, null)), (scope.get(BasketManager::class, null, null)), (scope.get(BasketPreferences::class, null, null))))
}
