/*
 * Koin factory for ConfigFileVisualizerViewModel, which takes no dependencies, so the scope and
 * parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import debug.ConfigFileVisualizerViewModel

object FirstViewModelDefinition : Function2<Scope, ParametersHolder, ConfigFileVisualizerViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ConfigFileVisualizerViewModel = ConfigFileVisualizerViewModel()
}
