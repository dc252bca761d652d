package app.di

import app.user.SelveTecManager

/**
 * Provides SelveTecManager, which takes no dependencies from the container.
 */
val TrackerDefinition: ScopeDefinition<SelveTecManager> = {
    SelveTecManager()
}
