/*
 * Koin factory for DebugSettingsViewModel, built with no dependencies, so the scope and parameters
 * go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import debug.DebugSettingsViewModel

object SecondViewModelDefinition : Function2<Scope, ParametersHolder, DebugSettingsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DebugSettingsViewModel = DebugSettingsViewModel()
}
