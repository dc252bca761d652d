/*
 * Runs a personalization-consent prompt and a privacy-settings toggle by reading and writing
 * consent through an injected repository, storing prompt metadata and sending analytics events.
 * The UI observes LiveData for its results: consentState after a successful write, consentUpdates
 * after a load, consentEvents when the prompt should appear and closedEvents when it is closed.
 * onCheckConsent runs a chain of gates before it emits a show event: the checkingConsent flag,
 * login and business status, prompt visibility, an UNDEFINED consent, an approved business for the
 * selected card and the stored metadata. Failed writes reach the UI as string resource ids through
 * postIntEvent.
 */
package consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import org.slf4j.LoggerFactory
import app.user.ConsentTrackingManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * trackingEnabled gates the consent-prompt analytics; the privacy-settings actions, their appear
 * and disappear events, and trackView are always sent.
 */
class ConsentTrackingViewModel(private val trackingEnabled: Boolean) : BaseViewModel() {

    /**
     * Each dependency is looked up through Koin only when its getter below first reads the Lazy
     * value.
     */
    private val requesterLazy: Lazy<UserTypeMatcher> = inject()

    private val flagStoreLazy: Lazy<UserManagerCompanion> = inject()

    private val repositoryLazy: Lazy<ConsentTrackingManager> = inject()

    private val trackerLazy: Lazy<AnalyticsTracker> = inject()

    private val tracker: AnalyticsTracker
        get() = trackerLazy.value

    private val flagStore: UserManagerCompanion
        get() = flagStoreLazy.value

    private val requester: UserTypeMatcher
        get() = requesterLazy.value

    private val repository: ConsentTrackingManager
        get() = repositoryLazy.value

    /**
     * This getter has no backing field, so each read asks the repository for the privacy policy
     * again.
     */
    val consentText
        get() = repository.getPrivacyPolicy()

    private val consentStateMutable = MutableLiveData<ConsentPermissionState>()
    /**
     * Observe this if you want to know if the consents state has been updated.
     */
    val consentState: LiveData<ConsentPermissionState> = consentStateMutable

    /**
     * Only loadConsent sets this, and a failed load still sets it to UNDEFINED.
     */
    private val consentUpdatesMutable = MutableLiveData<ConsentPermissionState>()
    /**
     * Observe this if you want to know if the consents state has been updated.
     */
    val consentUpdates: LiveData<ConsentPermissionState> = consentUpdatesMutable

    private val closedEventsMutable = MutableLiveData<Event<Unit>>()
    val closedEvents: LiveData<Event<Unit>> = closedEventsMutable

    private val eventsMutable = MutableLiveData<Event<Unit>>()
    val consentEvents: LiveData<Event<Unit>> = eventsMutable

    /**
     * While this is true, checkForConsent returns before launching anything; pauseChecks sets it
     * and resumeChecks clears it.
     */
    private var checkingConsent = false

    /**
     * Allow consents
     */
    fun acceptConsent() {
        setConsent(ConsentPermissionState.ACTIVE)
        if (trackingEnabled) {
            tracker.trackViewAction("consent-personalization-allow")
        }
    }

    /**
     * Deny consents
     */
    fun denyConsent() {
        setConsent(ConsentPermissionState.DENIED)
        if (trackingEnabled) {
            tracker.trackViewAction("consent-personalization-deny")
        }
    }

    /**
     * Enable/dis consents
     */
    fun disablePersonalization() {
        // For REVOKED, setConsent stores both agreed and dismissed as false on success, because
        // that state is neither ACTIVE nor DENIED.
        setConsent(ConsentPermissionState.REVOKED)
        tracker.trackViewAction("more-privacySettings-personalization-disable")
    }

    fun enablePersonalization() {
        setConsent(ConsentPermissionState.ACTIVE)
        tracker.trackViewAction("more-privacySettings-personalization-enable")
    }

    fun trackPrivacySettingsAppear() {
        tracker.trackEvent("View.Appear", EventParams("name", "more-privacySettings"))
    }

    fun trackPrivacySettingsDisappear() {
        tracker.trackEvent("View.Disappear", EventParams("name", "more-privacySettings"))
    }

    fun trackDescriptionScroll() {
        if (trackingEnabled) {
            tracker.trackViewAction("consent-personalization-descriptionScroll")
        }
    }

    fun trackFeatureOpen() {
        if (trackingEnabled) {
            tracker.trackEvent(
                    "Feature.Open",
                    EventParams("name", "consent-personalization"),
                    EventParams("source", Screen.HOME.rawValue)
            )
        }
    }

    fun trackFeatureClose() {
        if (trackingEnabled) {
            tracker.trackEvent("Feature.Close", EventParams("name", "consent-personalization"))
        }
    }

    fun trackView(event: String) {
        tracker.trackViewDisappear(event)
    }

    fun trackFeatureView() {
        if (trackingEnabled) {
            tracker.trackViewDisappear("consent-personalization")
        }
    }

    fun trackPrivacyPolicyClick() {
        if (trackingEnabled) {
            tracker.trackViewAction("consent-personalization-privacyPolicy")
        }
    }

    fun trackFeatureDismiss() {
        if (trackingEnabled) {
            tracker.trackViewAppear("consent-personalization")
        }
    }

    /**
     * Pause consent checks
     */
    fun pauseChecks() {
        checkingConsent = true
    }

    /**
     * resume check
     */
    fun resumeChecks() {
        checkingConsent = false
    }

    /**
     * Check consents
     */
    fun onCheckConsent() {
        checkForConsent()
    }

    private fun checkForConsent() {
        // The flag is read here, before the coroutine starts, so changing it later does not stop a
        // check that is already running.
        if (checkingConsent) return
        launch {
            if (!flagStore.isUserLoggedInAndHasBusiness()) return@launch
            if (!requester.isPersonalizationConsentVisible()) return@launch
            // Every emission is handled; only a successful UNDEFINED result goes on to the
            // business check, so a consent that is already decided shows nothing, and a failure is
            // only logged.
            repository.getConsent().collect { result ->
                if (result.isSuccess && result.getOrNull() == ConsentPermissionState.UNDEFINED) {
                    checkCustomerBusiness()
                }
                if (result.exceptionOrNull() != null) {
                    LoggerFactory.getLogger(javaClass).error("Error during consent request")
                }
            }
        }
    }

    private suspend fun checkCustomerBusiness() {
        // catch logs an upstream error and ends the flow without rethrowing, so the check simply
        // stops.
        flagStore.getSelectedCustomerAsFlow().catch {
            LoggerFactory.getLogger(javaClass).error("No customer")
        }.collect { customer ->
            val selectedCard = customer.selectedCard ?: return@collect
            if (customer.getBusinessesState(selectedCard) != BusinessesState.APPROVED_BUSINESS) {
                return@collect
            }
            val consentMetadata = repository.getConsentMetadata()
            if (consentMetadata != null) {
                if (consentMetadata.hasBeenProcessed) {
                    // consent view was already processed, nothing to show
                    return@collect
                }
                // When metadata exists and is not processed, the prompt is shown if appearCount is
                // 0, or if appearCount is 1 and hasBeenRequested is true; appearCount 1 with
                // hasBeenRequested false, or appearCount 2, shows nothing.
                if (consentMetadata.appearCount == 0) {
                    eventsMutable.value = Event(Unit)
                } else if (consentMetadata.appearCount == 0 && consentMetadata.hasBeenRequested) {
                    eventsMutable.value = Event(Unit)
                } else if (consentMetadata.appearCount == 1 && consentMetadata.hasBeenRequested) {
                    eventsMutable.value = Event(Unit)
                }
            } else {
                // With no metadata stored yet, the prompt is first marked as requested and not
                // closed, and the show event follows 3000 ms later.
                repository.updateConsentMetadata(
                        hasBeenRequested = true, hasBeenClosed = false
                )
                delay(3000)
                eventsMutable.value = Event(Unit)
            }
        }
    }

    private fun setConsent(state: ConsentPermissionState) {
        launch {
            showLoading()
            // Loading is hidden inside the collect block for both success and failure, so each
            // emission that carries a result or an error ends the loading state.
            repository.setConsent(state).collect { result ->
                if (result.isSuccess) {
                    // Only ACTIVE counts as agreed and only DENIED as dismissed; for example
                    // ACTIVE stores agreed true and dismissed false.
                    val hasGrantedConsent = state == ConsentPermissionState.ACTIVE
                    val hasRevokedConsent = state == ConsentPermissionState.DENIED
                    repository.updateConsentMetadata(
                            agreed = hasGrantedConsent,
                            dismissed = hasRevokedConsent
                    )
                    hideLoading()
                    consentStateMutable.value = state
                }
                val error = result.exceptionOrNull()
                // On failure both metadata flags are reset to false, and a NoInternet error posts
                // the can't-connect header while any other error posts the generic unknown-error
                // body.
                if (error != null) {
                    repository.updateConsentMetadata(
                            agreed = false,
                            dismissed = false
                    )
                    hideLoading()
                    postIntEvent(
                            if (error is APIErrors.NoInternet) R.string.General_Error_CantConnectToServer_Header else R.string.General_Error_Unknown_Body
                    )
                }
            }
        }
    }

    fun onConsentClosed() {
        launch {
            // The metadata write finishes before closedEvents fires, so observers react only after
            // the prompt is recorded as requested and closed.
            repository.updateConsentMetadata(hasBeenRequested = true, hasBeenClosed = true)
            closedEventsMutable.value = Event(Unit)
        }
    }

    fun onConsentTrackingViewCreated() {
        launch {
            // As soon as the view is created, the prompt is recorded as requested, not closed and
            // dismissed.
            repository.updateConsentMetadata(hasBeenRequested = true, hasBeenClosed = false, dismissed = true)
        }
    }

    fun loadConsent() {
        launch {
            showLoading()
            // Each emission ends loading and pushes exactly one value to consentUpdates: the
            // loaded state on success and UNDEFINED on error.
            repository.getConsent().collect { result ->
                if (result.isSuccess) {
                    hideLoading()
                    consentUpdatesMutable.value = result.getOrThrow()
                }
                if (result.exceptionOrNull() != null) {
                    hideLoading()
                    consentUpdatesMutable.value = ConsentPermissionState.UNDEFINED
                }
            }
        }
    }
}
