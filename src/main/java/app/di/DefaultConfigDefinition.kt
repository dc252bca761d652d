/*
 * Creates a ConnectionRepository with an empty constructor call, so nothing is taken from the Koin
 * scope or parameters.
 */
package app.di

import app.connection.ConnectionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition
internal class DefaultConfigDefinition : (Scope, ParametersHolder) -> ConnectionRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ConnectionRepository {
        return ConnectionRepository(
        )
    }

    companion object {
        /**
         * The class has no fields, so one stateless instance is shared.
         */
        val instance = DefaultConfigDefinition()
    }
}
