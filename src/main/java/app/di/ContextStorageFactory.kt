package app.di

import android.content.Context
import app.storage.ExpiringStringStorage

/**
 * ExpiringStringStorage needs only a Context; a new one per invocation.
 */
object ContextStorageFactory : Function2<qh.a, nh.a, ExpiringStringStorage> {
    override fun invoke(scope: qh.a, parameters: nh.a): ExpiringStringStorage {
        return ExpiringStringStorage(context = scope.e<Context>(Context::class, null, null))
    }
}
