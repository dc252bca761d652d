package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dallabex.DallaBexVelviLioViewModel

/**
 * Returns DallaBexVelviLioViewModel; no dependencies, a new instance per call.
 */
internal object EmptyStateFactory : Function2<Scope, ParametersHolder, DallaBexVelviLioViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DallaBexVelviLioViewModel {
        return DallaBexVelviLioViewModel()
    }
}
