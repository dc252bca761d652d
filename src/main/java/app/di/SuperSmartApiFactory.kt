/*
 * Builds the SuperSmartApi client through ApiClient.createClient, resolving the coroutine scope,
 * debug preferences and four interceptors from the calling scope and ignoring the definition
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fendemex.service.SuperSmartApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * Same base URL and coroutine scope as ApiServiceFactory, but this client is built with
 * ApiClient.createRawDateGson().
 */
object SuperSmartApiFactory : Function2<Scope, ParametersHolder, SuperSmartApi> {
    /**
     * Each call of invoke builds a separate client; whether it is shared depends on how the
     * definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuperSmartApi {
        // Its interceptors are those of ApiServiceFactory without MockInterceptor:
        // NetworkConnectivityInterceptor, UserAgentInterceptor, DataDogErrorInterceptor and
        // TokenInterceptor, spread into the vararg in that order. The host is read from ServerUrls
        // once, when invoke runs.
        return ApiClient<SuperSmartApi>().createClient(
            coroutineScope = scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get<DebugPreferences>(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.createRawDateGson(),
            clazz = SuperSmartApi::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(NetworkConnectivityInterceptor::class, null, null),
                scope.get<UserAgentInterceptor>(UserAgentInterceptor::class, null, null),
                scope.get<DataDogErrorInterceptor>(DataDogErrorInterceptor::class, null, null),
                scope.get<TokenInterceptor>(TokenInterceptor::class, null, null)
            )
        )
    }
}
