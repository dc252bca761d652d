/*
 * Builds the KickbackService client on apiUrl with the pretty Gson. It is the only client that
 * passes no mockInterceptor argument. Instead it fetches MockInterceptor by type and appends it to
 * the end of the interceptor array, after TokenInterceptor.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.kickback2.KickbackService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.scope.Scope

internal object MainApiDefinition : (Scope, ParametersHolder) -> KickbackService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KickbackService {
        // KickbackRepository receives this single through its kickbackService parameter, so
        // changing the chain here affects every repository call.
        return ApiClient<KickbackService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = KickbackService::class.java,
            interceptor = *arrayOf(
                scope.get<NetworkConnectivityInterceptor>(),
                scope.get<UserAgentInterceptor>(),
                scope.get<DataDogErrorInterceptor>(),
                scope.get<TokenInterceptor>(),
                scope.get<MockInterceptor>()
            )
        )
    }
}
