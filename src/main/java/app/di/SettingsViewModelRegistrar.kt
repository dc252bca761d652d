/*
 * Creates an IssueAllowanceViewModel whose userManager is the UserManagerCompanion resolved from
 * the Koin scope. No other dependency and no parameter is used.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import allowance.IssueAllowanceViewModel
import app.user.UserManagerCompanion

object SettingsViewModelRegistrar : Function2<Scope, ParametersHolder, IssueAllowanceViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = IssueAllowanceViewModel(userManager = factoryScope.get(UserManagerCompanion::class, null, null))
}
