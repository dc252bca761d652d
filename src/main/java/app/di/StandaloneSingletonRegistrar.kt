/*
 * Returns a new ErrorMapper from its no-argument constructor, taking nothing from the scope or the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import errors.ErrorMapper

object StandaloneSingletonRegistrar : Function2<Scope, ParametersHolder, ErrorMapper> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ErrorMapper()
}
