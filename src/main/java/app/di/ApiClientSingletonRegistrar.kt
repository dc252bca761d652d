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
import app.auth.w_2

/**
 * Creates the PersonApi client against customerSelfServiceUrl. Unlike the CustomerSettingsApi
 * client, no TokenInterceptor is among its decorators.
 */
object ApiClientSingletonRegistrar : Function2<Scope, ParametersHolder, PersonApi> {
    /**
     * The URL is read from a ServerUrls built on DebugPreferences once, when the client is
     * created. Decorators are passed in the array order written.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ApiClient<PersonApi>().createClient(
        dispatcher = factoryScope.get(CoroutineScope::class, null, null),
        serverUrl = ServerUrls(factoryScope.get(DebugPreferences::class, null, null)).customerSelfServiceUrl,
        needsToken = ApiClient.defaultNeedsToken(),
        clazz = PersonApi::class.java,
        mockInterceptor = factoryScope.get(MockInterceptor::class, null, null),
        decorators = arrayOf<w_2>(
            factoryScope.get(NetworkConnectivityInterceptor::class, null, null),
            factoryScope.get(UserAgentInterceptor::class, null, null),
            factoryScope.get(DataDogErrorInterceptor::class, null, null),
        ),
    )
}
