/*
 * Provides DebugPreferences from a resolved context and version provider; ServerUrls and the API
 * clients build on these preferences.
 */
package app.di

import app.storage.DebugPreferences

val NetworkManagerDefinition: ScopeDefinition<DebugPreferences> = {
    DebugPreferences(
        context = get(),
        versionProvider = get()
    )
}
