/*
 * Builds the CustomerSettingsApi client by collecting its dependencies from the given Koin scope
 * and handing them to ApiClient.createClient. The Function2<Scope, ParametersHolder, T> shape
 * matches Koin's definition lambda, so the object can stand where a definition block is expected.
 * The ParametersHolder is never read. Every lookup throws if the scope has no matching definition.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import app.storage.DebugPreferences
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import settings.api.CustomerSettingsApi
import okhttp3.Interceptor

object ApiClientRegistrar : Function2<Scope, ParametersHolder, CustomerSettingsApi> {
    /**
     * The host comes from a new ServerUrls built around the scope's DebugPreferences on each call.
     * The four interceptors are spread into createClient's vararg in the order listed, and the
     * mock interceptor is passed separately.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ApiClient<CustomerSettingsApi>().createClient(
        coroutineScope = factoryScope.get(CoroutineScope::class, null, null),
        host = ServerUrls(factoryScope.get(DebugPreferences::class, null, null)).customerSettingsUrl,
        gson = ApiClient.createPrettyGson(),
        clazz = CustomerSettingsApi::class.java,
        mockInterceptor = factoryScope.get(MockInterceptor::class, null, null),
        interceptor = *arrayOf(
            factoryScope.get(NetworkConnectivityInterceptor::class, null, null),
            factoryScope.get(UserAgentInterceptor::class, null, null),
            factoryScope.get(DataDogErrorInterceptor::class, null, null),
            factoryScope.get(TokenInterceptor::class, null, null),
        )
    )
}
