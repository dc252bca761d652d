/*
 * Supplies the CatalogueFilterService client, resolving each argument from the scope when Koin
 * runs the definition. It differs from the AuthApi and push clients in three ways: it targets
 * filesUrl, it uses the catalogues Gson, and it leaves TokenInterceptor out of its chain.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.catalogue.api.CatalogueFilterService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.scope.Scope

/**
 * Catalogue filter client on the files URL, reading the catalogues' dd-MM-yyyy dates.
 */
internal object ApiClientDefinitionB : (Scope, ParametersHolder) -> CatalogueFilterService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogueFilterService {
        // ServerUrls is built anew from a scope dependency on every call of this definition, and
        // only its filesUrl is read. The interceptor array holds three entries: connectivity, user
        // agent, then DataDog.
        return ApiClient<CatalogueFilterService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).filesUrl,
            gson = ApiClient.createCataloguesGson(),
            clazz = CatalogueFilterService::class.java,
            mockInterceptor = scope.get(),
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>()
            )
        )
    }
}
