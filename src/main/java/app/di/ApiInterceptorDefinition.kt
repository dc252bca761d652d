/*
 * Builds the NetworkConnectivityInterceptor from one scope dependency. AppModule registers it as a
 * single, so every client that asks for it shares one instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import org.koin.core.scope.Scope

internal object ApiInterceptorDefinition : (Scope, ParametersHolder) -> NetworkConnectivityInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkConnectivityInterceptor {
        return NetworkConnectivityInterceptor(scope.get())
    }
}
