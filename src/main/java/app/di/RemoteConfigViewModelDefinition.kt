/*
 * Provides a QuantityBottomSheetViewModel built with no arguments and no container lookups.
 */
package app.di

import app.quantityselector.QuantityBottomSheetViewModel

val RemoteConfigViewModelDefinition: ScopeDefinition<QuantityBottomSheetViewModel> = {
    QuantityBottomSheetViewModel()
}
