/*
 * Constructs a new PkceHelper on each invoke without reading the scope or the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.companion.PkceHelper
import org.koin.core.scope.Scope

internal object SingleTrivialDefinition : Function2<Scope, ParametersHolder, PkceHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): PkceHelper = (PkceHelper())
}
