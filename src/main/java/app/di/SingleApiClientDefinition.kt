package app.di

import org.koin.core.parameter.ParametersHolder
import app.veldevo.VeldeVoApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

/**
 * CoroutineScope and both interceptors must resolve from this scope. The base URL comes from ServerUrls.
 * Interceptors are passed in this order, with UserAgentInterceptor first.
 */
internal object SingleApiClientDefinition : Function2<Scope, ParametersHolder, VeldeVoApi> {
    override fun invoke(scope: Scope, it: ParametersHolder): VeldeVoApi = (ApiClient<VeldeVoApi>().createClient(
        coroutineScope = (scope.get(CoroutineScope::class, null, null)),
        host = config.ServerUrls(scope.get(app.storage.DebugPreferences::class, null, null)).filesUrl,
        gson = ApiClient.createPrettyGson(),
        clazz = VeldeVoApi::class.java,
        interceptor = *arrayOf((scope.get(UserAgentInterceptor::class, null, null)), (scope.get(DataDogErrorInterceptor::class, null, null)))
    ))
}
