/*
 * Creates SuggestionStorage from one scope dependency, whose type is inferred from the constructor
 * parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storage.SuggestionStorage
import org.koin.core.scope.Scope

internal object PreferencesDefinition : (Scope, ParametersHolder) -> SuggestionStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionStorage {
        return SuggestionStorage(scope.get())
    }
}
