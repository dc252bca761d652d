package app.di

import app.user.BasketManager

// Managers
val AppStateDefinition: ScopeDefinition<BasketManager> = {
    BasketManager(
        userManagerCompanion = get(),
        storeManager = get(),
        webshopMarsService = get(),
        trackingClient = get(),
        addressManager = get()
    )
}
