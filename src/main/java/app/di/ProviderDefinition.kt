package app.di

import allowance.ShoppingAllowanceManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new ShoppingAllowanceManager.
 */
internal object ProviderDefinition : Function2<Scope, DefinitionParameters, ShoppingAllowanceManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShoppingAllowanceManager =
        ShoppingAllowanceManager()
}
