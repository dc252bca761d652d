/*
 * Wraps the SuggestionsRepository resolved from the Koin scope in a new SuggestionsManager, and
 * parameters supplied at resolution are ignored.
 */
package app.di

import app.promotions.SuggestionsRepository
import app.user.SuggestionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencyFactory : (Scope, ParametersHolder) -> SuggestionsManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SuggestionsManager(scope.get<SuggestionsRepository>())
}
