/*
 * Coordinates the main tab bar screen: it turns tab selections, fragment tags and deep-link
 * redirections into analytics events and one-shot LiveData signals for the UI, and starts
 * background refreshes of stores, depots, categories, cloud configuration and other data. Tab
 * changes go through the selectedTab setter, which reports leaving the old tab and entering the
 * new one before storing it. Search availability is held in searchAvailable and pushed to
 * searchAvailabilityRelay on every assignment, notably after cloud configuration loads and the
 * introduction check runs. Each refresh method launches its own coroutine, and most log a failed
 * Result rather than rethrowing it.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import app.storage.PushRegistrationStorage
import app.companion.AppBuildConfig
import app.companion.AssortmentTracking
import app.companion.DataDog
import app.companion.UserTypeMatcher
import app.base.BaseViewModel
import app.domain.managers.AssortmentTrackingManager
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.MainTabMapper
import app.analytics.Screen
import app.user.CategoriesManager
import app.user.CloudConfigurationManager
import app.user.CountryManager
import app.user.DepotManager
import app.user.DeprecationManager
import app.user.VeldeVoManager
import app.user.PushRegistrationManager
import app.user.StoreManager
import app.user.SuggestionsManager
import app.user.UserManagerCompanion
import app.solvalia.SolvaLiaRepository
import app.extensions.Event
import app.extensions.logErrorForClass
import app.extensions.logErrorForObject
import app.extensions.toStackTraceText
import deeplink.DeepLinkParser.Link as Redirection
import org.slf4j.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay

/**
 * trackingClient receives every tab, feature, view and shortcut event; the other constructor
 * dependencies are used only by the refresh, visibility and push registration methods.
 */
class NavigationViewModel(
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val pushRegistrationManager: PushRegistrationManager,
    private val depotManager: DepotManager,
    private val dataDog: DataDog,
    private val versionProvider: AppBuildConfig,
    private val pushRegistrationStorage: PushRegistrationStorage,
    private val priteRixPhotoRepository: PriteRixPhotoRepository,
    private val suggestionsManager: SuggestionsManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val solvaLiaRepository: SolvaLiaRepository,
    private val categoriesManager: CategoriesManager,

    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Starts at HOME, so the first selection of any other tab reports leaving home first.
     */
    private var selectedTab = MainMenuItem.HOME
        set(value) {
            // onTabChanged runs while field still holds the old tab; swapping these two lines
            // would make exitTab receive the new tab. Example: HOME to PROMOTION logs
            // Feature.Close home and the home-main disappearance, then Feature.Open promotions.
            onTabChanged(field, value)
            field = value
        }

    /**
     * Starts false; the setter stores first and then emits, so searchAvailabilityRelay always
     * receives the value just assigned.
     */
    private var searchAvailable = false
        set(value) {
            field = value
            notifySearchAvailability()
        }
    val appUpdateRelay: PublishRelay<DeprecationManager.AppUpdateType> = PublishRelay.create()

    val searchAvailabilityRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Each pair exposes only a read-only LiveData view; posting a new Event on every call lets
     * observers react even when the payload equals the previous one.
     */
    private val mutableHomeRedirect = MutableLiveData<Event<Boolean>>()
    val homeRedirect: LiveData<Event<Boolean>>
        get() = mutableHomeRedirect

    private val mutableRefreshRequest = MutableLiveData<Event<Unit>>()
    val refreshRequest: LiveData<Event<Unit>>
        get() = mutableRefreshRequest

    private val mutablePromotionRedirect = MutableLiveData<Event<Unit>>()
    val promotionRedirect: LiveData<Event<Unit>>
        get() = mutablePromotionRedirect

    private val mutableFeatureRedirect = MutableLiveData<Event<Unit>>()
    val featureRedirect: LiveData<Event<Unit>>
        get() = mutableFeatureRedirect

    private val mutablePriteRixRedirect = MutableLiveData<Event<Unit>>()
    val priteRixRedirect: LiveData<Event<Unit>>
        get() = mutablePriteRixRedirect

    /**
     * Plain Boolean states rather than events: a late observer receives the last value, which
     * stays unset until refreshPromotionsVisible or a search visibility call runs.
     */
    private val mutablePromotionsVisible = MutableLiveData<Boolean>()
    val promotionsVisible: LiveData<Boolean>
        get() = mutablePromotionsVisible

    private val mutableSearchVisible = MutableLiveData<Boolean>()
    val searchVisible: LiveData<Boolean>
        get() = mutableSearchVisible

    private val mutableDialogRequest = MutableLiveData<Event<Boolean>>()
    val dialogRequest: LiveData<Event<Boolean>>
        get() = mutableDialogRequest

    private val mutableIntentRequest = MutableLiveData<Event<Intent>>()
    val intentRequest: LiveData<Event<Intent>>
        get() = mutableIntentRequest


    /**
     * Resolved lazily through Koin on first access, so a missing binding fails only when a method
     * that uses it first runs.
     */
    private val introductionRepository: VeldeVoManager by inject()
    private val cloudConfigurationRepository: CloudConfigurationManager by inject()
    private val appUpdateService: DeprecationManager by inject()
    private val assortmentTrackingRepository: AssortmentTrackingManager by inject()
    private val ioScope: CoroutineScope by inject()


    /**
     * Only tracks the automatic selection and leaves selectedTab unchanged, so no Feature.Open or
     * Feature.Close event is sent for it.
     */
    fun selectTabAutomatically(tabIdItem: Int) {
        trackingClient.trackViewAction("tabbar-selectTab-auto")
        trackingClient.trackEvent(
            "MainTabBar.SelectTab.Auto",
            EventParams(
                key = "tab",
                value = MainTabMapper.rawValueForTab(tabIdItem),
            )
        )
    }

    fun onNavigationItemSelected(item: MenuItem) {
        // Assigning selectedTab triggers the exit and enter tracking through its setter before the
        // selection events are sent.
        selectedTab = MainMenuItem.fromItemId(item.itemId)
        trackTabAnotherSelection(item.itemId)
    }

    private fun trackTabAnotherSelection(tabIdItem: Int) {
        trackingClient.trackViewAction("tabbar-selectTab-another")
        trackingClient.trackEvent(
            "MainTabBar.SelectTab.Another",
            EventParams(
                key = "tab",
                value = MainTabMapper.rawValueForTab(tabIdItem),
            )
        )
    }

    /**
     * A reselection leaves selectedTab untouched and only reports the same-tab action.
     */
    fun onNavigationItemReselected(item: MenuItem) {
        trackTabSameSelection(item.itemId)
    }

    private fun trackTabSameSelection(tabIdItem: Int) {
        trackingClient.trackViewAction("tabbar-selectTab-same")
        trackingClient.trackEvent(
            "MainTabBar.SelectTab.Same",
            EventParams(
                key = "tab",
                value = MainTabMapper.rawValueForTab(tabIdItem),
            )
        )
    }

    fun closeTabbarFromNav() {
        closeTabbar()
    }

    fun openTabbarFromNav() {
        openTabbar()
    }

    fun onActivityResult(resultCode: Int) {
        // Only Activity.RESULT_OK sends the user home; cancelled or other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            mutableHomeRedirect.value = Event(true)
        }
    }

    fun redirectToHome() {
        mutableHomeRedirect.value = Event(true)
    }

    fun updateSearchVisible(visible: Boolean) {
        mutableSearchVisible.value = visible
    }

    fun showSearchVisible() {
        mutableSearchVisible.value = true
    }

    fun showDialog() {
        mutableDialogRequest.value = Event(true)
    }

    private fun onTabChanged(previousMenuItem: MainMenuItem, newMenuItem: MainMenuItem) {
        // Re-entering the current tab still calls enterTab, so selecting the active tab again logs
        // another Feature.Open without a Feature.Close.
        if (previousMenuItem != newMenuItem) {
            exitTab(previousMenuItem)
            enterTab(newMenuItem)
        } else {
            enterTab(newMenuItem)
        }
    }

    /**
     * Tabs not listed here or in enterTab fall into the empty branch and produce no event.
     */
    private fun exitTab(menuItem: MainMenuItem) {
        when (menuItem) {
            MainMenuItem.HOME -> closeHome()
            MainMenuItem.PROMOTION -> closePromotions()
            MainMenuItem.SHOPPING_LIST -> closeShoppingList()
            MainMenuItem.DIGITAL_CARD -> closePriteRix()
            MainMenuItem.MORE -> closeMore()
            else -> {}
        }
    }

    private fun enterTab(menuItem: MainMenuItem) {
        when (menuItem) {
            MainMenuItem.HOME -> openHome()
            MainMenuItem.PROMOTION -> openPromotions()
            MainMenuItem.SHOPPING_LIST -> openShoppingList()
            // The tab bar is passed as the source both here and from onFragmentSelected.
            MainMenuItem.DIGITAL_CARD -> openPriteRix(Screen.TABBAR.rawValue)
            MainMenuItem.MORE -> openMore()
            else -> {}
        }
    }

    /**
     * Matches exact tag strings and only reports the opening; any other tag is ignored, and no
     * close event is sent for the tab being left.
     */
    fun onFragmentSelected(tag: String) {
        when (tag) {
            "HomeFragment" -> openHome()
            "PromotionFragment" -> openPromotions()
            "PriteRixFragment" -> openPriteRix(Screen.TABBAR.rawValue)
        }
    }

    private fun closeMore() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "more"))
    }

    private fun openMore() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "more"))
    }

    private fun closePromotions() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "promotions"))
    }

    private fun openPromotions() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "promotions"))
    }

    fun refreshPromotionsVisible() {
        // viewModelScope runs on the main dispatcher, so the check's result can be written to the
        // LiveData value directly.
        viewModelScope.launch {
            mutablePromotionsVisible.value = userTypeMatcher.isPromotionsVisible()
        }
    }

    private fun closeHome() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "home"))
        trackingClient.trackViewDisappear("home-main")
    }

    /**
     * Unlike the other tabs, home also reports the home-main view appearance, paired with the
     * disappearance in closeHome.
     */
    private fun openHome() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "home"))
        trackingClient.trackViewAppear("home-main")
    }

    private fun closePriteRix() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "metroCard"))
    }

    private fun openPriteRix(source: String) {
        // Name and source travel as two parameters of a single event.
        trackingClient.trackEvent("Feature.Open", EventParams("name", "metroCard"), EventParams("source", source))
    }

    private fun closeShoppingList() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "shoppingList"))
    }

    private fun openShoppingList() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "shoppingList"))
    }

    private fun closeTabbar() {
        trackingClient.trackViewDisappear("Tabbar")
    }

    private fun openTabbar() {
        trackingClient.trackViewAppear("Tabbar")
    }

    fun trackShortcut(feature: String) {
        trackingClient.trackEvent("General.Shortcut", EventParams("feature", feature))
    }

    fun requestIntent(intent: Intent) {
        mutableIntentRequest.value = Event(intent)
    }


    fun requestRefresh() {
        mutableRefreshRequest.value = Event(Unit)
    }

    fun requestRefreshAgain() {
        mutableRefreshRequest.value = Event(Unit)
    }

    fun showTabbar() {
        openTabbar()
    }

    /**
     * Emits the current searchAvailable first, then starts the suggestions check in its own
     * coroutine without waiting, then awaits the introduction check, which may assign
     * searchAvailable and emit a second time.
     */
    private suspend fun refreshState() {
        notifySearchAvailability()
        refreshSearchAvailabilityAndVisibility()
        checkForFeatureIntroductions()

    }

    private suspend fun checkForFeatureIntroductions() {
        // Without an introduction configuration no request is made and searchAvailable keeps its
        // value.
        if (countryManager.getConfigurationModel().introduction == null) {
            return
        }
        introductionRepository.getIntroductions()
            .onSuccess {
                // Search availability follows whether the what's-new content is still unseen; the
                // assignment also pushes the value to searchAvailabilityRelay.
                searchAvailable = introductionRepository.isWhatsNewUnseen()
            }
            .onFailure {
                it.logErrorForObject(this, "checkForFeatureIntroductions")
            }
        val hasPending = introductionRepository.isWhatsNewUnseen()
    }

    fun handleRedirection(redirection: Redirection) {
        // Each known redirection posts to its own LiveData; NotificationHome only logs and does
        // not post homeRedirect, and any other type is logged with its text.
        when (redirection) {
            is Redirection.Feature -> mutableFeatureRedirect.value = Event(Unit)
            is Redirection.Promotion -> mutablePromotionRedirect.value = Event(Unit)
            is Redirection.Home -> mutableHomeRedirect.value = Event(true)
            is Redirection.PriteRix -> mutablePriteRixRedirect.value = Event(Unit)
            is Redirection.NotificationHome -> LoggerFactory.getLogger(this::class.java).info("Notification redirection to Home Screen")
            else -> LoggerFactory.getLogger(this::class.java).info("Notification redirection is unknown: $redirection")
        }
    }

    /**
     * On failure the stored device token is read only to add it to the log message and, outside
     * release builds, to an error event with the stack trace tagged push and investigation.
     */
    fun registerForPushNotifications() {
        launch {
            pushRegistrationManager.registerIfNecessary()
                .onFailure {
                    val registeredUuid = pushRegistrationStorage.getFirebaseToken()
                    it.logErrorForObject(this, "Error when subscribing for push; device uuid is $registeredUuid")
                    if (!versionProvider.isRelease) {
                        dataDog.sendEvent(
                            title = "Investigation: Push Registration Error",
                            text = "$registeredUuid\n${it.toStackTraceText()}",
                            tags = arrayOf("push", "investigation"),
                            alertType = DataDog.AlertType.ERROR
                        )
                    }
                }
        }
    }

    private fun notifySearchAvailability() {
        searchAvailabilityRelay.accept(searchAvailable)
    }

    private fun refreshSearchAvailabilityAndVisibility() {
        viewModelScope.launch {
            // Suggestions refresh only when scan-by-image search, invoices and the guest feature
            // flag are all enabled; isFeatureEnabledForGuest is evaluated only when the first two
            // are true because && short-circuits.
            val scanSearchByImage = userTypeMatcher.isSearchScanBarcodeAvailable()
            val invoicesAvailable = userTypeMatcher.isInvoicesAvailable()
            if (invoicesAvailable && scanSearchByImage && userTypeMatcher.isFeatureEnabledForGuest()) {
                checkForSuggestionsUpdates()
            }
        }
    }

    private suspend fun checkForSuggestionsUpdates() {
        // Failures are logged and not rethrown, so a failed refresh does not cancel the launching
        // coroutine.
        suggestionsManager.checkForRefresh().onFailure {
            it.logErrorForObject(this, "checkForSuggestionsUpdates")
        }
    }

    /**
     * Emits false without touching searchAvailable, so the next refreshState or introduction
     * result can emit the stored value again.
     */
    fun disableSearch() {
        searchAvailabilityRelay.accept(false)
    }

    fun checkForAppUpdates() {
        // Only a successful lookup reaches appUpdateRelay, and being a PublishRelay it replays
        // nothing to subscribers that arrive later.
        launch {
            appUpdateService.getDeprecationInfo()
                .onSuccess {
                    appUpdateRelay.accept(it)
                }
                .onFailure {
                    it.logErrorForObject(this, "checkForAppUpdates")
                }
        }
    }

    fun checkForAssortmentTrackingSessions() {
        // catch handles exceptions thrown by the flow itself, while each emitted Result, success
        // or failure, is logged by SessionsFlowCollector; an exception thrown inside the collector
        // is not caught here.
        launch {
            assortmentTrackingRepository.sendInactiveSession()
                .catch {
                    AssortmentTracking.getAssortmentLogger().info("Old sessions were not sent")
                }
                .collect(SessionsFlowCollector)
        }
    }

    fun checkForCategoriesUpdates() {
        launch {
            // first suspends until the flow emits once, then cancels collection; if the flow
            // completes without a value it throws NoSuchElementException.
            categoriesManager.getCategories().first()
        }
    }

    fun checkForCloudConfigurations() {
        launch {
            // refreshState runs on success and on failure, so search state and introductions
            // update even when the metadata could not be fetched; onSuccess and onFailure are
            // inline, which permits the suspending call inside them.
            cloudConfigurationRepository.getCloudConfigurationMetadata()
                .onSuccess {
                    refreshState()
                }.onFailure {
                    refreshState()
                    it.logErrorForObject(this, "checkForCloudConfigurations")
                }
        }
    }

    fun checkForDepotUpdates() {
        launch {
            depotManager.checkForRefresh()
                .onFailure {
                    it.logErrorForObject(this, "checkForDepotUpdates")
                }
        }
    }

    fun checkForPhotoUpdate() {
        launch {
            // The photo update runs only when the country code is exactly "DE" and a customer card
            // is selected; either guard ends the coroutine early.
            if (countryManager.getCountryCode() != "DE") {
                return@launch
            }
            if (!userManagerCompanion.isCustomerCardSelected()) {
                return@launch
            }
            priteRixPhotoRepository.execute(Unit).onFailure {
                it.logErrorForClass(javaClass, "checkForPhotoUpdate")
            }
        }
    }

    fun checkForSolvaLiaUpdates() {
        launch {
            // Only logged-in users with a business trigger the SolvaLia refresh.
            if (!userManagerCompanion.isUserLoggedInAndHasBusiness()) {
                return@launch
            }
            solvaLiaRepository.checkForRefresh().onFailure {
                it.logErrorForObject(this, "checkForSolvaLiaUpdates")
            }
        }
    }

    /**
     * initFirstData completes before the refresh starts. Only the refresh result is checked for
     * failure.
     */
    fun checkForStoreUpdates() {
        launch {
            storeManager.initFirstData()
            // A refresh failure is logged and not rethrown.
            storeManager.refreshStores().onFailure { it.logErrorForObject(this, "checkForStoreUpdates") }
        }
    }

}
