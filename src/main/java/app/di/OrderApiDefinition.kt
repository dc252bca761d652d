/*
 * Creates the TokenInterceptor from the tokenStorage dependency. As a single, one instance is
 * shared by the AuthApi, push and Kickback client chains.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import com.pelratro.app.companion.data.api.TokenInterceptor
import org.koin.core.scope.Scope

internal object OrderApiDefinition : (Scope, ParametersHolder) -> TokenInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenInterceptor {
        return TokenInterceptor(tokenStorage = scope.get())
    }
}
