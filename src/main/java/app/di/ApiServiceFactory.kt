package app.di

import app.fendemex.service.FendeMexApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.m0_2

/**
 * Same setup as SuperSmartApiFactory, except this client is built with ApiClient.gson and also
 * gets MockInterceptor.
 */
object ApiServiceFactory : Function2<qh.a, nh.a, FendeMexApi> {
    override fun invoke(scope: qh.a, parameters: nh.a): FendeMexApi {
        // The base URL is read through ServerUrls over DebugPreferences once per invocation. The
        // interceptors are handed over in the order listed, with MockInterceptor last.
        return ApiClient<FendeMexApi>().create(
            coroutineScope = scope.e<m0_2>(m0_2::class, null, null),
            baseUrl = ServerUrls(scope.e<DebugPreferences>(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.gson,
            apiClass = FendeMexApi::class.java,
            interceptors = *arrayOf(
                scope.e<NetworkConnectivityInterceptor>(NetworkConnectivityInterceptor::class, null, null),
                scope.e<UserAgentInterceptor>(UserAgentInterceptor::class, null, null),
                scope.e<DataDogErrorInterceptor>(DataDogErrorInterceptor::class, null, null),
                scope.e<TokenInterceptor>(TokenInterceptor::class, null, null),
                scope.e<MockInterceptor>(MockInterceptor::class, null, null)
            )
        )
    }
}
