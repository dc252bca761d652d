/*
 * Builds FeatureChecker for Koin from the country manager resolved by type from the calling scope.
 */
package app.di

import app.user.FeatureChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserServiceDefinition : Function2<Scope, ParametersHolder, FeatureChecker> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureChecker =
        FeatureChecker(
            countryManager = scope.get(),
        )
}
