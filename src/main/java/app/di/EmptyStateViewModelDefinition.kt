package app.di

import app.barcode.BarcodeScannerViewModel
import df.p_2

/**
 * BarcodeScannerViewModel takes no arguments; p1 and p2 go unused.
 */
internal object EmptyStateViewModelDefinition : p_2<qh.a, nh.a, BarcodeScannerViewModel> {
    override fun invoke(p1: qh.a, p2: nh.a): BarcodeScannerViewModel {
        return BarcodeScannerViewModel()
    }
}
