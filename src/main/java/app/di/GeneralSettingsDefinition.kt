/*
 * Creates a RealmProvider fixed to DatabaseKind.General. Nothing is resolved from the scope, so
 * every provider this definition returns targets that same kind.
 */
package app.di

import app.realm.DatabaseKind
import app.realm.RealmProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class GeneralSettingsDefinition : (Scope, ParametersHolder) -> RealmProvider {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): RealmProvider {
        return RealmProvider(
            DatabaseKind.General,
        )
    }

    companion object {
        /**
         * The class has no fields, so one instance is enough.
         */
        val instance = GeneralSettingsDefinition()
    }
}
