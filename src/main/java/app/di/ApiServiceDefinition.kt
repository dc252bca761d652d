/*
 * Gives Koin a factory function that resolves a coroutine scope, debug preferences and five
 * interceptors from the Scope and hands them to ApiClient.createClient to get a StoresService. The
 * ParametersHolder argument is never read, so callers need to pass nothing at injection time.
 * Every lookup must find a matching definition, or resolution throws before any client is built.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.stores.StoresService
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the StoresService client: base URL from ServerUrls, createPrettyGson, the mock interceptor and
 * four shared interceptors.
 */
internal object ApiServiceDefinition : Function2<Scope, ParametersHolder, StoresService> {

    override fun invoke(p1: Scope, p2: ParametersHolder): StoresService {
        // A null qualifier and null parameters ask Koin for the default, unqualified definition of
        // each type.
        val coroutineScope: CoroutineScope = p1.get(CoroutineScope::class, null, null)
        val storage: DebugPreferences = p1.get(DebugPreferences::class, null, null)
        // ServerUrls is created anew on each call from the resolved preferences. Its API URL is
        // read once below, so the client keeps the host in effect when it is built.
        val serverUrls = ServerUrls(storage)
        val mockInterceptor: MockInterceptor = p1.get(MockInterceptor::class, null, null)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.get(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.get(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.get(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.get(TokenInterceptor::class, null, null)

        return ApiClient<StoresService>().createClient(
            coroutineScope = coroutineScope,
            host = serverUrls.getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = StoresService::class.java,
            mockInterceptor = mockInterceptor,
            interceptor = *arrayOf(
                networkConnectivityInterceptor,
                userAgentInterceptor,
                dataDogErrorInterceptor,
                tokenInterceptor
            )
        )
    }
}
