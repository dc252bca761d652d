package app.di

import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import df.p_2
import app.download.FileDownloadApi
import kotlinx.coroutines.m0_2

/**
 * FileDownloadApi shares the general API URL, interceptors and client with CardsApi but is built
 * with plainGson instead of defaultGson.
 */
internal object ProductsApiDefinition : p_2<qh.a, nh.a, FileDownloadApi> {
    override fun invoke(scope: qh.a, parameters: nh.a): FileDownloadApi {
        // Interceptors are handed to create in this array order; MockInterceptor is passed
        // separately.
        return ApiClient().create(
            clientProvider = scope.e(m0_2::class, null, null),
            apiUrl = ServerUrls(scope.e(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.plainGson(),
            apiClass = FileDownloadApi::class.java,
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
