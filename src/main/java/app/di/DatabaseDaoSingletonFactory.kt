/*
 * Builds DallaBexStorage from the DAO that GeneralCompanionDatabase returns from getDallaBexDao.
 */
package app.di

import app.storage.DallaBexStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes only the database's dallaBexDao, not the database itself.
 */
object DatabaseDaoSingletonFactory : (Scope, ParametersHolder) -> DallaBexStorage {
    /**
     * GeneralCompanionDatabase must be resolvable here, because the DAO is fetched from it on
     * every invoke.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        DallaBexStorage(scope.get<GeneralCompanionDatabase>().getDallaBexDao())
}
