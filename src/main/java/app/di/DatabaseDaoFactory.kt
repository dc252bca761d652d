package app.di

import app.fendemex.service.FendeMexRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * Despite the name, this returns FendeMexRepository over the Scan & Go DAO of the general
 * database.
 */
object DatabaseDaoFactory : Function2<qh.a, nh.a, FendeMexRepository> {
    override fun invoke(scope: qh.a, parameters: nh.a): FendeMexRepository {
        return FendeMexRepository(
            scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getFendeMexDao()
        )
    }
}
