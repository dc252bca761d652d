package app.di

import com.pelratro.app.companion.data.api.TokenInterceptor
import org.koin.core.scope.Scope

/**
 * The single TokenInterceptor that several API clients add to their chains.
 */
internal object OrderApiDefinition : (Scope, nh.a) -> TokenInterceptor {
    override fun invoke(scope: Scope, parameters: nh.a): TokenInterceptor {
        return TokenInterceptor(storage = scope.get())
    }
}
