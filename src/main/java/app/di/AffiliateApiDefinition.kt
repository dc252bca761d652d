package app.di

import config.ServerUrls
import app.catalogue.api.ApiKeyCatalogueService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class AffiliateApiDefinition : (Scope, ParametersHolder) -> ApiKeyCatalogueService {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ApiKeyCatalogueService {
        // Uses the same config and interceptor list as the viewer client, but a different service
        // interface; the host comes from ServerUrls. The mock interceptor is again passed by name as well as in
        // the list.
        return ApiClient<ApiKeyCatalogueService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createProductGson(),
            clazz = ApiKeyCatalogueService::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<MockInterceptor>(),
            )
        )
    }

    companion object {
        val instance = AffiliateApiDefinition()
    }
}
