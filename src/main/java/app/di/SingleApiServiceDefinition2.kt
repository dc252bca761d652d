/*
 * Builds the CardholderConsentApi client with ApiClient.createClient. It uses the same host, Gson
 * and interceptor set as the SelveTecApi definition; only the service class differs.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.consent.api.CardholderConsentApi
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

internal object SingleApiServiceDefinition2 : Function2<Scope, ParametersHolder, CardholderConsentApi> {
    /**
     * Each scope.get here is unqualified, so CoroutineScope, DebugPreferences and all five
     * interceptor types need plain registrations. The vararg keeps the order UserAgent,
     * NetworkConnectivity, Mock, DataDogError, Token. ServerUrls is built again from
     * DebugPreferences on each invoke.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CardholderConsentApi = (ApiClient<CardholderConsentApi>().createClient(
        coroutineScope = (scope.get(CoroutineScope::class, null, null)),
        host = ServerUrls((scope.get(DebugPreferences::class, null, null))).getApiUrl(),
        gson = ApiClient.createPrettyGson(),
        clazz = CardholderConsentApi::class.java,
        interceptor = *arrayOf((scope.get(UserAgentInterceptor::class, null, null)), (scope.get(NetworkConnectivityInterceptor::class, null, null)), (scope.get(MockInterceptor::class, null, null)), (scope.get(DataDogErrorInterceptor::class, null, null)), (scope.get(TokenInterceptor::class, null, null)))
    ))
}
