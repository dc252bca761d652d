package app.di

import app.fendemex.service.SuperSmartApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.m0_2

/**
 * Same base URL and coroutine scope as ApiServiceFactory, but this client is built with
 * ApiClient.gsonSecondary.
 */
object SuperSmartApiFactory : Function2<qh.a, nh.a, SuperSmartApi> {
    override fun invoke(scope: qh.a, parameters: nh.a): SuperSmartApi {
        return ApiClient<SuperSmartApi>().create(
            coroutineScope = scope.e<m0_2>(m0_2::class, null, null),
            baseUrl = ServerUrls(scope.e<DebugPreferences>(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.gsonSecondary,
            apiClass = SuperSmartApi::class.java,
            interceptors = *arrayOf(
                scope.e<NetworkConnectivityInterceptor>(NetworkConnectivityInterceptor::class, null, null),
                scope.e<UserAgentInterceptor>(UserAgentInterceptor::class, null, null),
                scope.e<DataDogErrorInterceptor>(DataDogErrorInterceptor::class, null, null),
                scope.e<TokenInterceptor>(TokenInterceptor::class, null, null)
            )
        )
    }
}
