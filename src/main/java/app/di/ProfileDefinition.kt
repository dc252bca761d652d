package app.di

import countryselection.CountrySelectionViewModel2

/**
 * Callers must pass countryCode as the first definition parameter.
 */
val ProfileDefinition: ScopeDefinition<CountrySelectionViewModel2> = { (countryCode: String) ->
    CountrySelectionViewModel2(
        countryCode = countryCode,
        countryManager = get(),
        storeManager = get(),
        creditPreferenceStore = get(),
        shortcutUpdater = get()
    )
}
