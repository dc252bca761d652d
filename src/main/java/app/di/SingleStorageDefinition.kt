package app.di

import android.content.Context
import app.storage.DepotStorage
import org.koin.core.scope.Scope

/**
 * DepotStorage is built only from the Context resolved from this scope.
 */
internal object SingleStorageDefinition : Function2<Scope, nh.a, DepotStorage> {
    override fun invoke(scope: Scope, it: nh.a): DepotStorage = (DepotStorage(
  (scope.get(Context::class, null, null))))
}
