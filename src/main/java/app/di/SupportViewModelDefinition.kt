package app.di

import app.debug.DebugLogViewModel
import df.p_2

/**
 * DebugLogViewModel has no dependencies; each invoke constructs a new instance.
 */
internal object SupportViewModelDefinition : p_2<qh.a, nh.a, DebugLogViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): DebugLogViewModel {
        return DebugLogViewModel()
    }
}
