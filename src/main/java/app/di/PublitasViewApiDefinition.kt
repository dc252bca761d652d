package app.di

import config.ServerUrls
import app.catalogue.api.CatalogueService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class PublitasViewApiDefinition : (Scope, ParametersHolder) -> CatalogueService {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CatalogueService {
        // The base URL comes from ServerUrls and the client uses the Publitas config, not the default one. The mock
        // interceptor is passed by name and also appears in the list, after the network check and
        // user agent.
        return ApiClient<CatalogueService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createProductGson(),
            clazz = CatalogueService::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<MockInterceptor>(),
            )
        )
    }

    companion object {
        val instance = PublitasViewApiDefinition()
    }
}
