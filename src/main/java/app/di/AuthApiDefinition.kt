/*
 * Builds the DataDogErrorInterceptor from the scope's dataDog dependency. The AuthApi, catalogue,
 * push and Kickback clients all resolve this shared single.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import org.koin.core.scope.Scope

internal object AuthApiDefinition : (Scope, ParametersHolder) -> DataDogErrorInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataDogErrorInterceptor {
        return DataDogErrorInterceptor(dataDog = scope.get())
    }
}
