/*
 * Builds the AuthApi HTTP client for Koin. The object is itself the function Koin calls with the
 * scope, and every argument is resolved from that scope at that moment. The host is the idam URL
 * that ServerUrls derives from a scope dependency, and the Gson is the pretty one.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.auth.api.AuthApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.scope.Scope

internal object ApiClientDefinitionA : (Scope, ParametersHolder) -> AuthApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApi {
        // The four interceptors go in as one vararg array in the order listed, ending with
        // TokenInterceptor. The mock interceptor is passed separately through its own parameter.
        return ApiClient<AuthApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).idamUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = AuthApi::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
                scope.get<TokenInterceptor>()
            )
        )
    }
}
