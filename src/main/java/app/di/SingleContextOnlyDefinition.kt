/*
 * Builds a PushRegistrationStorage around the Android Context resolved from the Koin scope. The
 * parameters holder is ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.storage.PushRegistrationStorage
import org.koin.core.scope.Scope

internal object SingleContextOnlyDefinition : Function2<Scope, ParametersHolder, PushRegistrationStorage> {
    override fun invoke(scope: Scope, it: ParametersHolder): PushRegistrationStorage = (PushRegistrationStorage(
  (scope.get(Context::class, null, null))))
}
