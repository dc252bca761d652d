/*
 * Builds the SelveTecApi client through ApiClient.createClient. It points the client at the API
 * URL from ServerUrls and gives it the coroutine scope, the Gson from ApiClient.createPrettyGson
 * and five interceptors, all resolved from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import selvetec.SelveTecApi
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

internal object SingleApiServiceDefinition : Function2<Scope, ParametersHolder, SelveTecApi> {
    /**
     * CoroutineScope, DebugPreferences and every interceptor type must be registered, or the
     * unqualified scope.get calls fail. The host is getApiUrl, not the filesUrl used for
     * VeldeVoApi. The vararg passes the interceptors in this order: UserAgent,
     * NetworkConnectivity, Mock, DataDogError, Token.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SelveTecApi = (ApiClient<SelveTecApi>().createClient(
        coroutineScope = (scope.get(CoroutineScope::class, null, null)),
        host = ServerUrls((scope.get(DebugPreferences::class, null, null))).getApiUrl(),
        gson = ApiClient.createPrettyGson(),
        clazz = SelveTecApi::class.java,
        interceptor = *arrayOf((scope.get(UserAgentInterceptor::class, null, null)), (scope.get(NetworkConnectivityInterceptor::class, null, null)), (scope.get(MockInterceptor::class, null, null)), (scope.get(DataDogErrorInterceptor::class, null, null)), (scope.get(TokenInterceptor::class, null, null)))
    ))
}
