package app.di

import app.loyalty.service.LoyaltyService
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
 * LoyaltyService is built like FileDownloadApi: general API URL, plainGson and the same four
 * interceptors in the same order.
 */
internal object ReceiptsApiDefinition : p_2<qh.a, nh.a, LoyaltyService> {
    override fun invoke(scope: qh.a, parameters: nh.a): LoyaltyService {
        // Only apiClass differs from the FileDownloadApi definition, so a change to shared
        // settings here does not reach that one.
        return ApiClient().create(
            clientProvider = scope.e(m0_2::class, null, null),
            apiUrl = ServerUrls(scope.e(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.plainGson(),
            apiClass = LoyaltyService::class.java,
            mockInterceptor = scope.e(MockInterceptor::class, null, null),
            interceptors = arrayOf(
                scope.e(NetworkConnectivityInterceptor::class, null, null),
                scope.e(UserAgentInterceptor::class, null, null),
                scope.e(DataDogErrorInterceptor::class, null, null),
                scope.e(TokenInterceptor::class, null, null)
            )
        )
    }
}
