/*
 * Provides CloudConfigurationMetadataStorage backed by a DAO from the resolved
 * GeneralCompanionDatabase, so a definition for that database must exist in the container.
 */
package app.di

import app.storage.CloudConfigurationMetadataStorage
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase

val FeatureDaoDefinition: ScopeDefinition<CloudConfigurationMetadataStorage> = {
    CloudConfigurationMetadataStorage(
        dao = get<GeneralCompanionDatabase>().getCloudConfigurationMetadataDao()
    )
}
