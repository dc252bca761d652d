/*
 * Builds CountrySelectionViewModel2 from a country code the caller supplies and four resolved
 * managers.
 */
package app.di

import countryselection.CountrySelectionViewModel2

/**
 * The single destructured parameter is passed on as source, so callers must supply it when
 * resolving this definition.
 */
val ProfileDefinition: ScopeDefinition<CountrySelectionViewModel2> = { (countryCode: String) ->
    CountrySelectionViewModel2(
        source = countryCode,
        countryManager = get(),
        storeManager = get(),
        creditManager = get(),
        shortcutManager = get()
    )
}
