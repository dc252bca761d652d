package app.di

import app.user.UserManagerCompanion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class CompanionCardRepositoryDefinition : (Scope, ParametersHolder) -> UserManagerCompanion {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): UserManagerCompanion {
        // UserManagerCompanion takes its collaborators from Koin itself (KoinComponent).
        return UserManagerCompanion()
    }

    companion object {
        val instance = CompanionCardRepositoryDefinition()
    }
}
