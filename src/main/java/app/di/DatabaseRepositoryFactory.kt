package app.di

import app.storage.KickbackStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * Despite the name, this returns KickbackStorage, backed by the kickback DAO of the general
 * companion database.
 */
object DatabaseRepositoryFactory : Function2<qh.a, nh.a, KickbackStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): KickbackStorage {
        return KickbackStorage(
            kickbackDao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getKickbackDao()
        )
    }
}
