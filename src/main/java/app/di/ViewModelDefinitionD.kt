/*
 * Creates SyneLioPrintoutViewModel from four scope dependencies: invoice preference, companion
 * user manager, invoice settings manager and tracking client. Each is resolved when Koin builds
 * the view model.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.synelio.SyneLioPrintoutViewModel
import org.koin.core.scope.Scope

internal object ViewModelDefinitionD : (Scope, ParametersHolder) -> SyneLioPrintoutViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyneLioPrintoutViewModel {
        return SyneLioPrintoutViewModel(
            invoicePreference = scope.get(),
            userManagerCompanion = scope.get(),
            invoiceSettingsManager = scope.get(),
            trackingClient = scope.get(),
        )
    }
}
