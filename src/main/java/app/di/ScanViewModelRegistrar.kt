package app.di

import app.businesscard.AddCardConfirmationViewModel

/**
 * Builds an AddCardConfirmationViewModel without dependencies. Both factoryScope and parameters
 * are unused.
 */
object ScanViewModelRegistrar : Function2<qh.a, nh.a, AddCardConfirmationViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = AddCardConfirmationViewModel()
}
