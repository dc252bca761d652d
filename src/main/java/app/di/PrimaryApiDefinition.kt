package app.di

import app.network.ApiService
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the ApiService client with ApiClient.createProductGson(), while the other two API clients
 * here use createPrettyGson. ServerUrls is built directly from the resolved DebugPreferences rather
 * than resolved from the container.
 */
val PrimaryApiDefinition: ScopeDefinition<ApiService> = {
    val coroutineScope: CoroutineScope = get()
    val debugPreferences: DebugPreferences = get()
    val serverUrls = ServerUrls(debugPreferences)
    ApiClient<ApiService>().createClient(
        coroutineScope = coroutineScope,
        host = serverUrls.getApiUrl(),
        gson = ApiClient.createProductGson(),
        clazz = ApiService::class.java,
        mockInterceptor = get<MockInterceptor>(),
        interceptor = *arrayOf(
            get<NetworkConnectivityInterceptor>(),
            get<UserAgentInterceptor>(),
            get<DataDogErrorInterceptor>(),
            get<TokenInterceptor>()
        )
    )
}
