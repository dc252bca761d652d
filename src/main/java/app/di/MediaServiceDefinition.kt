package app.di

import org.koin.core.parameter.ParametersHolder
import app.media.MediaService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import com.pelratro.app.companion.data.api.MockInterceptor
import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import com.pelratro.app.companion.data.api.TokenInterceptor
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import config.ServerUrls
import org.koin.core.scope.Scope

/**
 * Builds the MediaService client on the api URL, as MainApiDefinition builds KickbackService.
 */
internal object MediaServiceDefinition : (Scope, ParametersHolder) -> MediaService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaService {
        return ApiClient<MediaService>().createClient(
            coroutineScope = scope.get(),
            host = ServerUrls(scope.get()).apiUrl,
            gson = ApiClient.createPrettyGson(),
            clazz = MediaService::class.java,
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
