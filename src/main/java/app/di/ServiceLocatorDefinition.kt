/*
 * Builds a WebshopArticleRepository from four dependencies, each resolved from the calling scope
 * by the type of the constructor parameter it fills.
 */
package app.di

import app.storage.WebshopArticleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class ServiceLocatorDefinition : (Scope, ParametersHolder) -> WebshopArticleRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): WebshopArticleRepository {
        // Every inferred type must have a Koin definition, or resolution fails when the repository
        // is created.
        return WebshopArticleRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = ServiceLocatorDefinition()
    }
}
