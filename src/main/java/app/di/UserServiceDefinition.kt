package app.di

import app.user.FeatureChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * FeatureChecker depends only on the country manager resolved from the scope.
 */
internal object UserServiceDefinition : Function2<Scope, DefinitionParameters, FeatureChecker> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeatureChecker =
        FeatureChecker(
            countryManager = scope.get(),
        )
}
