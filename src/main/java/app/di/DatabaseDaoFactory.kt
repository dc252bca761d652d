package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fendemex.service.FendeMexRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

/**
 * Despite the name, this returns FendeMexRepository over the Scan & Go DAO of the general
 * database.
 */
object DatabaseDaoFactory : Function2<Scope, ParametersHolder, FendeMexRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FendeMexRepository {
        return FendeMexRepository(
            scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null).getFendeMexDao()
        )
    }
}
