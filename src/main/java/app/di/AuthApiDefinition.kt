package app.di

import com.pelratro.app.companion.data.api.DataDogErrorInterceptor
import org.koin.core.scope.Scope

/**
 * One DataDogErrorInterceptor, shared by every client that lists it.
 */
internal object AuthApiDefinition : (Scope, nh.a) -> DataDogErrorInterceptor {
    override fun invoke(scope: Scope, parameters: nh.a): DataDogErrorInterceptor {
        return DataDogErrorInterceptor(dataDog = scope.get())
    }
}
