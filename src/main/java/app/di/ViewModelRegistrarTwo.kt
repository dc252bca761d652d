package app.di

import fendemex.supersmart.ScanScaleViewModel

/**
 * ScanScaleViewModel is built bare. Neither factoryScope nor parameters is consulted.
 */
object ViewModelRegistrarTwo : Function2<qh.a, nh.a, ScanScaleViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ScanScaleViewModel()
}
