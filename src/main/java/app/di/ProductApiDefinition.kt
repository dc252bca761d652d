package app.di

import app.invitation.api.InvitationApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import df.p_2
import kotlinx.coroutines.m0_2

/**
 * Builds the InvitationApi client with the same setup as StoresService: getGson, the mock
 * interceptor and the four shared interceptors.
 */
internal object ProductApiDefinition : p_2<qh.a, nh.a, InvitationApi> {

    override fun invoke(p1: qh.a, p2: nh.a): InvitationApi {
        val coroutineScope: m0_2 = p1.e(m0_2::class, null, null)
        val storage: DebugPreferences = p1.e(DebugPreferences::class, null, null)
        // ServerUrls is built here from DebugPreferences rather than taken from p1, so each call
        // makes its own.
        val serverUrls = ServerUrls(storage)
        val apiClient = ApiClient()

        val mockInterceptor: MockInterceptor = p1.e(MockInterceptor::class, null, null)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.e(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.e(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.e(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.e(TokenInterceptor::class, null, null)

        // Same interceptor order as the other API definitions; changing it here alone makes this
        // client differ from them.
        return apiClient.create(
            context = coroutineScope,
            url = serverUrls.getApiUrl(),
            gson = ApiClient.getGson(),
            api = InvitationApi::class.java,
            mockInterceptor = mockInterceptor,
            interceptors = arrayOf(
                networkConnectivityInterceptor,
                userAgentInterceptor,
                dataDogErrorInterceptor,
                tokenInterceptor
            )
        )
    }
}
