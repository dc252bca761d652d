/*
 * Builds the UserAgentInterceptor that both API client factories resolve, from the
 * CompanionAppInfo registered in the scope, and ignores any resolution parameters.
 */
package app.di

import app.user.CompanionAppInfo
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencySingletonFactory : (Scope, ParametersHolder) -> UserAgentInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        UserAgentInterceptor(scope.get<CompanionAppInfo>())
}
