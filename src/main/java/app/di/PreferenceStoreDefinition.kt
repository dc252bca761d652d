package app.di

import app.storage.PriteRixStorage

/**
 * Provides PriteRixStorage; its single constructor argument is resolved by type.
 */
val PreferenceStoreDefinition: ScopeDefinition<PriteRixStorage> = {
    PriteRixStorage(get())
}
