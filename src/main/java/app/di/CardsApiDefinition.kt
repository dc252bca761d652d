package app.di

import app.storage.DebugPreferences
import cards.CardsApi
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
 * Builds CardsApi against the general API URL with defaultGson; the other API clients here differ
 * only in URL, Gson setup and API class.
 */
internal object CardsApiDefinition : p_2<qh.a, nh.a, CardsApi> {
    override fun invoke(scope: qh.a, parameters: nh.a): CardsApi {
        // The interceptors are handed to create in this array order, with MockInterceptor passed
        // separately.
        return ApiClient().create(
            clientProvider = scope.e(m0_2::class, null, null),
            apiUrl = ServerUrls(scope.e(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.defaultGson(),
            apiClass = CardsApi::class.java,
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
