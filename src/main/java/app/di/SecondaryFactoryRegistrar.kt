/*
 * Creates a LoginSuggestionManager whose loginSuggestionPreference argument is the
 * LoginSuggestionStorage resolved from the Koin scope. The ParametersHolder plays no part.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.LoginSuggestionManager
import app.storage.LoginSuggestionStorage

internal object SecondaryFactoryRegistrar : Function2<Scope, ParametersHolder, LoginSuggestionManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = LoginSuggestionManager(loginSuggestionPreference = factoryScope.get(LoginSuggestionStorage::class, null, null))
}
