/*
 * Supplies a SecureCustomerCredentialsStorage to Koin, built with the single dependency that the
 * scope resolves for its constructor parameter type.
 */
package app.di

import app.storage.SecureCustomerCredentialsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class ContextBoundDefinition : (Scope, ParametersHolder) -> SecureCustomerCredentialsStorage {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SecureCustomerCredentialsStorage {
        return SecureCustomerCredentialsStorage(
            scope.get(),
        )
    }

    companion object {
        /**
         * The class holds no state, so this single instance serves as the definition function.
         */
        val instance = ContextBoundDefinition()
    }
}
