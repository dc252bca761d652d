package app.di

import app.solvalia.SolvaLiaApi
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
 * Same base URL, mock interceptor and interceptor array as PrimaryApiDefinition, but for
 * SolvaLiaApi and with ApiClient.createPrettyGson(). When the interceptor list changes in one API
 * definition, update the other two to match.
 */
val SecondaryApiDefinition: ScopeDefinition<SolvaLiaApi> = {
    val coroutineScope: CoroutineScope = get()
    val debugPreferences: DebugPreferences = get()
    val serverUrls = ServerUrls(debugPreferences)
    ApiClient<SolvaLiaApi>().createClient(
        coroutineScope = coroutineScope,
        host = serverUrls.getApiUrl(),
        gson = ApiClient.createPrettyGson(),
        clazz = SolvaLiaApi::class.java,
        mockInterceptor = get<MockInterceptor>(),
        interceptor = *arrayOf(
            get<NetworkConnectivityInterceptor>(),
            get<UserAgentInterceptor>(),
            get<DataDogErrorInterceptor>(),
            get<TokenInterceptor>()
        )
    )
}
