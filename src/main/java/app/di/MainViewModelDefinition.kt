/*
 * Creates a ForgotPasswordViewModel for Koin, filling its three constructor parameters with scope
 * lookups typed by inference from each parameter.
 */
package app.di

import app.login.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin viewModel definition
internal class MainViewModelDefinition : (Scope, ParametersHolder) -> ForgotPasswordViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ForgotPasswordViewModel {
        // If a constructor parameter is added, this call needs another scope.get(), and every
        // inferred type must have a Koin definition, or resolution fails on creation.
        return ForgotPasswordViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = MainViewModelDefinition()
    }
}
