/*
 * Builds a PhotoViewViewModel for Koin; the resolved UserManagerCompanion, ErrorMapper,
 * AnalyticsTracker and PriteRixPhotoRepository go in as userManagerCompanion, errorParser,
 * trackingClient and priteRixPhotoRepository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.priterix.PhotoViewViewModel
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import errors.ErrorMapper

/**
 * Produces PhotoViewViewModel from four resolved dependencies, with UserManagerCompanion passed as
 * sessionManager and PriteRixPhotoRepository as photoRepository.
 */
internal object PriteRixViewModelDefinition2 : Function2<Scope, ParametersHolder, PhotoViewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoViewViewModel {
        // No definition parameters are read, so the result depends only on what the scope returns
        // for these four types.
        return PhotoViewViewModel(
            userManagerCompanion = scope.get(UserManagerCompanion::class, null, null),
            errorParser = scope.get(ErrorMapper::class, null, null),
            trackingClient = scope.get(AnalyticsTracker::class, null, null),
            priteRixPhotoRepository = scope.get(PriteRixPhotoRepository::class, null, null)
        )
    }
}
