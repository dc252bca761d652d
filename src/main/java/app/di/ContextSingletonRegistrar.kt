/*
 * Creates a UserStorage around whatever Context the Koin scope resolves. No other dependency or
 * parameter is used.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.UserStorage

object ContextSingletonRegistrar : Function2<Scope, ParametersHolder, UserStorage> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = UserStorage(factoryScope.get(Context::class, null, null))
}
