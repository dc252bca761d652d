/*
 * Builds a WebshopApi client through ApiClient.createClient from a coroutine scope, debug
 * preferences, a mock interceptor and four interceptors, all resolved from the Koin scope. The
 * host is read from a ServerUrls instance built on each call, and the ParametersHolder is not
 * used. The declared result type is nullable, so the definition hands Koin whatever createClient
 * returns without a non-null check.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.DebugPreferences
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

internal object ReportApiDefinition : Function2<Scope, ParametersHolder, WebshopApi?> {

    override fun invoke(p1: Scope, p2: ParametersHolder): WebshopApi? {
        // Every lookup passes a null qualifier and null parameters, selecting the default
        // definition of each type.
        val coroutineScope: CoroutineScope = p1.get(CoroutineScope::class, null, null)
        val storage: DebugPreferences = p1.get(DebugPreferences::class, null, null)
        // getApiUrl is called once below, so the client keeps the host chosen by DebugPreferences
        // at build time.
        val serverUrls = ServerUrls(storage)
        val mockInterceptor: MockInterceptor = p1.get(MockInterceptor::class, null, null)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.get(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.get(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.get(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.get(TokenInterceptor::class, null, null)

        // Unlike the other clients here, this one parses with createProductGson instead of createPrettyGson.
        return ApiClient<WebshopApi>().createClient(
            coroutineScope = coroutineScope,
            host = serverUrls.getApiUrl(),
            gson = ApiClient.createProductGson(),
            clazz = WebshopApi::class.java,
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
