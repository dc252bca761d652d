package app.di

import api.EmailValidationApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import app.storage.DebugPreferences
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the EmailValidationApi client with createPrettyGson, the same base URL and the same
 * interceptor array as PrimaryApiDefinition. Every time this definition runs, it creates a new
 * ServerUrls and a new client from the resolved DebugPreferences.
 */
val ThirdApiDefinition: ScopeDefinition<EmailValidationApi> = {
    val coroutineScope: CoroutineScope = get()
    val debugPreferences: DebugPreferences = get()
    val serverUrls = ServerUrls(debugPreferences)
    ApiClient<EmailValidationApi>().createClient(
        coroutineScope = coroutineScope,
        host = serverUrls.getApiUrl(),
        gson = ApiClient.createPrettyGson(),
        clazz = EmailValidationApi::class.java,
        mockInterceptor = get<MockInterceptor>(),
        interceptor = *arrayOf(
            get<NetworkConnectivityInterceptor>(),
            get<UserAgentInterceptor>(),
            get<DataDogErrorInterceptor>(),
            get<TokenInterceptor>()
        )
    )
}
