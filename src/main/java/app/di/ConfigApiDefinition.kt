package app.di

import app.promotions.RankedPromotionsService
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import df.p_2
import kotlinx.coroutines.m0_2

/**
 * Builds the RankedPromotionsService client; the declared result type is nullable.
 */
internal object ConfigApiDefinition : p_2<qh.a, nh.a, RankedPromotionsService?> {

    override fun invoke(p1: qh.a, p2: nh.a): RankedPromotionsService? {
        val coroutineScope: m0_2 = p1.e(m0_2::class, null, null)
        val storage: DebugPreferences = p1.e(DebugPreferences::class, null, null)
        val serverUrls = ServerUrls(storage)
        val apiClient = ApiClient()

        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.e(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.e(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.e(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.e(TokenInterceptor::class, null, null)

        // No mockInterceptor is passed, unlike the other API clients, so this call takes create's
        // default for that parameter.
        return apiClient.create(
            context = coroutineScope,
            url = serverUrls.getApiUrl(),
            gson = ApiClient.getGson(),
            api = RankedPromotionsService::class.java,
            interceptors = arrayOf(
                networkConnectivityInterceptor,
                userAgentInterceptor,
                dataDogErrorInterceptor,
                tokenInterceptor
            )
        )
    }
}
