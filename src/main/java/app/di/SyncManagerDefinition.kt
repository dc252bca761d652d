/*
 * Builds TokenManager from five resolved dependencies: crypto utility, secured store, token
 * repository, DebugPreferences and a CoroutineScope.
 */
package app.di

import app.user.TokenManager

val SyncManagerDefinition: ScopeDefinition<TokenManager> = {
    TokenManager(
        cryptoUtil = get(),
        securedStore = get(),
        tokenRepository = get(),
        debugPreferences = get(),
        coroutineScope = get()
    )
}
