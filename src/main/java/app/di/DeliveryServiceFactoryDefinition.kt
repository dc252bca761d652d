/*
 * Creates a MetadataRepository that combines the metadata storage and the consent metadata
 * storage, both resolved by type from the scope.
 */
package app.di

import app.repository.MetadataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeliveryServiceFactoryDefinition : Function2<Scope, ParametersHolder, MetadataRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): MetadataRepository =
        MetadataRepository(
            metadataStorage = scope.get(),
            consentMetadataStorage = scope.get(),
        )
}
