/*
 * Runs a prompt offering to stop paper invoice printouts. The view binds to the observable fields
 * for text, animation, loading and button state, and watches three LiveData streams for success,
 * snackbar and error messages, each value wrapped in a new Event. Both button handlers first check
 * that the user is logged in and has a business. Disabling calls the invoice settings manager and
 * updates the fields from its result. Every user action and prompt appearance or disappearance is
 * reported to the analytics tracker.
 */
package app.synelio

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.Event
import app.storage.InvoiceHintStorage
import app.user.UserManagerCompanion
import app.user.InvoiceSettingsManager
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch

class SyneLioPrintoutViewModel(
        private val invoicePreference: InvoiceHintStorage,
        private val userManagerCompanion: UserManagerCompanion,
        private val invoiceSettingsManager: InvoiceSettingsManager,
        private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Holds a string resource id, not text; it changes to the success body once disabling
     * succeeds, as does the animation's raw resource id.
     */
    val bodyText: ObservableField<Int> = ObservableField(R.string.Invoices_TurnOffPaper_Body)
    val contentVisible: ObservableField<Boolean> = ObservableField(true)
    val printoutLoading: ObservableField<Boolean> = ObservableField(false)
    val animation: ObservableField<Int> = ObservableField(R.raw.lottie_printout_printer)
    val disableEnabled: ObservableField<Boolean> = ObservableField(true)
    val laterEnabled: ObservableField<Boolean> = ObservableField(true)

    private val disableSucceededEvents = MutableLiveData<Event<Unit>>()
    val disableSucceeded: LiveData<Event<Unit>> = disableSucceededEvents

    private val snackbarMessageEvents = MutableLiveData<Event<Int>>()
    val snackbarMessages: LiveData<Event<Int>> = snackbarMessageEvents

    private val errorMessageEvents = MutableLiveData<Event<Int>>()
    val errorMessages: LiveData<Event<Int>> = errorMessageEvents

    /** Handler used to execute code in the future. */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Hides the content, shows loading and turns off both buttons so neither can be tapped again
     * while the request runs. On failure, both buttons are turned back on and the content is shown
     * again, so the user can retry.
     */
    private suspend fun disablePrintout() {
        contentVisible.set(false)
        printoutLoading.set(true)
        laterEnabled.set(false)
        disableEnabled.set(false)
        invoiceSettingsManager
                .setPrintOutEnableSettings(false)
                .onSuccess {
                    animation.set(R.raw.lottie_printout_tree)
                    bodyText.set(R.string.Invoices_TurnOffPaper_Body_Success)
                    printoutLoading.set(false)
                    contentVisible.set(true)
                    // The hint flag is stored only when a customer id exists; with a null id,
                    // nothing is saved.
                    val currentUser = userManagerCompanion.getCustomerId()
                    currentUser?.let { invoicePreference.setPaperInvoiceHintShown(it, true) }
                    // after 3 s, signal success and show the enable snackbar
                    handler.postDelayed({
                        // The handler runs on the main looper, so setting value directly on the
                        // LiveData here is allowed.
                        disableSucceededEvents.value = Event(Unit)
                        snackbarMessageEvents.value = Event(R.string.Invoices_TurnOffPrinting_Snackbar_Enable)
                    }, 3000)
                    trackDisableResult(wasSuccessful = true)
                }
                .onFailure {
                    printoutLoading.set(false)
                    contentVisible.set(true)
                    laterEnabled.set(true)
                    disableEnabled.set(true)
                    errorMessageEvents.value = Event(R.string.General_Error_CantConnectToServer_Body)
                    trackDisableResult(wasSuccessful = false)
                }
    }

    private fun trackDisable() {
        trackingClient.trackViewAction("invoices-list-printoutsPromt-disable")
    }

    private fun trackDisableResult(wasSuccessful: Boolean) {
        // The suffix follows the result, so a success sends
        // "invoices-list-printoutsPromt-disable-success".
        trackingClient.trackViewAction("invoices-list-printoutsPromt-disable-${if (wasSuccessful) "success" else "error"}")
    }

    private fun trackLater() {
        trackingClient.trackViewAction("invoices-list-printoutsPromt-later")
    }

    private fun trackPromptShown() {
        trackingClient.trackViewAppear("invoices-list-printoutsPromt")
    }

    private fun trackPromptDismissed() {
        trackingClient.trackViewDisappear("invoices-list-printoutsPromt")
    }

    /**
     * Does nothing for a user who is not logged in with a business. Because disablePrintout is
     * suspended until its result arrives, the disable action is tracked after the success or error
     * action.
     */
    fun onDisableClicked() {
        launch {
            if (userManagerCompanion.isUserLoggedInAndHasBusiness()) {
                disablePrintout()
                trackDisable()
            }
        }
    }

    /**
     * Marks the hint as shown and shows a snackbar without changing the printout setting.
     */
    fun onNoThanksClicked() {
        launch {
            if (userManagerCompanion.isUserLoggedInAndHasBusiness()) {
                val currentUser = userManagerCompanion.getCustomerId()
                currentUser?.let { invoicePreference.setPaperInvoiceHintShown(it, true) }
                snackbarMessageEvents.value = Event(R.string.Invoices_TurnOffPrinting_Snackbar_Disable)
                trackLater()
            }
        }
    }

    fun onPromptShown() = trackPromptShown()

    fun onPromptDismissed() = trackPromptDismissed()

}
