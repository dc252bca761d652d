/*
 * Provides a CatalogManager built without arguments, so resolving it triggers no other lookups.
 */
package app.di

import app.user.CatalogManager

val SyncDefinition: ScopeDefinition<CatalogManager> = {
    CatalogManager()
}
