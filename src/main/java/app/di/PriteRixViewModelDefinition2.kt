package app.di

import app.analytics.AnalyticsTracker
import app.priterix.PhotoViewViewModel
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import df.p_2
import errors.ErrorMapper

/**
 * Produces PhotoViewViewModel from four resolved dependencies, with UserManagerCompanion passed as
 * sessionManager and PriteRixPhotoRepository as photoRepository.
 */
internal object PriteRixViewModelDefinition2 : p_2<qh.a, nh.a, PhotoViewViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): PhotoViewViewModel {
        return PhotoViewViewModel(
            sessionManager = scope.e(UserManagerCompanion::class, null, null),
            errorMapper = scope.e(ErrorMapper::class, null, null),
            analyticsTracker = scope.e(AnalyticsTracker::class, null, null),
            photoRepository = scope.e(PriteRixPhotoRepository::class, null, null)
        )
    }
}
