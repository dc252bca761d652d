/*
 * Creates the AllowListApi client with the same createClient inputs as
 * ApiClientServiceSingletonFactory: the scope's CoroutineScope, the host ServerUrls derives from
 * DebugPreferences, a Gson from createPrettyGson and the same five interceptors in the same order.
 * Only the generic type and clazz differ.
 */
package app.di

import allowlist.api.AllowListApi
import app.storage.DebugPreferences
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

object ApiClientSingletonFactory : (Scope, ParametersHolder) -> AllowListApi {
    /**
     * The ApiClient type argument and clazz both name AllowListApi, so changing one without the
     * other would make them disagree.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ApiClient<AllowListApi>().createClient(
            coroutineScope = scope.get<CoroutineScope>(),
            host = ServerUrls(scope.get<DebugPreferences>()).getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = AllowListApi::class.java,
            interceptor = *arrayOf(
                        scope.get<NetworkConnectivityInterceptor>(), scope.get<UserAgentInterceptor>(),
                        scope.get<DataDogErrorInterceptor>(), scope.get<MockInterceptor>(),
                        scope.get<TokenInterceptor>())
        )
}
