/*
 * Returns ExpiringStringStorage built over the scope's Context, passed as the named context
 * argument; the definition parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.ExpiringStringStorage

object ContextStorageFactory : Function2<Scope, ParametersHolder, ExpiringStringStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExpiringStringStorage {
        return ExpiringStringStorage(context = scope.get<Context>(Context::class, null, null))
    }
}
