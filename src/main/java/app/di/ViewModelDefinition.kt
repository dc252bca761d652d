/*
 * Builds a MockFragmentViewModel in a single expression, resolving MocksManager and
 * DebugPreferences from the Koin scope and passing them by name; the ParametersHolder is unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mock.edit.MockFragmentViewModel
import app.domain.managers.MocksManager
import app.storage.DebugPreferences

internal object ViewModelDefinition : Function2<Scope, ParametersHolder, MockFragmentViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): MockFragmentViewModel =
        MockFragmentViewModel(
            mocksManager = p1.get(MocksManager::class, null, null),
            debugPreferences = p1.get(DebugPreferences::class, null, null),
        )
}
