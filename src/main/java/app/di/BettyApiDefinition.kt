package app.di

import config.ServerUrls
import betty.BettyService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class BettyApiDefinition : (Scope, ParametersHolder) -> BettyService {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): BettyService {
        // Uses the default config against the ServerUrls base URL. Unlike the Publitas clients, it adds
        // the DataDog error interceptor and lists no mock interceptor, which is passed only by
        // name.
        return ApiClient<BettyService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = BettyService::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
            )
        )
    }

    companion object {
        val instance = BettyApiDefinition()
    }
}
