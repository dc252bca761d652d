/*
 * Builds MetadataStorage from two sources. One is the database manager bound under the qualifier
 * named after DatabaseKind.General. The other is the customer metadata DAO taken from the
 * GeneralCompanionDatabase instance.
 */
package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.storage.MetadataStorage
import app.realm.DatabaseKind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CustomerMetadataRepositoryDefinition : Function2<Scope, ParametersHolder, MetadataStorage> {
    /**
     * The qualifier is the enum constant's name string, so renaming that constant changes the
     * lookup key.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MetadataStorage =
        MetadataStorage(
            databaseManager = scope.get(named(DatabaseKind.General.name)),
            customerMetadataRoomDao = scope.get<GeneralCompanionDatabase>().getCustomerMetadataDao(),
        )
}
