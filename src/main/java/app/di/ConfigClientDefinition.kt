/*
 * Provides ServerUrls built from DebugPreferences that the container resolves.
 */
package app.di

import config.ServerUrls

val ConfigClientDefinition: ScopeDefinition<ServerUrls> = {
    ServerUrls(debugPreferences = get())
}
