/*
 * Supplies the DeprecationApi client to Koin by calling ApiClient.createClient. It passes a
 * coroutine scope from the Koin scope, the Gson from ApiClient.createPrettyGson, and the
 * connectivity, user-agent and DataDog error interceptors resolved by type. The setup matches the
 * CloudConfigurationApi definition apart from the interface class.
 */
package app.di

import config.ServerUrls
import app.cache.repository.DeprecationApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DeprecationApi against the ServerUrls files URL, so each request path supplies everything
 * after the host.
 */
internal object StorageApiClientDefinition : Function2<Scope, ParametersHolder, DeprecationApi> {
    /**
     * A new ApiClient, ServerUrls and Gson are made on each call, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeprecationApi =
        ApiClient<DeprecationApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).filesUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = DeprecationApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
            )
        )
}
