package app.di

import app.fendemex.FendeMexManager
import org.koin.core.scope.Scope

/**
 * Builds a fresh FendeMexManager on every call; neither argument is read.
 */
internal object FactoryNoDepsDefinition : Function2<Scope, nh.a, FendeMexManager> {
    override fun invoke(scope: Scope, it: nh.a): FendeMexManager = (FendeMexManager())
}
