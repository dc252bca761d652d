/*
 * Builds a CountrySelectionViewModel whose source is the String the caller passes first when
 * resolving it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import countryselection.CountrySelectionViewModel

internal object MessageViewModelDefinition : Function2<Scope, ParametersHolder, CountrySelectionViewModel> {
    /**
     * Nothing else supplies source, so a caller must pass that value when resolving.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountrySelectionViewModel {
        // first definition parameter
        return CountrySelectionViewModel(source = parameters.component1<String>())
    }
}
