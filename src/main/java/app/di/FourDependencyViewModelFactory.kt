/*
 * Creates a SyneLioDetailsViewModel from four scope-resolved services: MrInvoicesApi,
 * UserManagerCompanion, the InvoicePdfManager type that ContextDependencySingletonFactory returns,
 * and DataDog. It reads no call-time parameters.
 */
package app.di

import app.companion.DataDog
import app.synelio.SyneLioDetailsViewModel
import app.user.InvoicePdfManager
import app.user.UserManagerCompanion
import invoices.MrInvoicesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FourDependencyViewModelFactory : (Scope, ParametersHolder) -> SyneLioDetailsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SyneLioDetailsViewModel(scope.get<MrInvoicesApi>(), scope.get<UserManagerCompanion>(),
                scope.get<InvoicePdfManager>(), scope.get<DataDog>())
}
