package app.di

import app.veldevo.VeldeVoRepository
import app.storage.VeldeVoStorage

/**
 * Resolves VeldeVoStorage explicitly by type to build the repository.
 */
val AccountDefinition: ScopeDefinition<VeldeVoRepository> = {
    VeldeVoRepository(get<VeldeVoStorage>())
}
