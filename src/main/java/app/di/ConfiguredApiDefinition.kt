/*
 * Builds the MainApi client through ApiClient.createClient, against ServerUrls' apiUrl with the
 * pretty Gson setup. Unlike the catalogue and Betty clients, it passes no mockInterceptor by name
 * and adds a TokenInterceptor to its chain.
 */
package app.di

import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import mainapi.MainApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class ConfiguredApiDefinition : (Scope, ParametersHolder) -> MainApi {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MainApi {
        // A new ServerUrls is built from a scope-resolved argument on each call. The array is
        // spread into createClient's vararg interceptor list, and here MockInterceptor comes
        // second, ahead of the user agent, while the catalogue clients list it last.
        return ApiClient<MainApi>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = MainApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<MockInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
                scope.get<TokenInterceptor>(),
            )
        )
    }

    companion object {
        val instance = ConfiguredApiDefinition()
    }
}
