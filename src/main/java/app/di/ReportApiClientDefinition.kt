/*
 * Creates the SignUpApi network client through ApiClient. The client is aimed at the customer
 * self-service URL that ServerUrls derives from DebugPreferences. It also gets connectivity,
 * user-agent and DataDog error interceptors from the Koin scope. A new ApiClient, ServerUrls and
 * Gson are built on every invocation.
 */
package app.di

import api.SignUpApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import app.storage.DebugPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportApiClientDefinition : Function2<Scope, ParametersHolder, SignUpApi> {
    /**
     * The URL is read once, when the client is created, so a client that already exists keeps the
     * host it got.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SignUpApi =
        ApiClient<SignUpApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get<DebugPreferences>()).getCustomerSelfServiceUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = SignUpApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
            )
        )
}
