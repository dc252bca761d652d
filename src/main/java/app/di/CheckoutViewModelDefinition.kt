/*
 * Builds a BarcodeScanViewModel for Koin, resolving its tracking client and DataDog dependency by
 * type from the scope on each invocation.
 */
package app.di

import app.barcode.BarcodeScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckoutViewModelDefinition : Function2<Scope, ParametersHolder, BarcodeScanViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BarcodeScanViewModel =
        BarcodeScanViewModel(
            trackingClient = scope.get(),
            dataDog = scope.get(),
        )
}
