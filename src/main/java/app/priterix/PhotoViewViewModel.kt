/*
 * Runs a photo capture screen: it uploads a taken photo, then fetches the current photo from a
 * repository and publishes the outcome on three relays the UI observes. The upload path goes from
 * onPhotoTaken to uploadPhoto, and on success to requestCurrentPhoto(true). Results come back as
 * Kotlin Result values. Failures are logged and turned into an ErrorCode by the mapper. The
 * remaining public methods only forward UI events to analytics calls.
 */
package app.priterix

import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.analytics.AnalyticsTracker
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import errors.ErrorCode
import errors.ErrorMapper
import kotlinx.coroutines.launch
import io.reactivex.Observable
import java.io.File
import com.jakewharton.rxrelay2.PublishRelay

class PhotoViewViewModel(
    private val userManagerCompanion: UserManagerCompanion,
    private val errorParser: ErrorMapper,
    private val trackingClient: AnalyticsTracker,
    private val priteRixPhotoRepository: PriteRixPhotoRepository,
) : BaseViewModel() {

    /**
     * Relays never terminate, so a failure cannot end these streams; failures reach the UI as
     * values on errorSubject. A PublishRelay keeps no last value, so a subscriber sees only events
     * emitted after it subscribes.
     */
    private val loadingSubject: PublishRelay<Boolean> = PublishRelay.create()
    private val photoFileSubject: PublishRelay<File> = PublishRelay.create()
    private val errorSubject: PublishRelay<ErrorCode> = PublishRelay.create()

    /**
     * Records the cancel action, then records the camera view as appearing again, the same pair
     * onPhotoTaken sends after a success.
     */
    fun onCancel() {
        trackCameraCancel()
        trackCameraShown()
    }

    fun onPhotoTaken(path: String) {
        val imgPath = File(path)
        // launch returns at once, so the two tracking calls below run before the upload finishes,
        // whether or not it succeeds.
        launch {
            uploadPhoto(imgPath)
        }
        trackCameraSuccess()
        trackCameraShown()
    }

    /**
     * A true flag makes the repository refresh and a false one makes it load. Either way the
     * Result holds a path string that is wrapped in a File.
     */
    fun requestCurrentPhoto(isFirstTry: Boolean) {
        launch {
            val result = if (isFirstTry) {
                priteRixPhotoRepository.refresh(Unit)
            } else {
                priteRixPhotoRepository.load(Unit)
            }

            when {
                result.isSuccess -> {
                    loadingSubject.accept(false)
                    val file = result.getOrNull()

                    // A successful Result with a null value clears loading but publishes no file.
                    if (file != null) {
                        photoFileSubject.accept(File(file))
                    }
                }
                result.isFailure -> {
                    val error = result.exceptionOrNull()

                    // Loading is cleared before the classified error is published, so the UI sees
                    // loading end first.
                    error.logErrorForObject(this, "requestCurrentPhoto")

                    loadingSubject.accept(false)
                    errorSubject.accept(errorParser.classify(error))
                }
            }
        }
    }

    /**
     * Called inside the coroutine from onPhotoTaken. On success, requestCurrentPhoto launches a
     * second coroutine rather than suspending here, so this method returns before the fetch
     * completes.
     */
    private suspend fun uploadPhoto(imageFilePath: File) {
        val result = userManagerCompanion.uploadPhoto(imageFilePath)
        when {
            result.isSuccess -> {
                requestCurrentPhoto(true)
            }
            result.isFailure -> {
                result.exceptionOrNull()?.logErrorForObject(this, "uploadPhoto")
                loadingSubject.accept(false)
                errorSubject.accept(errorParser.classify(result.exceptionOrNull()))
            }
        }
    }

    private fun trackCardInfoEditClick() {
        trackingClient.trackViewAction("metroCard-photoDE-cardInfo-edit")
    }

    private fun trackCameraCancel() {
        trackingClient.trackViewAction("metroCard-photoDE-camera-cancel")
    }

    private fun trackCameraShown() {
        trackingClient.trackViewAppear("metroCard-photoDE-camera")
    }

    private fun trackCameraDismissed() {
        trackingClient.trackViewDisappear("metroCard-photoDE-camera")
    }

    private fun trackCameraSuccess() {
        trackingClient.trackViewAction("metroCard-photoDE-camera-success")
    }

    private fun trackPickerAllow() {
        trackingClient.trackViewAction("metroCard-photoDE-photoPickerPermission-allow")
    }

    private fun trackPickerDismissed() {
        trackingClient.trackViewDisappear("metroCard-photoDE-photoPickerPermission")
    }

    private fun trackPickerCancelDenied() {
        trackingClient.trackViewAction("metroCard-photoDE-photoPickerPermission-cancel-denied")
    }

    private fun trackPickerShown() {
        trackingClient.trackViewAppear("metroCard-photoDE-photoPickerPermission")
    }

    private fun trackPickerSettings() {
        trackingClient.trackViewAction("metroCard-photoDE-photoPickerPermission-settings")
    }

    private fun trackSystemPickerAllow() {
        trackingClient.trackViewAction("metroCard-photoDE-photoPickerPermission-system-allow")
    }

    private fun trackSystemPickerDeny() {
        trackingClient.trackViewAction("metroCard-photoDE-photoPickerPermission-system-deny")
    }

    private fun trackCardInfoDismissed() {
        trackingClient.trackViewDisappear("metroCard-photoDE-cardInfo")
    }

    private fun trackCardInfoShown() {
        trackingClient.trackViewAppear("metroCard-photoDE-cardInfo")
    }

    /**
     * Returning the relay as an Observable lets callers subscribe without being able to call
     * accept.
     */
    fun getLoading(): Observable<Boolean> = loadingSubject

    fun getPhotoFile(): Observable<File> = photoFileSubject

    fun onPickerAllowClick() {
        trackPickerAllow()
    }

    fun onPickerDismissed() {
        trackPickerDismissed()
    }

    fun onPickerCancelDenied() {
        trackPickerCancelDenied()
    }

    fun onSystemPickerDenied() {
        trackSystemPickerDeny()
    }

    fun onPickerShown() {
        trackPickerShown()
    }

    fun onPickerSettingsClick() {
        trackPickerSettings()
    }

    fun onSystemPickerAllowed() {
        trackSystemPickerAllow()
    }

    fun onCameraDismissed() {
        trackCameraDismissed()
    }

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun hasCurrentPhoto(): Boolean = userManagerCompanion.hasUploadedPhoto()

    /**
     * Sends the same disappear event as onCameraDismissed, so analytics cannot tell the two
     * callbacks apart.
     */
    fun onCameraClosed() {
        trackCameraDismissed()
    }

    fun onCardInfoDismissed() {
        trackCardInfoDismissed()
    }

    fun onCardInfoShown() {
        trackCardInfoShown()
    }

    fun onCardInfoEditClicked() {
        trackCardInfoEditClick()
    }

    fun getErrorState(): Observable<ErrorCode> = errorSubject
}
