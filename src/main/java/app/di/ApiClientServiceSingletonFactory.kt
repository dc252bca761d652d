/*
 * Builds the AssortmentInteractionApi client by calling createClient on a new ApiClient. Its
 * inputs are the scope's CoroutineScope, the host that ServerUrls derives from DebugPreferences, a
 * Gson from createPrettyGson and five interceptors resolved from the Koin scope. Each invoke makes
 * a new ApiClient, ServerUrls and Gson.
 */
package app.di

import app.storage.DebugPreferences
import assortment.api.AssortmentInteractionApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiClientServiceSingletonFactory : (Scope, ParametersHolder) -> AssortmentInteractionApi {
    /**
     * The interceptors go in as one vararg through the spread operator, in the order written, and
     * every get throws if its type has no definition in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ApiClient<AssortmentInteractionApi>().createClient(
            coroutineScope = scope.get<CoroutineScope>(),
            host = ServerUrls(scope.get<DebugPreferences>()).getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = AssortmentInteractionApi::class.java,
            interceptor = *arrayOf(
                        scope.get<NetworkConnectivityInterceptor>(), scope.get<UserAgentInterceptor>(),
                        scope.get<DataDogErrorInterceptor>(), scope.get<MockInterceptor>(),
                        scope.get<TokenInterceptor>())
        )
}
