/*
 * Builds the PersonApi client through ApiClient.createClient, resolving its coroutine scope, debug
 * preferences, mock interceptor and three interceptors from the Koin scope. The parameters are not
 * read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import api.PersonApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import app.storage.DebugPreferences
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor

object ApiClientSingletonRegistrar : Function2<Scope, ParametersHolder, PersonApi> {
    /**
     * This follows the same shape as ApiClientRegistrar, but the host is customerSelfServiceUrl
     * and there is no TokenInterceptor. Only the network connectivity, user agent and DataDog
     * error interceptors are passed, in that order.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ApiClient<PersonApi>().createClient(
        coroutineScope = factoryScope.get(CoroutineScope::class, null, null),
        host = ServerUrls(factoryScope.get(DebugPreferences::class, null, null)).customerSelfServiceUrl,
        gson = ApiClient.createPrettyGson(),
        clazz = PersonApi::class.java,
        mockInterceptor = factoryScope.get(MockInterceptor::class, null, null),
        interceptor = *arrayOf(
            factoryScope.get(NetworkConnectivityInterceptor::class, null, null),
            factoryScope.get(UserAgentInterceptor::class, null, null),
            factoryScope.get(DataDogErrorInterceptor::class, null, null),
        )
    )
}
