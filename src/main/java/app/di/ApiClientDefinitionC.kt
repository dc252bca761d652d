/*
 * Builds the PushRegistrationApi client on the apiUrl host with the pretty Gson. Its four
 * interceptors are connectivity, user agent, DataDog error and token, in that order, and the mock
 * interceptor is passed separately. All arguments are resolved from the Koin scope when the
 * definition runs.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.push.PushRegistrationApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.scope.Scope

internal object ApiClientDefinitionC : (Scope, ParametersHolder) -> PushRegistrationApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushRegistrationApi {
        return ApiClient<PushRegistrationApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = PushRegistrationApi::class.java,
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
