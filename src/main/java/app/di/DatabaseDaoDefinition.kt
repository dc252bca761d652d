/*
 * Builds an AssortmentTrackingRepository from four arguments: the assortment-tracking DAO from
 * GeneralCompanionDatabase, and three dependencies resolved from the scope.
 */
package app.di

import app.repository.AssortmentTrackingRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class DatabaseDaoDefinition : (Scope, ParametersHolder) -> AssortmentTrackingRepository {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AssortmentTrackingRepository {
        // Each plain scope.get() infers its type from the constructor position it fills, so the
        // DAO expression must stay at the DAO's parameter position.
        return AssortmentTrackingRepository(
            scope.get(),
            scope.get<GeneralCompanionDatabase>().getAssortmentTrackingDao(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = DatabaseDaoDefinition()
    }
}
