package app.di

import android.content.Context
import app.storage.UserStorage

/**
 * UserStorage gets its Context from factoryScope. The parameters argument is never read.
 */
object ContextSingletonRegistrar : Function2<qh.a, nh.a, UserStorage> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = UserStorage(factoryScope.e(Context::class, null, null))
}
