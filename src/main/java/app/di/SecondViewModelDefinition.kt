package app.di

import debug.DebugSettingsViewModel

/**
 * The view model takes no dependencies, so both parameters are ignored.
 */
object SecondViewModelDefinition : Function2<qh.a, nh.a, DebugSettingsViewModel> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): DebugSettingsViewModel = DebugSettingsViewModel()
}
