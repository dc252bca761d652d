/*
 * Assembles StoresRepository from three parts: the stores service, the stores DAO taken from the
 * GeneralCompanionDatabase single, and a fileIO dependency, all resolved when Koin runs the
 * definition.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.stores.StoresRepository
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.scope.Scope

internal object RoomStorageDefinition : (Scope, ParametersHolder) -> StoresRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoresRepository {
        return StoresRepository(
            storesService = scope.get(),
            storesDao = scope.get<GeneralCompanionDatabase>().getStoresDao(),
            fileIO = scope.get(),
        )
    }
}
