/*
 * Creates a SignUpManager from three scope lookups: the SignUpRepository, passed as repository,
 * plus the CountryManager and the UserManagerCompanion. The ParametersHolder is unused, so callers
 * cannot supply any of these per request.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.SignUpManager
import app.repository.SignUpRepository
import app.user.CountryManager
import app.user.UserManagerCompanion

object FactoryRegistrarOne : Function2<Scope, ParametersHolder, SignUpManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = SignUpManager(
        repository = factoryScope.get(SignUpRepository::class, null, null),
        countryManager = factoryScope.get(CountryManager::class, null, null),
        userManagerCompanion = factoryScope.get(UserManagerCompanion::class, null, null),
    )
}
