/*
 * Builds a CategoriesRepository from the categories DAO of GeneralCompanionDatabase plus one more
 * dependency that the same scope resolves by parameter type.
 */
package app.di

import app.repository.CategoriesRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class CompanionDatabaseStorageDefinition : (Scope, ParametersHolder) -> CategoriesRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CategoriesRepository {
        // The DAO is fetched through the database object, so GeneralCompanionDatabase itself must
        // be resolvable from this scope before this repository can be built.
        return CategoriesRepository(
            scope.get<GeneralCompanionDatabase>().getCategoriesDao(),
            scope.get(),
        )
    }

    companion object {
        val instance = CompanionDatabaseStorageDefinition()
    }
}
