/*
 * Makes a ShoppingAllowanceStorage over the Context from the Koin scope, and parameters passed at
 * resolution are ignored.
 */
package app.di

import android.content.Context
import app.storage.ShoppingAllowanceStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextProviderSingletonFactory : (Scope, ParametersHolder) -> ShoppingAllowanceStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingAllowanceStorage(scope.get<Context>())
}
