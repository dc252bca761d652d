/*
 * Builds a RankedPromotionsService client with the same URL and interceptor setup as the other API
 * definitions, resolving each collaborator from the Koin scope and ignoring the ParametersHolder.
 * Unlike ApiServiceDefinition and ProductApiDefinition, it passes no MockInterceptor, so
 * createClient uses the default value of that parameter.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.promotions.RankedPromotionsService
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

internal object ConfigApiDefinition : Function2<Scope, ParametersHolder, RankedPromotionsService?> {

    /**
     * The declared result type is nullable, so whatever createClient returns is handed to Koin
     * without a non-null check.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): RankedPromotionsService? {
        val coroutineScope: CoroutineScope = p1.get(CoroutineScope::class, null, null)
        val storage: DebugPreferences = p1.get(DebugPreferences::class, null, null)
        val serverUrls = ServerUrls(storage)
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor =
            p1.get(NetworkConnectivityInterceptor::class, null, null)
        val userAgentInterceptor: UserAgentInterceptor = p1.get(UserAgentInterceptor::class, null, null)
        val dataDogErrorInterceptor: DataDogErrorInterceptor = p1.get(DataDogErrorInterceptor::class, null, null)
        val tokenInterceptor: TokenInterceptor = p1.get(TokenInterceptor::class, null, null)

        // Only four interceptors go into the vararg, in the order connectivity, user agent,
        // DataDog error, token.
        return ApiClient<RankedPromotionsService>().createClient(
            coroutineScope = coroutineScope,
            host = serverUrls.getApiUrl(),
            gson = ApiClient.createPrettyGson(),
            clazz = RankedPromotionsService::class.java,
            interceptor = *arrayOf(
                networkConnectivityInterceptor,
                userAgentInterceptor,
                dataDogErrorInterceptor,
                tokenInterceptor
            )
        )
    }
}
