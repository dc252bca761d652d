/*
 * Produces a CompanionAppInfo for Koin, resolving its single constructor dependency from the
 * calling scope by that parameter's type.
 */
package app.di

import app.user.CompanionAppInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class ApplicationServiceDefinition : (Scope, ParametersHolder) -> CompanionAppInfo {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CompanionAppInfo {
        return CompanionAppInfo(
            scope.get(),
        )
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves as the definition function.
         */
        val instance = ApplicationServiceDefinition()
    }
}
