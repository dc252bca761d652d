/*
 * Builds the LoyaltyService client with ApiClient.createClient, using a CoroutineScope,
 * DebugPreferences, a MockInterceptor and four interceptors resolved from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.loyalty.service.LoyaltyService
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope

/**
 * LoyaltyService is built like FileDownloadApi: general API URL, createRawDateGson and the same four
 * interceptors in the same order.
 */
internal object ReceiptsApiDefinition : Function2<Scope, ParametersHolder, LoyaltyService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyService {
        // Every scope.get here has a null qualifier, so each API client built in these definitions
        // gets what the one unqualified binding of each interceptor type yields. The spread turns
        // the array into the vararg interceptor argument.
        return ApiClient<LoyaltyService>().createClient(
            coroutineScope = scope.get(CoroutineScope::class, null, null),
            host = ServerUrls(scope.get(DebugPreferences::class, null, null)).getApiUrl(),
            gson = ApiClient.createRawDateGson(),
            clazz = LoyaltyService::class.java,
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
