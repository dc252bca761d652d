/*
 * Drives the ScanGo introduction and camera permission screens. Most public methods only send a
 * fixed analytics event through trackEvent from FendeMexBase. onCameraPermissionResult is the one
 * with branches: on a grant, it clears session data inside a coroutine and then sends a one-time
 * Event, to settingsEvents or to cameraPermissionEvents depending on which mode is allowed.
 * onViewCreated removes an outdated basket, and onResume re-reads whether the feature is available
 * into cameraPermissionGrantedLiveData.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.fendemex.FendeMexManager
import app.user.CountryManager
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class FendeMexIntroductionViewModel : FendeMexBase() {

    private val preferencesRepository: UserTypeMatcher by inject()

    /**
     * Used for both basket operations: the conditional clear in onViewCreated and the full clear
     * on the supersmart grant path.
     */
    private val permissionUseCase: FendeMexManager by inject()

    private val configRepository: CountryManager by inject()

    /**
     * Set again on every onResume, so the value reflects the latest availability each time the
     * screen returns.
     */
    private val cameraPermissionGranted = MutableLiveData<Boolean>()
    val cameraPermissionGrantedLiveData: LiveData<Boolean> = cameraPermissionGranted

    /**
     * Gets a new Event(Unit) only after a granted permission has gone through the non-supersmart
     * path and the session has been cleared.
     */
    private val cameraPermissionEvents = MutableLiveData<Event<Unit>>()
    val cameraPermissionEventsLiveData: LiveData<Event<Unit>> = cameraPermissionEvents

    /**
     * Gets an Event only on the supersmart grant path, after both the basket and the session have
     * been cleared.
     */
    private val settingsEvents = MutableLiveData<Event<Unit>>()
    val settingsEventsLiveData: LiveData<Event<Unit>> = settingsEvents

    private fun trackIntroductionAppear() {
        trackEvent("View.Appear", EventParams("name", "scanGo-introduction"))
    }

    private fun trackIntroductionDisappear() {
        trackEvent("View.Disappear", EventParams("name", "scanGo-introduction"))
    }

    fun onFeatureClosed() {
        // This pairs a Feature.Close with the same disappear event that trackIntroductionDisappear
        // sends.
        trackEvent("Feature.Close", EventParams("name", "scanGo"))
        trackEvent("View.Disappear", EventParams("name", "scanGo-introduction"))
    }
    /**
     * Handles a result of the permission request if the permission was granted or not.
     *
     * @param isGranted Information if the permission was granted or not
     */
    fun onCameraPermissionResult(isGranted: Boolean) {
        // On a denial nothing is cleared, nothing is emitted and no disappear event is sent.
        if (!isGranted) {
            return
        }

        if (isSupersmartAllowed()) {
            // The order inside the coroutine matters: the basket clear and the session clear both
            // finish before observers get the settings event.
            launch {
                permissionUseCase.clearBasket()
                repository.clearSession()
                settingsEvents.value = Event(Unit)
            }
        } else {
            // The vanilla branch and the fallback branch do the same work, so every grant that is
            // not supersmart ends in cameraPermissionEvents.
            if (isVanillaAllowed()) {
                launch {
                    repository.clearSession()
                    cameraPermissionEvents.value = Event(Unit)
                }
            } else {
                launch {
                    repository.clearSession()
                    cameraPermissionEvents.value = Event(Unit)
                }
            }
        }
        // This runs right after the coroutines are launched, so the disappear event can come
        // before the cleanup finishes.
        trackIntroductionDisappear()
    }

    fun onCameraPermissionCancel() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-cameraPermission-cancel-denied")
    )

    fun onCameraPermissionSystemDeny() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-cameraPermission-system-deny")
    )

    fun trackCameraPermissionAppear() = trackEvent(
        "View.Appear",
        EventParams("name", "scanGo-cameraPermission")
    )

    fun trackCameraPermissionDisappear() = trackEvent(
        "View.Disappear",
        EventParams("name", "scanGo-cameraPermission")
    )

    fun onCameraPermissionAllow() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-cameraPermission-system-allow")
    )

    fun onCameraPermissionSettings() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-cameraPermission-settings")
    )

    fun onStartClicked() = trackEvent("View.Action", EventParams("name", "scanGo-introduction-start"))

    fun onViewCreated() {
        trackIntroductionAppear()
        // getValidTime comes from the base class and sets the cutoff passed to the basket check.
        launch { permissionUseCase.clearBasketIfNotValid(getValidTime()) }
    }

    fun getIntroductionTextResId(): Int {
        // For example, when hasB2cConfig returns true, the B2C-available text is shown; when it
        // returns false, the register-new-business text is shown.
        return when (configRepository.hasB2cConfig()) {
            true -> R.string.AddCard_Introduction_B2Cavailable_AddCard
            false -> R.string.AddCard_Introduction_RegisterNewBusiness
        }
    }

    fun onResume() {
        // This calls viewModelScope.launch directly, while the rest of this class uses the base
        // class's launch.
        viewModelScope.launch {
            cameraPermissionGranted.value = preferencesRepository.isFendeMexAvailable()
        }
    }
}
