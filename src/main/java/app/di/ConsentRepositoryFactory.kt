/*
 * Builds ConsentStorage from two stores: a named RealmProvider and the consent DAO of the general
 * companion database, both resolved from the calling scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.realm.DatabaseKind
import app.realm.RealmProvider
import app.storage.ConsentStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.value.create

object ConsentRepositoryFactory : Function2<Scope, ParametersHolder, ConsentStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentStorage {
        // Only the DAO is taken from the database; the database object itself is not passed on.
        return ConsentStorage(
            // provider registered under the name of the general database kind
            databaseManager = scope.get<RealmProvider>(RealmProvider::class, create(DatabaseKind.General.name), null),
            consentDao = scope.get<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getConsentDao()
        )
    }
}
