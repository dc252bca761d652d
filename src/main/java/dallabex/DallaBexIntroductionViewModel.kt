/*
 * Decides whether the DallaBex introduction is shown, and records analytics for opening, closing,
 * starting and the camera permission steps. checkShowStatus works out the decision in a coroutine
 * from the cardholder's stored entry and the isDepot flag, then publishes it through showStatus
 * and caches it in shouldShowIntro. That cached flag gates the introduction appear and disappear
 * events. onDoNotShowAgain stores false for the cardholder, which later checks read back.
 */
package dallabex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.orTrue
import app.user.UserManagerCompanion
import app.user.DallaBexStore
import app.user.StoreManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class DallaBexIntroductionViewModel(private val trackingSource: String) : BaseViewModel() {

    private val config by inject<UserManagerCompanion>()
    private val store by inject<DallaBexStore>()
    private val tracker by inject<AnalyticsTracker>()
    private val featureFlags by inject<StoreManager>()

    private val mutableShowStatus = MutableLiveData<Boolean>()
    val showStatus: LiveData<Boolean> = mutableShowStatus
    /**
     * Starts true, so tracking calls made before checkShowStatus finishes treat the introduction
     * as shown.
     */
    private var shouldShowIntro = true

    private fun updateShowStatus(value: Boolean) {
        shouldShowIntro = value
        mutableShowStatus.value = value
    }

    /**
     * Despite its name, returns whether to show the introduction: false when the user is not
     * logged in with a business, otherwise true if the entry is missing, its shouldShow is true,
     * or isDepot is true. Example: entry saved as false and isDepot false gives false.
     */
    private suspend fun getDoNotShowStatus(): Boolean {
        if (!config.isUserLoggedInAndHasBusiness()) {
            return false
        }
        val cardholderId = config.getCardholderId()
        val status = store.getDallaBex(cardholderId)
        // No stored entry means the introduction is shown
        return (status?.shouldShow).orTrue() || featureFlags.isDepot()
    }

    fun trackClose() = tracker.trackEvent("Feature.Close", EventParams("name", "dallaBex"))
    /**
     * Skips the disappear event when the introduction was not shown.
     */
    fun trackIntroDismissed() = if (shouldShowIntro) tracker.trackViewDisappear("dallaBex-introduction") else Unit

    fun trackOpen() {
        tracker.trackEvent(
            "Feature.Open",
            EventParams("name", "dallaBex"),
            EventParams("source", trackingSource)
        )
        if (shouldShowIntro) {
            tracker.trackViewAppear("dallaBex-introduction")
        }
    }

    fun isFeatureEnabled() = featureFlags.isDepot()

    fun trackCameraAllowed() = tracker.trackViewAction("dallaBex-introduction-cameraPermission-system-allow")
    fun trackCameraRequested() = tracker.trackViewAppear("dallaBex-introduction-cameraPermission")
    fun trackCameraCancelled() = tracker.trackViewAction("dallaBex-introduction-cameraPermission-cancel-denied")
    fun trackCameraDenied() = tracker.trackViewAction("dallaBex-introduction-cameraPermission-system-deny")
    fun trackCameraCompleted() = tracker.trackViewDisappear("dallaBex-introduction-cameraPermission")
    fun trackCameraSettings() = tracker.trackViewAction("dallaBex-introduction-cameraPermission-settings")

    fun onDoNotShowAgain() {
        launch {
            if (!config.isUserLoggedInAndHasBusiness()) {
                return@launch
            }
            val cardholderId = config.getCardholderId()
            // Stores false, so the next check returns false unless isDepot is true.
            store.saveDallaBex(cardholderId, false)
            tracker.trackViewAction("dallaBex-introduction-doNotShowAgain")
        }
    }

    fun trackStartClicked() = tracker.trackViewAction("dallaBex-introduction-start")

    fun checkShowStatus() {
        launch {
            updateShowStatus(getDoNotShowStatus())
        }
    }

}
