/*
 * Supplies AppPreferences built on the scope's Context, and any parameters passed at resolution
 * are left unused.
 */
package app.di

import android.content.Context
import app.storage.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextStorageSingletonFactory : (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AppPreferences(scope.get<Context>())
}
