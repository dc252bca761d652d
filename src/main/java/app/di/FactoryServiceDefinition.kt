/*
 * Wraps the CloudConfigurationMetadataStorage resolved from the Koin scope in a new
 * CloudConfigurationMetadataRepository. Resolution throws if no storage definition is registered,
 * and the ParametersHolder is ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.repository.CloudConfigurationMetadataRepository
import app.storage.CloudConfigurationMetadataStorage

internal object FactoryServiceDefinition : Function2<Scope, ParametersHolder, CloudConfigurationMetadataRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CloudConfigurationMetadataRepository {
        val metadataStorage: CloudConfigurationMetadataStorage =
            p1.get(CloudConfigurationMetadataStorage::class, null, null)
        return CloudConfigurationMetadataRepository(
            metadataStorage
        )
    }
}
