/*
 * Builds the ConfigSource client for Koin on apiUrl with the pretty Gson. Its chain has no
 * DataDogErrorInterceptor, so building this client never resolves the DataDog error single.
 */
package app.di

import config.ServerUrls
import org.koin.core.parameter.ParametersHolder
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import datadog.ConfigSource
import org.koin.core.scope.Scope

internal object MonitoringApiDefinition : (Scope, ParametersHolder) -> ConfigSource {
    /**
     * Koin runs this once, because AppModule registers it with single.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigSource {
        // The host comes from ServerUrls. Only the user agent interceptor is added.
        return ApiClient<ConfigSource>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = ConfigSource::class.java,
            interceptor = *arrayOf(
                scope.get<UserAgentInterceptor>(),
            )
        )
    }
}
