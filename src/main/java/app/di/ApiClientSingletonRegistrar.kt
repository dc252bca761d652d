package app.di

import api.PersonApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import app.storage.DebugPreferences
import config.ServerUrls
import kotlinx.coroutines.m0_2
import app.auth.w_2

/**
 * Creates the PersonApi client against customerSelfServiceUrl. Unlike the CustomerSettingsApi
 * client, no TokenInterceptor is among its decorators.
 */
object ApiClientSingletonRegistrar : Function2<qh.a, nh.a, PersonApi> {
    /**
     * The URL is read from a ServerUrls built on DebugPreferences once, when the client is
     * created. Decorators are passed in the array order written.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ApiClient<PersonApi>().createClient(
        dispatcher = factoryScope.e(m0_2::class, null, null),
        serverUrl = ServerUrls(factoryScope.e(DebugPreferences::class, null, null)).customerSelfServiceUrl,
        needsToken = ApiClient.defaultNeedsToken(),
        clazz = PersonApi::class.java,
        mockInterceptor = factoryScope.e(MockInterceptor::class, null, null),
        decorators = arrayOf<w_2>(
            factoryScope.e(NetworkConnectivityInterceptor::class, null, null),
            factoryScope.e(UserAgentInterceptor::class, null, null),
            factoryScope.e(DataDogErrorInterceptor::class, null, null),
        ),
    )
}
