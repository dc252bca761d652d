package app.di

import app.realm.DatabaseKind
import app.storage.ConsentMetadataStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Requests the RealmProvider named DatabaseKind.General.name, not the WebshopArticleCache one
 * registered beside it. The name must match exactly or resolution fails.
 */
internal object ConsentManagerDefinition : (Scope, nh.a) -> ConsentMetadataStorage {
    override fun invoke(scope: Scope, parameters: nh.a): ConsentMetadataStorage {
        return ConsentMetadataStorage(
            realmProvider = scope.get(named(DatabaseKind.General.name)),
            storageDao = scope.get<GeneralCompanionDatabase>().consentMetadataDao,
        )
    }
}
