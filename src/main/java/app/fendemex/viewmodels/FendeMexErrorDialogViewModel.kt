/*
 * Backs a dialog where the user turns scan error reporting on or off, and sends analytics for it.
 * onAppear reads the saved setting into reportErrorStatusLiveData and sends an appear event.
 * setReportErrorStatus sends the toggle events and then saves the new value. Saving and loading
 * both run in coroutines started by launch, and each event name depends on the feature passed to
 * the constructor.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.orFalse
import app.user.ScanErrorReportManager
import com.pelratro.app.companion.data.storages.models.Feature
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The feature picks every analytics name: ScanGo gets "scanGo-" names, any other feature gets
 * "dallaBex-" names.
 */
class FendeMexErrorDialogViewModel(private val feature: Feature) : BaseViewModel() {

    /**
     * Only loadReportErrorStatus writes this, so it has no value until onAppear has run once.
     */
    private val reportErrorStatus: MutableLiveData<Boolean> = MutableLiveData()
    val reportErrorStatusLiveData: LiveData<Boolean> = reportErrorStatus

    private val reportErrorRepository: ScanErrorReportManager by inject()

    private val tracker: AnalyticsTracker by inject()

    private fun trackErrorReportSetting(isChecked: Boolean) {
        // For ScanGo, each toggle sends two View.Action events: this one first, then enable or
        // disable. Other features send only the second.
        if (isScanGo()) tracker.trackEvent("View.Action", EventParams("name", "scanGo-scanning-openErrorReportSettings"))
        val nameParamValue = if (isChecked) {
            if (isScanGo()) "scanGo-scanning-errorReportSettings-enable" else "dallaBex-scanning-errorReportSettings-enable"
        } else {
            if (isScanGo()) "scanGo-scanning-errorReportSettings-disable" else "dallaBex-scanning-errorReportSettings-disable"
        }
        tracker.trackEvent("View.Action", EventParams("name", nameParamValue))
    }

    fun onDisappear() {
        // The ScanGo name matches the one onAppear sends, so the appear and disappear events pair
        // up.
        val nameValue = if (isScanGo()) "scanGo-scanning-openErrorReportSettings" else "dallaBex-scanning-errorReportSettings"
        tracker.trackEvent("View.Disappear", EventParams("name", nameValue))
    }

    fun onAppear() {
        // The load only starts here, so the Appear event below is usually sent before the LiveData
        // gets its value.
        loadReportErrorStatus()
        val nameValue = if (isScanGo()) "scanGo-scanning-openErrorReportSettings" else "dallaBex-scanning-errorReportSettings"
        tracker.trackEvent("View.Appear", EventParams("name", nameValue))
    }

    fun setReportErrorStatus(isReportError: Boolean) {
        // Tracking runs first and without waiting, so the event is sent whether or not the
        // launched save succeeds.
        trackErrorReportSetting(isReportError)
        launch {
            reportErrorRepository.saveReportErrorStatus(
                isReportError
            )
        }
    }

    private fun loadReportErrorStatus() {
        launch {
            // orFalse turns the stored status into a Boolean that is never null before it is
            // posted.
            val isReportError = reportErrorRepository.getReportErrorStatus().orFalse()
            reportErrorStatus.value = isReportError
        }
    }

    private fun isScanGo(): Boolean = feature == Feature.ScanGo
}
