/*
 * Creates DallaBexIntroductionViewModel from a single String label that the caller supplies when
 * resolving it.
 */
package app.di

import dallabex.DallaBexIntroductionViewModel

val LabelViewModelDefinition: ScopeDefinition<DallaBexIntroductionViewModel> = { (label: String) ->
    DallaBexIntroductionViewModel(label)
}
