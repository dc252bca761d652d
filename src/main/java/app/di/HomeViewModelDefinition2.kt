/*
 * Assembles ShoppingListViewModel from five dependencies resolved from the container by type and
 * passed as named arguments.
 */
package app.di

import app.shoppinglist.ShoppingListViewModel

val HomeViewModelDefinition2: ScopeDefinition<ShoppingListViewModel> = {
    ShoppingListViewModel(
        countryManager = get(),
        shoppingListManager = get(),
        webshopArticleManager = get(),
        storeManager = get(),
        trackingClient = get()
    )
}
