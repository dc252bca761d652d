/*
 * Builds an InvitationApi client through ApiClient.createClient, resolving a coroutine scope,
 * debug preferences and five interceptors from the Koin scope. The base URL comes from a
 * ServerUrls instance created on every call from the resolved DebugPreferences, and the
 * ParametersHolder is never read. Any missing definition makes resolution throw before a client is
 * created.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.invitation.api.InvitationApi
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
 * Builds the InvitationApi client with the same setup as StoresService: createPrettyGson, the mock
 * interceptor and the four shared interceptors.
 */
internal object ProductApiDefinition : Function2<Scope, ParametersHolder, InvitationApi> {

    override fun invoke(p1: Scope, p2: ParametersHolder): InvitationApi {
        // A null qualifier and null parameters ask Koin for each type's default definition.
        val coroutineScope: CoroutineScope = p1.get(CoroutineScope::class, null, null)
        val storage: DebugPreferences = p1.get(DebugPreferences::class, null, null)
        val serverUrls = ServerUrls(storage)
        val mockInterceptor: MockInterceptor = p1.get(MockInterceptor::class, null, null)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.get(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.get(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.get(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.get(TokenInterceptor::class, null, null)

        // getApiUrl is evaluated once per invocation, so this client keeps the host that
        // DebugPreferences select at build time. Only the four non-mock interceptors travel in the
        // vararg, in the listed order.
        return ApiClient<InvitationApi>().createClient(
            coroutineScope = coroutineScope,
            host = serverUrls.getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = InvitationApi::class.java,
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
