/*
 * Creates a CloudConfigurationManager with an empty constructor call, so no dependency is fetched
 * from the calling scope.
 */
package app.di

import app.user.CloudConfigurationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class DefaultServiceDefinition : (Scope, ParametersHolder) -> CloudConfigurationManager {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CloudConfigurationManager {
        return CloudConfigurationManager(
        )
    }

    companion object {
        /**
         * The class holds no state, so one instance is reused as the definition function.
         */
        val instance = DefaultServiceDefinition()
    }
}
