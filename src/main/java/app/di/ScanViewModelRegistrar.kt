/*
 * Returns a new AddCardConfirmationViewModel from its no-argument constructor. The scope and
 * parameters passed in are not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.businesscard.AddCardConfirmationViewModel

object ScanViewModelRegistrar : Function2<Scope, ParametersHolder, AddCardConfirmationViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = AddCardConfirmationViewModel()
}
