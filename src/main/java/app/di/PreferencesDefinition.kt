package app.di

import app.storage.SuggestionStorage
import org.koin.core.scope.Scope

/**
 * The one argument is resolved by SuggestionStorage's constructor parameter type.
 */
internal object PreferencesDefinition : (Scope, nh.a) -> SuggestionStorage {
    override fun invoke(scope: Scope, parameters: nh.a): SuggestionStorage {
        return SuggestionStorage(scope.get())
    }
}
