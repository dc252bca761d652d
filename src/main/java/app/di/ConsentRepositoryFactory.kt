package app.di

import app.realm.DatabaseKind
import app.realm.RealmProvider
import app.storage.ConsentStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.value.b

/**
 * ConsentStorage is given two stores: a RealmProvider selected by a qualifier, and the consent DAO
 * of the Room database.
 */
object ConsentRepositoryFactory : Function2<qh.a, nh.a, ConsentStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): ConsentStorage {
        // The qualifier is built from DatabaseKind.General.name, so renaming that enum constant
        // changes the lookup key.
        return ConsentStorage(
            // provider registered under the name of the general database kind
            provider = scope.e<RealmProvider>(RealmProvider::class, b.a(DatabaseKind.General.name), null),
            consentDao = scope.e<GeneralCompanionDatabase>(GeneralCompanionDatabase::class, null, null)
                .getConsentDao()
        )
    }
}
