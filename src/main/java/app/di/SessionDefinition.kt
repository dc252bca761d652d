/*
 * Koin factory for AssortmentTrackingManager that wires it to the assortment tracking repository
 * and to the user, country and store managers from the scope. The constructor order is repository,
 * user, country, store, and the parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.AssortmentTrackingManager
import app.repository.AssortmentTrackingRepository
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

object SessionDefinition : Function2<Scope, ParametersHolder, AssortmentTrackingManager> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AssortmentTrackingManager =
        AssortmentTrackingManager(
            p1.get(AssortmentTrackingRepository::class, null, null),
            p1.get(UserManagerCompanion::class, null, null),
            p1.get(CountryManager::class, null, null),
            p1.get(StoreManager::class, null, null),
        )
}
