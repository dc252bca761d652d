/*
 * Returns a new AddBusinessHelp each time and takes nothing from the scope or the parameters.
 */
package app.di

import app.businesscard.AddBusinessHelp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelDefinition4 : Function2<Scope, ParametersHolder, AddBusinessHelp> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddBusinessHelp =
        AddBusinessHelp()
}
