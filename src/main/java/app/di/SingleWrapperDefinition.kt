/*
 * Builds a CreditPreferenceStore that wraps the CreditDialogStorage resolved from the Koin scope.
 * The parameters holder is unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storage.CreditDialogStorage
import app.user.CreditPreferenceStore
import org.koin.core.scope.Scope

internal object SingleWrapperDefinition : Function2<Scope, ParametersHolder, CreditPreferenceStore> {
    override fun invoke(scope: Scope, it: ParametersHolder): CreditPreferenceStore = (CreditPreferenceStore(
  (scope.get(CreditDialogStorage::class, null, null))))
}
