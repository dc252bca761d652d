/*
 * Provides a MoreViewModel built with no arguments, so it needs nothing from the container.
 */
package app.di

import app.navigation.more.MoreViewModel

val EmptyViewModelDefinition3: ScopeDefinition<MoreViewModel> = {
    MoreViewModel()
}
