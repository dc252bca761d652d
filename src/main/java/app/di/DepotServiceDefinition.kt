package app.di

import app.depots.DepotService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition: the depots service on the API host from ServerUrls.
internal object DepotServiceDefinition : (Scope, ParametersHolder) -> DepotService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DepotService =
        ApiClient<DepotService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = DepotService::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
            )
        )
}
