package app.di

import app.veldevo.VeldeVoApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.UserAgentInterceptor
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import kotlinx.coroutines.m0_2
import org.koin.core.scope.Scope

/**
 * m0_2 and both interceptors must resolve from this scope. The base URL is a constant string.
 * Interceptors are passed in this order, with UserAgentInterceptor first.
 */
internal object SingleApiClientDefinition : Function2<Scope, nh.a, VeldeVoApi> {
    override fun invoke(scope: Scope, it: nh.a): VeldeVoApi = (ApiClient<VeldeVoApi>().createClient(
  (scope.get(m0_2::class, null, null)), "http://localhost/", ApiClient.defaultOptions(), VeldeVoApi::class.java, interceptors = arrayOf((scope.get(UserAgentInterceptor::class, null, null)), (scope.get(DataDogErrorInterceptor::class, null, null)))))
}
