/*
 * Resolves the GeneralCompanionDatabase, the type GeneralDatabaseDefinition opens, and wraps the
 * DAO it returns from getVeldeVoDao in a new VeldeVoStorage.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.VeldeVoStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * VeldeVoStorage receives only the feature introduction DAO from the resolved
 * GeneralCompanionDatabase.
 */
internal object CardDaoDefinition : Function2<Scope, ParametersHolder, VeldeVoStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VeldeVoStorage {
        // If no GeneralCompanionDatabase definition is reachable from this scope, scope.get throws
        // before any storage is built.
        return VeldeVoStorage(
            veldeVoDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getVeldeVoDao()
        )
    }
}
