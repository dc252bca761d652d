package app.di

import app.user.BasketManager

// Managers
val AppStateDefinition: ScopeDefinition<BasketManager> = {
    BasketManager(
        userManager = get(),
        storeManager = get(),
        api = get(),
        analyticsTracker = get(),
        addressManager = get()
    )
}
