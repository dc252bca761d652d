/*
 * Creates a ShoppingAllowanceManager with no arguments on every call; the scope and the parameters
 * go unused.
 */
package app.di

import allowance.ShoppingAllowanceManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProviderDefinition : Function2<Scope, ParametersHolder, ShoppingAllowanceManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingAllowanceManager =
        ShoppingAllowanceManager()
}
