package app.di

import allowance.IssueAllowanceViewModel
import app.user.UserManagerCompanion

/**
 * IssueAllowanceViewModel depends only on UserManagerCompanion. The parameters argument is
 * ignored.
 */
object SettingsViewModelRegistrar : Function2<qh.a, nh.a, IssueAllowanceViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = IssueAllowanceViewModel(userManager = factoryScope.e(UserManagerCompanion::class, null, null))
}
