/*
 * Creates the CloudConfigurationApi network client through ApiClient. It points the client at the
 * files URL and attaches connectivity, user-agent and DataDog error interceptors, all resolved
 * from the Koin scope. Each invocation constructs a new ApiClient, ServerUrls and Gson, so whether
 * callers share one client depends only on how this definition is registered.
 */
package app.di

import config.ServerUrls
import app.cache.repository.CloudConfigurationApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are ignored and every input comes from the scope, so a missing binding for any of
 * the five lookups fails the whole call.
 */
internal object ConfigApiClientDefinition : Function2<Scope, ParametersHolder, CloudConfigurationApi> {
    /**
     * The endpoint is the ServerUrls files URL; relative request paths resolve under it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CloudConfigurationApi =
        ApiClient<CloudConfigurationApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).filesUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = CloudConfigurationApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
            )
        )
}
