package app.di

import org.koin.core.parameter.ParametersHolder
import app.fendemex.FendeMexManager
import org.koin.core.scope.Scope

/**
 * Builds a fresh FendeMexManager on every call; neither argument is read.
 */
internal object FactoryNoDepsDefinition : Function2<Scope, ParametersHolder, FendeMexManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): FendeMexManager = (FendeMexManager())
}
