package app.di

import android.content.Context
import app.storage.PushRegistrationStorage
import org.koin.core.scope.Scope

/**
 * PushRegistrationStorage needs only the Context resolved from this scope.
 */
internal object SingleContextOnlyDefinition : Function2<Scope, nh.a, PushRegistrationStorage> {
    override fun invoke(scope: Scope, it: nh.a): PushRegistrationStorage = (PushRegistrationStorage(
  (scope.get(Context::class, null, null))))
}
