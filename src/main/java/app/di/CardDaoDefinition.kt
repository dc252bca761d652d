package app.di

import app.storage.VeldeVoStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import df.p_2

/**
 * VeldeVoStorage receives only the feature introduction DAO from the resolved
 * GeneralCompanionDatabase.
 */
internal object CardDaoDefinition : p_2<qh.a, nh.a, VeldeVoStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): VeldeVoStorage {
        return VeldeVoStorage(
            dao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getVeldeVoDao()
        )
    }
}
