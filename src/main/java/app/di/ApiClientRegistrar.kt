package app.di

import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import app.storage.DebugPreferences
import config.ServerUrls
import kotlinx.coroutines.m0_2
import settings.api.CustomerSettingsApi
import app.auth.w_2

/**
 * Same setup as the PersonApi client, but against customerSettingsUrl, with TokenInterceptor
 * appended as the last decorator.
 */
object ApiClientRegistrar : Function2<qh.a, nh.a, CustomerSettingsApi> {
    /**
     * The URL handed to createClient is read from a freshly built ServerUrls once, at creation.
     * Later DebugPreferences changes are not seen by a client that already exists.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ApiClient<CustomerSettingsApi>().createClient(
        dispatcher = factoryScope.e(m0_2::class, null, null),
        serverUrl = ServerUrls(factoryScope.e(DebugPreferences::class, null, null)).customerSettingsUrl,
        needsToken = ApiClient.defaultNeedsToken(),
        mockInterceptor = factoryScope.e(MockInterceptor::class, null, null),
        clazz = CustomerSettingsApi::class.java,
        decorators = arrayOf<w_2>(
            factoryScope.e(NetworkConnectivityInterceptor::class, null, null),
            factoryScope.e(UserAgentInterceptor::class, null, null),
            factoryScope.e(DataDogErrorInterceptor::class, null, null),
            factoryScope.e(TokenInterceptor::class, null, null),
        ),
    )
}
