/*
 * Returns StoreManagerStorage built over the Context resolved without a qualifier from the calling
 * scope; definition parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.StoreManagerStorage

object ContextStoreFactory : Function2<Scope, ParametersHolder, StoreManagerStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreManagerStorage {
        return StoreManagerStorage(scope.get<Context>(Context::class, null, null))
    }
}
