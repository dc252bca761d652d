/*
 * Returns a new PromotionsFragmentViewModel built with no arguments. The Koin scope and parameters
 * handed to invoke go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.promotion.PromotionsFragmentViewModel

object ViewModelRegistrar : Function2<Scope, ParametersHolder, PromotionsFragmentViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = PromotionsFragmentViewModel()
}
