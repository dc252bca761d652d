/*
 * Supplies an AppVersionChecker to Koin, built from the single dependency that the calling scope
 * resolves for its constructor parameter's type.
 */
package app.di

import app.user.AppVersionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition
internal class AppVersionDefinition : (Scope, ParametersHolder) -> AppVersionChecker {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AppVersionChecker {
        return AppVersionChecker(
            scope.get(),
        )
    }

    companion object {
        /**
         * The class holds no state, so this one instance serves as the definition function.
         */
        val instance = AppVersionDefinition()
    }
}
