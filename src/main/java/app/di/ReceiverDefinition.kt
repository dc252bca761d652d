/*
 * Provides DeprecationRepository, with its storage argument resolved from the container by type.
 */
package app.di

import app.cache.repository.DeprecationRepository

val ReceiverDefinition: ScopeDefinition<DeprecationRepository> = {
    DeprecationRepository(
        storage = get()
    )
}
