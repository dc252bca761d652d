package app.di

import app.storage.DeprecationStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.scope.Scope

/**
 * Only the deprecation notice DAO reaches DeprecationStorage; the database itself is not kept.
 */
internal object FactoryDatabaseDefinition : Function2<Scope, nh.a, DeprecationStorage> {
    override fun invoke(scope: Scope, it: nh.a): DeprecationStorage = (DeprecationStorage(
  (scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)).getDeprecationNoticeDao()))
}
