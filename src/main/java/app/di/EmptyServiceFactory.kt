package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fendemex.viewmodels.FendeMexDeleteAllViewModel

/**
 * Despite the name, this returns FendeMexDeleteAllViewModel, which takes no arguments.
 */
object EmptyServiceFactory : Function2<Scope, ParametersHolder, FendeMexDeleteAllViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FendeMexDeleteAllViewModel {
        return FendeMexDeleteAllViewModel()
    }
}
