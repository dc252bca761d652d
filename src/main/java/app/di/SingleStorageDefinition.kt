/*
 * Builds a DepotStorage around the Android Context from the Koin scope. The parameters holder is
 * not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.storage.DepotStorage
import org.koin.core.scope.Scope

internal object SingleStorageDefinition : Function2<Scope, ParametersHolder, DepotStorage> {
    override fun invoke(scope: Scope, it: ParametersHolder): DepotStorage = (DepotStorage(
  (scope.get(Context::class, null, null))))
}
