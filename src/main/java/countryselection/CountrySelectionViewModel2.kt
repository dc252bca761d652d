/*
 * Holds the country picked on a country-choice screen, checks it against the list CountryManager
 * knows, and applies it when the user confirms. Country detection and setCountryCode both go
 * through refreshSelectedCountry, which corrects the code and emits the LiveData events the screen
 * observes. On confirmation, onCountrySelectedDone either only signals a Turkey selection, or logs
 * customers out and clears the session. When the country actually changes, it first resets stores,
 * caches and promotions. currentCountry, captured lazily on first read, is the baseline for every
 * same-or-different check.
 */
package countryselection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.SimCountryResolver
import app.extensions.Event
import app.extensions.logErrorForObject
import app.storage.CloudConfigurationMetadataStorage
import app.storage.DeprecationStorage
import app.storage.ShoppingAllowanceStorage
import app.velvilio.SelectedStoreData
import app.user.CountryManager
import app.user.CreditPreferenceStore
import app.user.DepotManager
import app.user.MediaManager
import app.user.PushRegistrationManager
import app.user.RankedPromotionsManager
import app.user.ShortcutUpdater
import app.user.StoreManager
import app.user.UserManagerCompanion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Only the sources "MoreFragment" and "MainActivity" produce tracking names; with any other value
 * the source-dependent analytics send nothing.
 */
class CountrySelectionViewModel2(
    private val source: String,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val creditManager: CreditPreferenceStore,
    private val shortcutManager: ShortcutUpdater,
) : BaseViewModel() {

    /**
     * These collaborators are fetched through getKoin() on first access rather than passed in, so
     * each lookup happens only when a code path needs it.
     */
    private val userRepository: MediaManager by lazy { getKoin().get() }
    private val localCache: CloudConfigurationMetadataStorage by lazy { getKoin().get() }
    private val preferences: DeprecationStorage by lazy { getKoin().get() }
    private val customerRepository: PushRegistrationManager by lazy { getKoin().get() }
    private val subscriptionRepository: RankedPromotionsManager by lazy { getKoin().get() }
    private val accountRepository: UserManagerCompanion by lazy { getKoin().get() }
    private val pushRepository: DepotManager by lazy { getKoin().get() }
    private val sessionManager: ShoppingAllowanceStorage by lazy { getKoin().get() }
    private val locationProvider: SimCountryResolver by lazy { getKoin().get() }
    private val tracker: AnalyticsTracker by lazy { getKoin().get() }
    private val scope: CoroutineScope by lazy { getKoin().get() }
    /**
     * Read once, on first access, and then kept, so later writes through
     * countryManager.setCountryCode don't change it. In onCountrySelectedDone it is read in the
     * when before onSelectedItem writes the new code.
     */
    private val currentCountry by lazy { countryManager.getCountryCode() }
    private val mutableCountrySelected = MutableLiveData<Event<Unit>>()
    private val countrySelectedLive: MutableLiveData<Event<Unit>>
        get() = mutableCountrySelected
    /**
     * Starts from the stored code, or from the first listed country when none is stored. Only
     * refreshSelectedCountry later checks it against the list.
     */
    var selectedCountry = if (countryManager.getCountryCode().isNotEmpty()) {
        countryManager.getCountryCode()
    } else {
        countryManager.getCountries().first().countryCode
    }
        private set
    private val resultEvent = MutableLiveData<Event<Unit>>()
    private val resultEventLive: LiveData<Event<Unit>>
        get() = resultEvent
    private fun getSelectedItemEventLive(): LiveData<Event<Unit>> {
        return selectedItemEvent
    }
    private val selectedItemEvent = MutableLiveData<Event<Unit>>()

    fun getCountryLabel(): String {
        return countryManager.getCompanyName(selectedCountry).orEmpty()
    }
    fun getCountryIndex(): Int {
        return countryManager.getFlagResource(selectedCountry)
    }

    fun getSelectedItemEvents(): LiveData<Event<Unit>> {
        return getSelectedItemEventLive()
    }

    fun getResultEvents(): LiveData<Event<Unit>> {
        return resultEventLive
    }

    /**
     * Returns the mutable holder itself, so callers can also push events into it.
     */
    fun getCountrySelectedEvents(): MutableLiveData<Event<Unit>> {
        return countrySelectedLive
    }

    /**
     * Null for any other source, in which case trackCountryDone sends nothing.
     */
    private fun getDoneOtherTrackingName(): String? {
        return if (source == "MoreFragment") {
            "more-main-chooseCountry-done-other"
        } else if (source == "MainActivity") {
            "onboarding-chooseCountry-ok-other"
        } else null
    }

    private fun getDoneSameTrackingName(): String? {
        return if (source == "MoreFragment") {
            "more-main-chooseCountry-done-same"
        } else if (source == "MainActivity") {
            "onboarding-chooseCountry-ok-same"
        } else null
    }

    private fun getChooseCountryTrackingName(): String? {
        return if (source == "MoreFragment") {
            "more-main-chooseCountry"
        } else if (source == "MainActivity") {
            "onboarding-chooseCountry"
        } else null
    }

    /**
     * A true argument picks the "-same" name and false picks the "-other" name. Both callers pass
     * currentCountry == selectedCountry, so confirming the already-stored code tracks "-same".
     */
    private fun trackCountryDone(userWasLoggedOut: Boolean) {
        if (userWasLoggedOut) {
            val name = getDoneSameTrackingName()
            if (name != null) {
                tracker.trackViewAction(name)
            }
        } else {
            val name = getDoneOtherTrackingName()
            if (name != null) {
                tracker.trackViewAction(name)
            }
        }
    }

    /**
     * Writes and saves the new code first, then wipes and reinitialises store data and the listed
     * caches and refreshes promotions. The store refresh is launched on the injected scope without
     * waiting, so this returns before the stores are reloaded.
     */
    private suspend fun onSelectedItem(countryCode: String) {
        countryManager.setCountryCode(countryCode)
        countryManager.saveSelectedCountry()
        storeManager.logStoreType()
        storeManager.clearStores()
        storeManager.clearStorePreferences()
        storeManager.initFirstData()
        SelectedStoreData.instance.requestSelectedStoreNameUpdate()
        localCache.clear()
        preferences.clear()
        shortcutManager.update()
        creditManager.clear()
        subscriptionRepository.refreshPromotions()
        scope.launch {
            storeManager.refreshStores()
        }
    }

    /**
     * Replaces a code countryManager doesn't know, such as a detected code missing from the list,
     * with the first listed country. It then always emits selectedItemEvent, and also emits
     * countrySelectedLive when the result is Turkey.
     */
    private fun refreshSelectedCountry() {
        selectedCountry = if (countryManager.hasCountry(selectedCountry)) {
            selectedCountry
        } else {
            countryManager.getCountries().first().countryCode
        }
        selectedItemEvent.value = Event(Unit)
        if (countryManager.isTurkey(selectedCountry)) {
            countrySelectedLive.value = Event(Unit)
        }
    }

    /**
     * The SIM-based lookup runs only when no country has been saved yet, and a null result keeps
     * the current code. Either way, refreshSelectedCountry then validates the code.
     */
    fun detectCountry(context: Context) {
        if (!countryManager.isCountrySaved()) {
            val detectedCountry = locationProvider.getCountryCode(context)
            if (detectedCountry != null) {
                selectedCountry = detectedCountry
            }
        }
        refreshSelectedCountry()
    }

    fun trackMoreCancel() {
        if (source == "MoreFragment") {
            tracker.trackViewAction("more-main-chooseCountry-cancel")
        }
    }

    fun trackOnboardingSelect() {
        if (source == "MainActivity") {
            tracker.trackViewAction("onboarding-chooseCountry-select")
        }
    }

    fun trackChooseCountryOpen() {
        val name = getChooseCountryTrackingName()
        if (name != null) {
            // The onboarding source also gets a Feature.Open event, sent before the view-appear.
            // The close method mirrors this by sending Feature.Close after the view-disappear.
            if (name == "onboarding-chooseCountry") {
                tracker.trackEvent("Feature.Open", EventParams("name", "onboarding"))
            }
            tracker.trackViewAppear(name)
        }
    }

    fun trackChooseCountryClose() {
        val name = getChooseCountryTrackingName()
        if (name != null) {
            tracker.trackViewDisappear(name)
            if (name == "onboarding-chooseCountry") {
                tracker.trackEvent("Feature.Close", EventParams("name", "onboarding"))
            }
        }
    }

    fun setCountryCode(countryCode: String) {
        selectedCountry = countryCode
        refreshSelectedCountry()
    }

    /**
     * Compares against the code captured in currentCountry, not against selectedCountry.
     */
    fun isCountrySelected(countryCode: String): Boolean {
        return currentCountry == countryCode
    }

    /**
     * True when a country code is already stored; it does not inspect the country list.
     */
    fun hasCountries(): Boolean {
        return countryManager.getCountryCode().isNotEmpty()
    }

    fun onContextAttached(context: Context) {
        detectCountry(context)
    }

    /**
     * runBlocking holds the calling thread until the suspend check returns.
     */
    fun isUserLoggedIn(): Boolean {
        return runBlocking { accountRepository.isCustomerCardSelected() }
    }

    /**
     * Runs after the push unregistration attempt, whatever its result. postValue hands the result
     * event to the main thread, while onAnonymousCountrySwitch sets value directly.
     */
    private fun clearCustomers() {
        launch {
            accountRepository.logoutAllCustomers()
            accountRepository.onAccountChange("remove-current")
            pushRepository.refreshDepots()
            sessionManager.clear()
            trackCountryDone(currentCountry == selectedCountry)
            hideLoading()
            resultEvent.postValue(Event(Unit))
        }
    }

    /**
     * Logs out customers and clears the session without refreshing push depots, then hides loading
     * and emits the result event.
     */
    private fun onAnonymousCountrySwitch() {
        launch {
            accountRepository.logoutAllCustomers()
            sessionManager.clear()
            trackCountryDone(currentCountry == selectedCountry)
            hideLoading()
            resultEvent.value = Event(Unit)
        }
    }

    fun onCountrySelectedDone() {
        launch {
            // Loading is shown before the branch, and only the two logout paths call hideLoading.
            showLoading()

            when {
                // Turkey is checked first, so it wins even when it equals the current country;
                // this branch only signals countrySelectedLive.
                countryManager.isTurkey(selectedCountry) -> {
                    countrySelectedLive.value = Event(Unit)
                }
                // Same country as when currentCountry was captured: nothing country-related is
                // reset, and only the logout path runs.
                currentCountry == selectedCountry -> onAnonymousCountrySwitch()
                else -> {
                    // A real change: the cache is cleared and the new country applied before
                    // choosing how to log out.
                    userRepository.clearCache()
                    onSelectedItem(selectedCountry)

                    // Without a selected customer card, no push unregistration is attempted.
                    if (!accountRepository.isCustomerCardSelected()) {
                        onAnonymousCountrySwitch()
                    } else {
                        customerRepository
                            .unregisterIfNecessary()
                            .onSuccess {
                                clearCustomers()
                            }
                            .onFailure {
                                // A failed unregistration is logged but does not stop the logout.
                                logErrorForObject(it, this, "Unsuccessfully unregistered from push")
                                clearCustomers()
                            }
                    }
                }
            }
        }

    }
}
