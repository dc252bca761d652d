/*
 * Builds a B2cManager from three dependencies, each resolved from the container by type.
 */
package app.di

import app.user.B2cManager

val DeviceServiceDefinition: ScopeDefinition<B2cManager> = {
    B2cManager(
        countryManager = get(),
        userTypeMatcher = get(),
        userManagerCompanion = get()
    )
}
