package app.di

import app.user.TokenManager

/**
 * Provides TokenManager; all five dependencies, including coroutineScope, are resolved by type.
 */
val SyncManagerDefinition: ScopeDefinition<TokenManager> = {
    TokenManager(
        connectionRepository = get(),
        customerCredentialsStorage = get(),
        authRepository = get(),
        debugPreferences = get(),
        coroutineScope = get()
    )
}
