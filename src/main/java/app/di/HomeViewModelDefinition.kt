package app.di

import accountswitch.AccountSwitcherDialogViewModel
import df.p_2

/**
 * AccountSwitcherDialogViewModel has no dependencies; each invoke constructs a new instance.
 */
internal object HomeViewModelDefinition : p_2<qh.a, nh.a, AccountSwitcherDialogViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): AccountSwitcherDialogViewModel {
        return AccountSwitcherDialogViewModel()
    }
}
