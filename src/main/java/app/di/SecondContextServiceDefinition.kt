/*
 * Koin factory that creates a LoginSuggestionStorage from the Context held in the scope and
 * ignores any supplied parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.LoginSuggestionStorage

object SecondContextServiceDefinition : Function2<Scope, ParametersHolder, LoginSuggestionStorage> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoginSuggestionStorage =
        LoginSuggestionStorage(
            p1.get(Context::class, null, null),
        )
}
