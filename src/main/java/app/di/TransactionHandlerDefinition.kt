/*
 * Builds a ShoppingListManager from four dependencies, each resolved from the calling scope by the
 * type of the constructor parameter it fills.
 */
package app.di

import app.shoppinglist.ShoppingListManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class TransactionHandlerDefinition : (Scope, ParametersHolder) -> ShoppingListManager {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ShoppingListManager {
        // There is one scope.get() per constructor parameter, so a change to the constructor's
        // parameter list needs a matching change here.
        return ShoppingListManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = TransactionHandlerDefinition()
    }
}
