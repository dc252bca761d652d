/*
 * Declares a view model that takes a MediaManager and a UserManagerCompanion, resolves a
 * StoreManager and the Application through Koin, and holds publish relays carrying media item
 * lists and two Unit signals for refresh and retry.
 */
package app.directions

import com.jakewharton.rxrelay2.PublishRelay
import android.app.Application
import app.base.BaseViewModel
import org.koin.core.component.inject
import app.user.MediaManager
import app.user.StoreManager
import app.user.UserManagerCompanion

open class MediaCarouselViewModelImpl(
    private val mediaManager: MediaManager,
    private val userManager: UserManagerCompanion
) : BaseViewModel() {

    private val mediaStore: StoreManager by inject()

    private val application: Application by inject()

    private val itemsSubject: PublishRelay<List<MediaItem>> =
            PublishRelay.create()

    private val refreshSubject: PublishRelay<Unit> = PublishRelay.create()
    private val retrySubject: PublishRelay<Unit> = PublishRelay.create()

}
