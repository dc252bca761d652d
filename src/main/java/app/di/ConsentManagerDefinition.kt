/*
 * Builds ConsentMetadataStorage from two parts: a database manager fetched by qualifier, and the
 * consent metadata DAO taken from the GeneralCompanionDatabase in the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.realm.DatabaseKind
import app.storage.ConsentMetadataStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ConsentManagerDefinition : (Scope, ParametersHolder) -> ConsentMetadataStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentMetadataStorage {
        // The manager is looked up by DatabaseKind.General's name, so that qualifier string must
        // match the one the instance is registered under, or Koin throws.
        return ConsentMetadataStorage(
            databaseManager = scope.get(named(DatabaseKind.General.name)),
            consentMetadataDao = scope.get<GeneralCompanionDatabase>().getConsentMetadataDao(),
        )
    }
}
