package app.di

import app.consent.api.CardholderConsentApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.m0_2
import org.koin.core.scope.Scope

/**
 * The base URL comes from ServerUrls over DebugPreferences and is read once per call. A later
 * preference change does not alter an already built client.
 */
internal object SingleApiServiceDefinition2 : Function2<Scope, nh.a, CardholderConsentApi> {
    /**
     * The interceptors go in this fixed order, from UserAgentInterceptor first to TokenInterceptor
     * last.
     */
    override fun invoke(scope: Scope, it: nh.a): CardholderConsentApi = (ApiClient<CardholderConsentApi>().createClient(
  (scope.get(m0_2::class, null, null)), ServerUrls((scope.get(DebugPreferences::class, null, null))).getApiUrl(), ApiClient.defaultOptions(), CardholderConsentApi::class.java, interceptors = arrayOf((scope.get(UserAgentInterceptor::class, null, null)), (scope.get(NetworkConnectivityInterceptor::class, null, null)), (scope.get(MockInterceptor::class, null, null)), (scope.get(DataDogErrorInterceptor::class, null, null)), (scope.get(TokenInterceptor::class, null, null)))))
}
