package app.di

import app.barcode.BarcodeScanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutViewModelDefinition : Function2<Scope, DefinitionParameters, BarcodeScanViewModel> {
    /**
     * The analytics tracker and DataDog are both resolved here, so both must be registered before
     * this is requested.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BarcodeScanViewModel =
        BarcodeScanViewModel(
            analyticsTracker = scope.get(),
            dataDog = scope.get(),
        )
}
