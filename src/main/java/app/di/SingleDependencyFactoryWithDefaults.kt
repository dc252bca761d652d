/*
 * Creates a SignUpRepository around the SignUpApi from the scope, taking nothing from the
 * resolution parameters.
 */
package app.di

import api.SignUpApi
import app.repository.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencyFactoryWithDefaults : (Scope, ParametersHolder) -> SignUpRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SignUpRepository(scope.get<SignUpApi>())
}
