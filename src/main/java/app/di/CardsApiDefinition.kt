/*
 * Creates the CardsApi client through ApiClient.createClient, passing a CoroutineScope, a host
 * picked by ServerUrls from DebugPreferences, a Gson, the API interface class, a MockInterceptor
 * and four further interceptors. Everything except the Gson and the class comes from the calling
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.services.companioncard.CardsApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * Builds CardsApi against the general API URL with createPrettyGson; the other API clients here differ
 * only in URL, Gson setup and API class.
 */
internal object CardsApiDefinition : Function2<Scope, ParametersHolder, CardsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardsApi {
        // A new ServerUrls is built on each call, and getApiUrl is read once, when this runs. The
        // spread operator passes the array as the vararg interceptor argument in the order
        // NetworkConnectivityInterceptor, UserAgentInterceptor, DataDogErrorInterceptor,
        // TokenInterceptor.
        return ApiClient<CardsApi>().createClient(
            coroutineScope = scope.get(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = CardsApi::class.java,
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
