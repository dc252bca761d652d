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
        // Each of the sixteen arguments is resolved by the type of its constructor parameter. Two
        // parameters of one type would get the same definition unless qualified.
        return UserManagerCompanion(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = CompanionCardRepositoryDefinition()
    }
}
