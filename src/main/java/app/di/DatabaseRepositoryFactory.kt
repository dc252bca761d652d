/*
 * Returns KickbackStorage over the kickback DAO of the general companion database; the database is
 * resolved from the scope on each call and only its DAO is passed on.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.KickbackStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

object DatabaseRepositoryFactory : Function2<Scope, ParametersHolder, KickbackStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KickbackStorage {
        return KickbackStorage(
            kickbackDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getKickbackDao()
        )
    }
}
