/*
 * Returns a DallaBexArticlesViewModel with no constructor arguments; neither the scope nor the
 * definition parameters are consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pricecheck.DallaBexArticlesViewModel

object DallaBexArticlesViewModelFactory : Function2<Scope, ParametersHolder, DallaBexArticlesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DallaBexArticlesViewModel {
        return DallaBexArticlesViewModel()
    }
}
