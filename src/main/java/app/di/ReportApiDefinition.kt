package app.di

import app.storage.DebugPreferences
import app.webshop2.WebshopApi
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
 * Builds the WebshopApi client; the declared result type is nullable, so whatever create returns
 * for it is passed on.
 */
internal object ReportApiDefinition : p_2<qh.a, nh.a, WebshopApi?> {

    override fun invoke(p1: qh.a, p2: nh.a): WebshopApi? {
        val coroutineScope: m0_2 = p1.e(m0_2::class, null, null)
        val storage: DebugPreferences = p1.e(DebugPreferences::class, null, null)
        val serverUrls = ServerUrls(storage)
        val apiClient = ApiClient()

        val mockInterceptor: MockInterceptor = p1.e(MockInterceptor::class, null, null)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.e(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.e(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.e(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.e(TokenInterceptor::class, null, null)

        // Unlike the other clients here, this one parses with getWebshopGson instead of getGson.
        return apiClient.create(
            context = coroutineScope,
            url = serverUrls.getApiUrl(),
            gson = ApiClient.getWebshopGson(),
            api = WebshopApi::class.java,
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
