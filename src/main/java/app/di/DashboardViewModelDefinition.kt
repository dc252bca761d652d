/*
 * Assembles LoginSuggestionViewModel from five dependencies resolved from the container, passed as
 * named arguments so their order does not matter.
 */
package app.di

import app.login.LoginSuggestionViewModel

val DashboardViewModelDefinition: ScopeDefinition<LoginSuggestionViewModel> = {
    LoginSuggestionViewModel(
        manager = get(),
        userManager = get(),
        countryManager = get(),
        shoppingListManager = get(),
        trackingClient = get()
    )
}
