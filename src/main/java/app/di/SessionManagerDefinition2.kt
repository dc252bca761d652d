/*
 * Builds UserTypeMatcher, the type that the RankedPromotionViewModel and OrderListsViewModel
 * definitions request, from the resolved CountryManager, FeatureChecker and UserManagerCompanion.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.UserTypeMatcher
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.UserManagerCompanion

internal object SessionManagerDefinition2 : Function2<Scope, ParametersHolder, UserTypeMatcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserTypeMatcher {
        // FeatureChecker is passed as featureAvailability, and no parameters are read.
        return UserTypeMatcher(
            countryManager = scope.get(CountryManager::class, null, null),
            featureAvailability = scope.get(FeatureChecker::class, null, null),
            userManager = scope.get(UserManagerCompanion::class, null, null)
        )
    }
}
