/*
 * Supplies BasketPreferences to Koin, built over the Context resolved from the same scope;
 * definition parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.BasketPreferences

object BasketPreferencesFactory : Function2<Scope, ParametersHolder, BasketPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasketPreferences {
        return BasketPreferences(context = scope.get<Context>(Context::class, null, null))
    }
}
