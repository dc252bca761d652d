/*
 * Runs the confirmation step of adding a business card during sign-up. It submits the card number
 * with the stored card image, then polls the account status with growing delays until the account
 * reports up to date, and then refreshes the selected customer. The UI gets the outcome through
 * status: true once the customer refresh succeeds, false when polling stops unsynced, and a posted
 * string resource id for any failure. retryCount is shared between the polling and the delay
 * schedule, and each submission resets it. The public track methods only forward screen and button
 * events to the analytics tracker.
 */
package app.businesscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.companion.PhotoFileStorage
import app.extensions.Event
import app.user.UserManagerCompanion
import app.user.SelfSignUpManager
import com.pelratro.app.companion.data.services.signup.models.AddCardBody
import com.pelratro.app.companion.domain.errors.APIErrors
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AddCardConfirmationViewModel : BaseViewModel() {

    /**
     * Counts status re-polls for the current submission and also selects the next wait in
     * getRetryDelayMillis.
     */
    private var retryCount = 0

    private val tracker: AnalyticsTracker by inject()
    private val fileStore: PhotoFileStorage by inject()
    private val signupRepository: SelfSignUpManager by inject()
    private val customerRepository: UserManagerCompanion by inject()

    private val mutableStatus = MutableLiveData<Event<Boolean>>()
    val status: LiveData<Event<Boolean>> = mutableStatus

    /**
     * The reset matters. Without it, a second submit after an unsynced result would start with
     * retryCount 2, wait 2000 ms, fail the retry guard and post false after a single status check.
     */
    fun submitCardNumber(cardNumber: String) {
        trackConfirmClick()
        retryCount = 0
        addCard(cardNumber)
    }

    private fun trackConfirmationSuccessNotSynced() {
        tracker.trackViewAction("registration-addBusiness-confirmation-request-success-notSynced")
    }

    private fun trackConfirmationError() {
        tracker.trackViewAction("registration-addBusiness-confirmation-request-error")
    }

    private fun trackConfirmationSuccessSynced() {
        tracker.trackViewAction("registration-addBusiness-confirmation-request-success-synced")
    }

    private fun trackConfirmClick() {
        tracker.trackViewAction("registration-addBusiness-confirmation-confirm")
    }

    private fun addCard(cardNumber: String) {
        launch {
            showLoading()

            // On a fresh submit retryCount is 0, so a successful add waits 500 ms before the first
            // status check.
            signupRepository.addCard(AddCardBody(cardNumber), fileStore.getSignUpCardImageFile())
                .collect { cardStatus ->
                    if (cardStatus.isSuccess) {
                        delay(getRetryDelayMillis())
                        fetchAccountStatus()
                    }

                    // Only a failed result has an exception, so this branch and the success branch
                    // never both run for one emission. NoInternet maps to the cannot-connect
                    // header, and every other error maps to the generic body text.
                    cardStatus.exceptionOrNull()?.let { exception ->
                        trackConfirmationError()
                        hideLoading()
                        val errorStrId = when (exception) {
                            is APIErrors.NoInternet -> R.string.General_Error_CantConnectToServer_Header
                            else -> R.string.General_Error_Unknown_Body
                        }
                        postIntEvent(errorStrId)
                    }
                }
        }
    }

    // Polls the account status until it is synced, giving up after two retries
    private suspend fun fetchAccountStatus() {
        signupRepository.getAccountStatus()
            .collect { profileStatus ->
                if (profileStatus.isSuccess) {
                    val status = profileStatus.getOrThrow()
                    if (status.upToDate) {
                        trackConfirmationSuccessSynced()
                        loadCustomerDetails()
                        // This only ends handling of the current emission. The flow keeps
                        // collecting, and the exception check below finds nothing for a success.
                        return@collect
                    }
                    // With no sync, the checks run after 500 ms, then 1500 ms, then 2000 ms. On
                    // the third unsynced reply retryCount is 2, so false is posted.
                    if (retryCount < 2) {
                        retryCount++
                        delay(getRetryDelayMillis())
                        // The nested call collects a new flow inside the current collect and sees
                        // the incremented counter, because the counter is a field.
                        fetchAccountStatus()
                    } else {
                        trackConfirmationSuccessNotSynced()
                        mutableStatus.value = Event(false)
                        return@collect
                    }
                }
                profileStatus.exceptionOrNull()?.let { exception ->
                    trackConfirmationError()
                    hideLoading()
                    val errorStrId = when (exception) {
                        is APIErrors.NoInternet -> R.string.General_Error_CantConnectToServer_Header
                        else -> R.string.General_Error_Unknown_Body
                    }
                    postIntEvent(errorStrId)
                }
            }
    }

    /**
     * status becomes true only after this refresh succeeds. A refresh failure posts an error id
     * instead, so the UI never receives both for one emission.
     */
    private suspend fun loadCustomerDetails() {
        customerRepository.updateSelectedCustomer(true).collect { result ->
            if (result.isSuccess) {
                val customer = result.getOrThrow()
                mutableStatus.value = Event(true)
            }

            result.exceptionOrNull()?.let { exception ->
                hideLoading()
                val errorStrId = when (exception) {
                    is APIErrors.NoInternet -> R.string.General_Error_CantConnectToServer_Header
                    else -> R.string.General_Error_Unknown_Body
                }
                postIntEvent(errorStrId)
            }
        }
    }

    /**
     * Appear and disappear use the same screen name, so the calls are meant to come in pairs.
     */
    fun startScreenTracking() {
        tracker.trackViewAppear("registration-addBusiness-confirmation")
    }

    fun stopScreenTracking() {
        tracker.trackViewDisappear("registration-addBusiness-confirmation")
    }

    fun trackRetryWarningCancel() {
        tracker.trackViewAction("registration-addBusiness-confirmation-retryWarning-cancel")
    }

    fun trackRetryWarningYes() {
        tracker.trackViewAction("registration-addBusiness-confirmation-retryWarning-yes")
    }

    fun stopRetryWarningTracking() {
        tracker.trackViewDisappear("registration-addBusiness-confirmation-retryWarning")
    }

    fun startRetryWarningTracking() {
        tracker.trackViewAppear("registration-addBusiness-confirmation-retryWarning")
    }

    /**
     * Counts 0, 1 and 2 map to 500, 1500 and 2000 ms. Any other count throws SyncAttemptsException
     * carrying the count. The retryCount < 2 guard keeps the count at 2 or less wherever the
     * polling calls this.
     */
    private fun getRetryDelayMillis(): Long = when (retryCount) {
        0 -> 500L
        1 -> 1500L
        2 -> 2000L
        else -> {
            throw SyncAttemptsException(syncCount = retryCount)
        }
    }

    fun trackCancel() {
        tracker.trackViewAction("registration-addBusiness-confirmation-cancel")
    }

    fun trackRetry() {
        tracker.trackViewAction("registration-addBusiness-confirmation-retry")
    }

    fun trackErrorHideAuto() {
        tracker.trackViewAction("registration-addBusiness-confirmation-error-hide-auto")
    }

    /**
     * These record how the error message is shown and auto-hidden. They are separate from the
     * request-error action logged when a call fails.
     */
    fun trackErrorShow() {
        tracker.trackViewAction("registration-addBusiness-confirmation-error-show")
    }
}
