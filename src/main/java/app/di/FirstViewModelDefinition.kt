package app.di

import debug.ConfigFileVisualizerViewModel

/**
 * The view model takes no dependencies, so both parameters are ignored.
 */
object FirstViewModelDefinition : Function2<qh.a, nh.a, ConfigFileVisualizerViewModel> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): ConfigFileVisualizerViewModel = ConfigFileVisualizerViewModel()
}
