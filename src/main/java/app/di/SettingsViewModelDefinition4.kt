package app.di

import app.businesscard.AddBusinessHelp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new AddBusinessHelp.
 */
internal object SettingsViewModelDefinition4 : Function2<Scope, DefinitionParameters, AddBusinessHelp> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddBusinessHelp =
        AddBusinessHelp()
}
