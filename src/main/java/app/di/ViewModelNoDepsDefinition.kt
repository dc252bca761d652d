package app.di

import app.suggestions.SuggestionsViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new SuggestionsViewModel; neither argument is read.
 */
internal object ViewModelNoDepsDefinition : Function2<Scope, nh.a, SuggestionsViewModel> {
    override fun invoke(scope: Scope, it: nh.a): SuggestionsViewModel = (SuggestionsViewModel())
}
