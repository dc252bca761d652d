package app.di

import android.content.Context
import app.storage.StoreManagerStorage

/**
 * StoreManagerStorage is built from a Context only; a new one per call.
 */
object ContextStoreFactory : Function2<qh.a, nh.a, StoreManagerStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): StoreManagerStorage {
        return StoreManagerStorage(scope.e<Context>(Context::class, null, null))
    }
}
