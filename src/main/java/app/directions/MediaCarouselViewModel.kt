package app.directions

import android.app.Application
import app.base.BaseViewModel
import app.user.MediaManager
import app.user.StoreManager
import app.user.UserManagerCompanion

open class MediaCarouselViewModelImpl(
    private val mediaManager: MediaManager,
    private val userManager: UserManagerCompanion
) : BaseViewModel() {

    /**
     * Both dependencies are resolved lazily from Koin on first access rather than passed to the
     * constructor.
     */
    private val mediaStore: StoreManager by getKoin().c().inject()

    private val application: Application by getKoin().c().inject()

    private val itemsSubject: n7.a<List<MediaItem>> =
            n7.a.U()

    private val refreshSubject: n7.a<Unit> = n7.a.U()
    private val retrySubject: n7.a<Unit> = n7.a.U()

}
