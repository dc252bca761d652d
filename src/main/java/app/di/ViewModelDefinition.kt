package app.di

import app.mock.edit.MockFragmentViewModel
import app.domain.managers.MocksManager
import app.storage.DebugPreferences
import df.p_2

/**
 * Builds MockFragmentViewModel from MocksManager and DebugPreferences taken from p1; p2 unused.
 */
internal object ViewModelDefinition : p_2<qh.a, nh.a, MockFragmentViewModel> {

    override fun invoke(p1: qh.a, p2: nh.a): MockFragmentViewModel =
        MockFragmentViewModel(
            mocksManager = p1.e(MocksManager::class, null, null),
            storage = p1.e(DebugPreferences::class, null, null),
        )
}
