/*
 * Builds the FendeMexApi client for Koin: the coroutine scope, the API host, a Gson from
 * ApiClient.createPrettyGson and five interceptors are gathered, then handed to
 * ApiClient.createClient. Every dependency is resolved from the calling scope with no qualifier
 * and no parameters, so each needs a default definition there or resolution fails.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fendemex.service.FendeMexApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

object ApiServiceFactory : Function2<Scope, ParametersHolder, FendeMexApi> {
    /**
     * The ParametersHolder is ignored. The host comes from ServerUrls over the current
     * DebugPreferences and is computed once, when invoke runs, so a client built earlier keeps its
     * URL.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FendeMexApi {
        return ApiClient<FendeMexApi>().createClient(
            coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get<DebugPreferences>(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = FendeMexApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(NetworkConnectivityInterceptor::class, null, null),
                scope.get<UserAgentInterceptor>(UserAgentInterceptor::class, null, null),
                scope.get<DataDogErrorInterceptor>(DataDogErrorInterceptor::class, null, null),
                scope.get<TokenInterceptor>(TokenInterceptor::class, null, null),
                scope.get<MockInterceptor>(MockInterceptor::class, null, null)
            )
        )
    }
}
