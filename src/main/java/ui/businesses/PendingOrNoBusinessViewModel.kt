/*
 * Picks which availability-fence variant to show when a feature cannot be used (no business,
 * pending business or none) and reports matching view and feature open/close events to the
 * analytics tracker. onFeatureNonAvailable drives it: for a logged-in customer, checkBusinessState
 * reads the businesses state, fills the title, icon and button LiveData, and pushes visibility
 * into two StateFlows. Collectors started in init turn changes in those flows into tracking calls.
 * Plain nullable fields mirror the same visibility so onPause and trackViewShown/Hidden can read
 * it at once. A registration click either raises the native sign-up event or fetches an SSO token
 * and posts it with the registration URL.
 */
package ui.businesses

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.extensions.Event
import app.extensions.logErrorForObject
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.UserManagerCompanion
import app.user.NativeSignUpManager
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The feature only decides the source parameter that trackFeatureOpen sends with Feature.Open.
 */
class PendingOrNoBusinessViewModel(
    private val feature: Feature,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Visibility as last requested, read directly by onPause, trackViewShown and trackViewHidden.
     * Both stay null until checkBusinessState sets them, and states other than the three named
     * ones leave them as they were.
     */
    private var noBusinessViewVisible: Boolean? = null
    private var inactiveBusinessViewVisible: Boolean? = null
    /**
     * Each dependency is fetched from Koin on first use, not when the view model is built.
     */
    private val businessRepositoryLazy = lazy { getKoin().get<UserManagerCompanion>() }
    private val businessRepository: UserManagerCompanion by businessRepositoryLazy
    private val configurationLazy = lazy { getKoin().get<CountryManager>() }
    private val configuration: CountryManager by configurationLazy
    private val sessionLazy = lazy { getKoin().get<DebugPreferences>() }
    private val session: DebugPreferences by sessionLazy
    private val featureFlagsLazy = lazy { getKoin().get<NativeSignUpManager>() }
    private val featureFlags: NativeSignUpManager by featureFlagsLazy


    private val _businessesState = MutableLiveData<BusinessesState>()
    val businessesState: LiveData<BusinessesState> = _businessesState

    private val _showEvent = MutableLiveData<Event<Unit>>()
    val showEvent: LiveData<Event<Unit>> = _showEvent

    private val _registrationUrl = MutableLiveData<Event<Pair<String,String>>>()
    val registrationUrl: LiveData<Event<Pair<String,String>>> = _registrationUrl

    private val _errorEvent = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = _errorEvent

    private val _featureAvailable = MutableLiveData<Event<Boolean>>()
    val featureAvailable: LiveData<Event<Boolean>> = _featureAvailable

    // nativeSignup only
    private val _goToBusinessRegistrationEvent = MutableLiveData<Event<Unit>>()
    val registerEvent: LiveData<Event<Unit>> = _goToBusinessRegistrationEvent

    /**
     * Both flows start at null, and the collectors ignore null, so nothing is tracked before the
     * first state check.
     */
    private val noBusinessFlow = MutableStateFlow<Boolean?>(null)
    private val inactiveBusinessFlow = MutableStateFlow<Boolean?>(null)

    /**
     * Until a state is loaded, the resource ids hold -1, the button is GONE and contentReady is
     * false.
     */
    val titleRes = MutableLiveData<Int>(-1)
    val iconRes = MutableLiveData<Int>(-1)
    val buttonRes = MutableLiveData<Int>(-1)
    val buttonVisibility = MutableLiveData<Int>(View.GONE)
    val contentReady = MutableLiveData(false)

    private fun isRegistrationAvailable(): Boolean = featureFlags.isEnabled()

    init {
        launch {
            // With the combiner, a first step from null to false is skipped, while later changes
            // pass. For example, the sequence null, false, true, false tracks nothing for the
            // first false, then open plus appear for true, then disappear plus close for the final
            // false.
            noBusinessFlow.distinctUntilChanged(NullableBooleanAndCombiner).collect { newValue ->
                if (newValue != null) {
                    if (newValue) {
                        trackFeatureOpen()
                        trackNoBusinessHiddenOnly()
                    } else {
                        trackNoBusinessShownOnly()
                        trackFeatureClose()
                    }
                }
            }
        }

        launch {
            inactiveBusinessFlow.distinctUntilChanged(NullableBooleanOrCombiner).collect { newValue ->
                if (newValue != null) {
                    if (newValue) {
                        trackFeatureOpen()
                        trackInactiveBusinessHiddenOnly()
                    } else {
                        trackInactiveBusinessShownOnly()
                        trackFeatureClose()
                    }
                }
            }
        }
    }

    /**
     * Asks the repository for the state, maps it to title, icon and button resources, and updates
     * both visibility channels before publishing the resources. It returns the state unchanged so
     * the caller can publish it.
     */
    private suspend fun checkBusinessState(): BusinessesState {
        val state = businessRepository.getCustomerBusinessesState()
        // -1 means no resource
        val title: Int
        val icon: Int
        val button: Int

        when(state) {
            BusinessesState.NO_BUSINESS -> {
                // featureAvailable is only published in the no-business case, from the native
                // sign-up flag.
                _featureAvailable.value = Event(isRegistrationAvailable())
                // The inactive view is cleared before the no-business view is set, so both flows
                // never hold true from this call.
                setInactiveBusinessViewVisible(false)
                setNoBusinessViewVisible(true)
                title = R.string.Business_SignUp_Header
                icon = R.drawable.bg_trolley_makro
                button = R.string.Business_SignUp_Button
            }
            BusinessesState.PENDING_BUSINESS -> {
                setInactiveBusinessViewVisible(true)
                setNoBusinessViewVisible(false)
                title = R.string.Business_Pending_Header
                icon = R.drawable.bg_business_pending
                button = -1
            }
            BusinessesState.APPROVED_BUSINESS -> {
                setInactiveBusinessViewVisible(false)
                setNoBusinessViewVisible(false)
                title = -1
                icon = -1
                button = -1
            }
            else -> {
                title = -1
                icon = -1
                button = -1
            }
        }
        contentReady.value = true
        titleRes.value = title
        iconRes.value = icon

        // When there is no button, buttonRes keeps its previous value and only the visibility
        // changes to GONE.
        if(button != -1) {
            buttonRes.value = button
            buttonVisibility.value = View.VISIBLE
        } else {
            buttonVisibility.value = View.GONE
        }

        return state
    }

    /**
     * The field updates at once, but the emit runs in a coroutine, so the tracking collector may
     * react after this method returns.
     */
    private fun setInactiveBusinessViewVisible(newValue: Boolean?) {
        inactiveBusinessViewVisible = newValue
        launch {
            inactiveBusinessFlow.emit(newValue)
        }
    }

    private fun setNoBusinessViewVisible(newValue: Boolean?) {
        noBusinessViewVisible = newValue
        launch {
            noBusinessFlow.emit(newValue)
        }
    }

    private fun trackFeatureClose() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "availabilityFence"))
    }

    private fun trackFeatureOpen() {
        // Features without a matching screen send the literal text shown in the else branch as the
        // source.
        val sourceValue = when (feature) {
            Feature.MShopVelraLix -> Screen.CLICK_AND_COLLECT.rawValue
            Feature.Invoices -> Screen.INVOICES.rawValue
            Feature.MetroCard -> Screen.METRO_CARD.rawValue
            Feature.OrderLists -> Screen.ORDER_LISTS.rawValue
            Feature.ScanGo -> Screen.SCAN_GO.rawValue
            Feature.Search -> Screen.SEARCH.rawValue
            else -> "feature is unknown"
        }
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "availabilityFence"),
            EventParams("source", sourceValue)
        )
    }

    fun onBusinessRegistrationClicked() {
        trackRegisterClicked()

        // With native sign-up enabled, the view is only told to open registration and no token is
        // requested.
        if (isRegistrationAvailable()) {
            _goToBusinessRegistrationEvent.value = Event(Unit)
        } else {
            // isUseProduction chooses which environment's SSO client settings are used.
            val idamClient = configuration.getDefault2().idamNativeAppSSO.getEntity(session.isUseProduction)
            launch {
                businessRepository.requestIdamNativeSsoToken(idamClient.realmId, businessRepository.fetchSelectedCustomer()).onSuccess {
                    // If the configuration has no registration entry, the URL is an empty string.
                    // The posted pair holds the URL first and the token second.
                    val registrationUrl = configuration.getConfigurationModel().newBusinessRegistration?.getUrl(session.isUseProduction) ?: ""
                    _registrationUrl.postValue(Event(Pair(registrationUrl, it)))
                }.onFailure {
                    logErrorForObject(it, this, "onBusinessRegistrationClicked")
                    _errorEvent.value = Event(Unit)
                }
            }
        }
    }


    fun onPause() {
        // The no-business view takes precedence; the inactive one is only checked when the first
        // is not true.
        if(noBusinessViewVisible == true) {
            trackNoBusinessShownOnly()
            trackFeatureClose()
        } else if(inactiveBusinessViewVisible == true) {
            trackInactiveBusinessShownOnly()
            trackFeatureClose()
        }
    }

    /**
     * Logged-out customers get showEvent and no state check.
     */
    fun onFeatureNonAvailable() {
        launch {
            if (businessRepository.isCustomerLoggedIn()) {
                _businessesState.value = checkBusinessState()
            }
            else _showEvent.value = Event(Unit)
        }
    }

    fun trackViewShown() {
        if(noBusinessViewVisible == true) {
            trackNoBusinessShownOnly()
        } else if(inactiveBusinessViewVisible == true) {
            trackInactiveBusinessShownOnly()
        }
    }

    fun trackViewHidden() {
        if(noBusinessViewVisible == true) {
            trackNoBusinessHiddenOnly()
        } else if(inactiveBusinessViewVisible == true) {
            trackInactiveBusinessHiddenOnly()
        }
    }

    /**
     * These helpers send the event types shown, under the inactiveBusiness and noBusiness view
     * names.
     */
    private fun trackInactiveBusinessShownOnly() {
        trackingClient.trackViewDisappear("availabilityFence-view-inactiveBusiness")
    }

    private fun trackInactiveBusinessHiddenOnly() {
        trackingClient.trackViewAppear("availabilityFence-view-inactiveBusiness")
    }

    private fun trackNoBusinessShownOnly() {
        trackingClient.trackViewDisappear("availabilityFence-view-noBusiness")
    }

    private fun trackNoBusinessHiddenOnly() {
        trackingClient.trackViewAppear("availabilityFence-view-noBusiness")
    }

    /**
     * Records the register click before either registration path runs.
     */
    private fun trackRegisterClicked() {
        trackingClient.trackViewAction("availabilityFence-view-noBusiness-register")
    }
}
