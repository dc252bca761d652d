/*
 * Asks the deprecation manager for a notice about the running app version and pushes any notice it
 * finds to a relay that the view observes. A null result emits nothing, and a failure is only
 * logged.
 */
package debug

import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.user.DeprecationManager
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class DebugSettingsViewModel : BaseViewModel() {

    private val checkVersionUseCase: DeprecationManager by inject()

    val deprecationNoticeSubject: PublishRelay<RoomDeprecationNoticeEntity> = PublishRelay.create()

    /**
     * Check for a deprecation notice of the app version.
     * Any retrieved notice will be placed into [deprecationNoticeSubject], failures are logged.
     */
    fun checkVersionDeprecation() {
        // The work runs in a coroutine, so the call returns at once and the relay fires later.
        launch {
            checkVersionUseCase.getDeprecationNotice()
                .onSuccess {
                    it?.let {
                        deprecationNoticeSubject.accept(it)
                    }
                }.onFailure {
                    it.logErrorForObject(this, "checkVersionDeprecation")
                }
        }
    }
}
