package app.di

import app.storage.CreditDialogStorage
import app.user.CreditPreferenceStore
import org.koin.core.scope.Scope

/**
 * Wraps the resolved CreditDialogStorage; no other dependency is read.
 */
internal object SingleWrapperDefinition : Function2<Scope, nh.a, CreditPreferenceStore> {
    override fun invoke(scope: Scope, it: nh.a): CreditPreferenceStore = (CreditPreferenceStore(
  (scope.get(CreditDialogStorage::class, null, null))))
}
