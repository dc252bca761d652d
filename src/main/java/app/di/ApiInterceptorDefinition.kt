package app.di

import com.pelratro.app.companion.data.api.NetworkConnectivityInterceptor
import org.koin.core.scope.Scope

/**
 * One instance, shared by every client that puts it first in its interceptor array.
 */
internal object ApiInterceptorDefinition : (Scope, nh.a) -> NetworkConnectivityInterceptor {
    override fun invoke(scope: Scope, parameters: nh.a): NetworkConnectivityInterceptor {
        return NetworkConnectivityInterceptor(scope.get())
    }
}
