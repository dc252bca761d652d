/*
 * Builds a MockInterceptor whenever Koin runs this definition, filling both constructor parameters
 * with scope lookups whose types are inferred from the parameters they fill.
 */
package app.di

import com.pelratro.app.companion.data.api.MockInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition
internal class ApiRequestFactoryDefinition : (Scope, ParametersHolder) -> MockInterceptor {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MockInterceptor {
        return MockInterceptor(
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        /**
         * The class has no fields, so this one instance can serve as the definition function.
         */
        val instance = ApiRequestFactoryDefinition()
    }
}
