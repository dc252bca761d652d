/*
 * Returns a new ScanScaleViewModel built with no arguments, ignoring the scope and parameters
 * passed to invoke.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fendemex.supersmart.ScanScaleViewModel

object ViewModelRegistrarTwo : Function2<Scope, ParametersHolder, ScanScaleViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ScanScaleViewModel()
}
