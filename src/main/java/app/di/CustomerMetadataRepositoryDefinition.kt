package app.di

import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import app.storage.MetadataStorage
import app.realm.DatabaseKind
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CustomerMetadataRepositoryDefinition : Function2<Scope, DefinitionParameters, MetadataStorage> {
    /**
     * Uses the same General-named Realm provider as CustomerStorage, plus the customer metadata
     * DAO from the shared Room database.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MetadataStorage =
        MetadataStorage(
            realmProvider = scope.get(named(DatabaseKind.General.name)),
            customerMetadataDao = scope.get<GeneralCompanionDatabase>().customerMetadataDao(),
        )
}
