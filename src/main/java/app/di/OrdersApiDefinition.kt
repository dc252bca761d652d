/*
 * Creates the MrInvoicesApi client with ApiClient.createClient. Unlike the clients built on
 * getApiUrl, it targets the host that ServerUrls.getMriUrl returns and gets a Gson from
 * createDateParserGson with a fixed pattern. The CoroutineScope, MockInterceptor and four
 * interceptors are the same unqualified bindings the other clients use.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import invoices.MrInvoicesApi
import kotlinx.coroutines.CoroutineScope

internal object OrdersApiDefinition : Function2<Scope, ParametersHolder, MrInvoicesApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MrInvoicesApi {
        // The format string joins the date and the time with a quoted literal T and goes down to
        // seconds, with no fractional part and no zone.
        return ApiClient<MrInvoicesApi>().createClient(
            coroutineScope = scope.get(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get(DebugPreferences::class, null, null)).getMriUrl(),
            gson = ApiClient.createDateParserGson("yyyy-MM-dd'T'HH:mm:ss"),
            clazz = MrInvoicesApi::class.java,
            mockInterceptor = scope.get(MockInterceptor::class, null, null),
            interceptor = *arrayOf(
                scope.get(NetworkConnectivityInterceptor::class, null, null),
                scope.get(UserAgentInterceptor::class, null, null),
                scope.get(DataDogErrorInterceptor::class, null, null),
                scope.get(TokenInterceptor::class, null, null)
            )
        )
    }
}
