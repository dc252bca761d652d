/*
 * Supplies a DeprecationStorage built on the deprecation notice DAO, which it takes from the
 * GeneralCompanionDatabase that the Koin scope resolves.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storage.DeprecationStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.scope.Scope

internal object FactoryDatabaseDefinition : Function2<Scope, ParametersHolder, DeprecationStorage> {
    /**
     * The database is looked up with no qualifier, and the parameters holder is not read.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeprecationStorage = (DeprecationStorage(
  (scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)).getDeprecationNoticeDao()))
}
