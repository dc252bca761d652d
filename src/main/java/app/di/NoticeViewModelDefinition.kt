/*
 * Produces a new AddBusinessIntroduction on each call; neither the scope nor the parameters are
 * consulted.
 */
package app.di

import app.businesscard.AddBusinessIntroduction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoticeViewModelDefinition : Function2<Scope, ParametersHolder, AddBusinessIntroduction> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddBusinessIntroduction =
        AddBusinessIntroduction()
}
