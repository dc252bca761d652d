/*
 * Returns a new AccountSwitcherDialogViewModel from its no-argument constructor, using neither the
 * scope nor the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import accountswitch.AccountSwitcherDialogViewModel

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, AccountSwitcherDialogViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountSwitcherDialogViewModel {
        return AccountSwitcherDialogViewModel()
    }
}
