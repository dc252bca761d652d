package app.di

import app.domain.managers.AssortmentTrackingManager
import app.repository.AssortmentTrackingRepository
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

/**
 * Builds the manager from four collaborators looked up by class in constructor order; p2 is not
 * used.
 */
object SessionDefinition : Function2<qh.a, nh.a, AssortmentTrackingManager> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): AssortmentTrackingManager =
        AssortmentTrackingManager(
            p1.e(AssortmentTrackingRepository::class, null, null),
            p1.e(UserManagerCompanion::class, null, null),
            p1.e(CountryManager::class, null, null),
            p1.e(StoreManager::class, null, null),
        )
}
