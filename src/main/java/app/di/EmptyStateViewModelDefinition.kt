/*
 * Creates a BarcodeScannerViewModel with no dependencies; neither the Koin scope nor the
 * parameters are consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.barcode.BarcodeScannerViewModel

internal object EmptyStateViewModelDefinition : Function2<Scope, ParametersHolder, BarcodeScannerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BarcodeScannerViewModel {
        return BarcodeScannerViewModel()
    }
}
