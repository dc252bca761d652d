/*
 * Produces a FendeMexInvoiceDialogViewModel through its empty constructor, so no scope lookups or
 * call-time parameters are involved.
 */
package app.di

import app.fendemex.viewmodels.FendeMexInvoiceDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleViewModelFactory : (Scope, ParametersHolder) -> FendeMexInvoiceDialogViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FendeMexInvoiceDialogViewModel()
}
