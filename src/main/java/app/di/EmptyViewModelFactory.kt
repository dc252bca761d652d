package app.di

import app.pricecheck.DallaBexScanningViewModel

/**
 * Takes no dependencies; each invocation returns a new instance.
 */
object EmptyViewModelFactory : Function2<qh.a, nh.a, DallaBexScanningViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): DallaBexScanningViewModel {
        return DallaBexScanningViewModel()
    }
}
