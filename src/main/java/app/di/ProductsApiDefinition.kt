/*
 * Creates the FileDownloadApi client through ApiClient.createClient, with the host from
 * ServerUrls.getApiUrl, a Gson from createRawDateGson, the interface class, a MockInterceptor and
 * a vararg of four interceptors.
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
import app.download.FileDownloadApi
import kotlinx.coroutines.CoroutineScope

/**
 * FileDownloadApi shares the general API URL, interceptors and client with CardsApi but is built
 * with createRawDateGson instead of createPrettyGson.
 */
internal object ProductsApiDefinition : Function2<Scope, ParametersHolder, FileDownloadApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileDownloadApi {
        // ReceiptsApiDefinition passes the same arguments except the API class, while
        // OrdersApiDefinition differs in host and Gson. DebugPreferences is read through a new
        // ServerUrls each time this definition runs.
        return ApiClient<FileDownloadApi>().createClient(
            coroutineScope = scope.get(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.createRawDateGson(),
            clazz = FileDownloadApi::class.java,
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
