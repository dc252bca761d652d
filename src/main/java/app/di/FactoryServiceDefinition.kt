package app.di

import app.cache.repository.CloudConfigurationMetadataRepository
import app.storage.CloudConfigurationMetadataStorage
import df.p_2

/**
 * Wraps the CloudConfigurationMetadataStorage from p1 in a new
 * CloudConfigurationMetadataRepository on each call.
 */
internal object FactoryServiceDefinition : p_2<qh.a, nh.a, CloudConfigurationMetadataRepository> {
    override fun invoke(p1: qh.a, p2: nh.a): CloudConfigurationMetadataRepository {
        val metadataStorage: CloudConfigurationMetadataStorage =
            p1.e(CloudConfigurationMetadataStorage::class, null, null)
        return CloudConfigurationMetadataRepository(
            metadataStorage
        )
    }
}
