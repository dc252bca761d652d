package app.di

import countryselection.CountrySelectionViewModel
import df.p_2

internal object MessageViewModelDefinition : p_2<qh.a, nh.a, CountrySelectionViewModel> {
    /**
     * Callers must pass the country code String when requesting CountrySelectionViewModel.
     */
    override fun invoke(scope: qh.a, parameters: nh.a): CountrySelectionViewModel {
        // first definition parameter
        return CountrySelectionViewModel(countryCode = parameters.a<String>())
    }
}
