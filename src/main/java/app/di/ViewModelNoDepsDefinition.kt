/*
 * Constructs a new SuggestionsViewModel on each invoke and reads neither the scope nor the
 * parameters holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.suggestions.SuggestionsViewModel
import org.koin.core.scope.Scope

internal object ViewModelNoDepsDefinition : Function2<Scope, ParametersHolder, SuggestionsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SuggestionsViewModel = (SuggestionsViewModel())
}
