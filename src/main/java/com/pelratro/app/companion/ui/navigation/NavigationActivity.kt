/*
 * Hosts the app's bottom navigation around a NavHostFragment and turns ViewModel events, shortcut
 * extras and incoming URIs into tab selections or new activities. onCreate wires the bottom bar
 * listeners and LiveData observers, and most automatic navigation then goes through
 * selectMenuItem, which informs NavigationViewModel before changing the selected item. The same
 * activity runs Play in-app updates: appUpdateRelay feeds checkForAppUpdate, handleAppUpdateInfo
 * starts the flow, installStateListener records progress in updateInProgress/updateFinished, and
 * onActivityResult reads those flags to decide whether to finish. Handled URIs are cleared from
 * their Intent so later reads of that Intent no longer see them.
 */
package com.pelratro.app.companion.ui.navigation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.ui.priterix.PriteRixFragment
import com.pelratro.app.companion.ui.invoice.InvoiceActivity
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.promotion.catalogues.CatalogueActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.ui.binding.ActivityNavBinding as NavigationActivityBinding
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.base.BaseActivity
import com.google.android.play.core.install.InstallStateUpdatedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.Event
import app.extensions.orFalse
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import io.reactivex.android.schedulers.AndroidSchedulers
import org.slf4j.LoggerFactory
import io.reactivex.disposables.Disposable
import app.navigation.NavigationViewModel
import app.navigation.PromotionHostRegistry
import app.user.CountryManager
import app.user.DeprecationManager.AppUpdateType
import app.priterix.PriteRixViewModel

/**
 * Each entry in the navigation graph is reached through the bottom bar item with the same id, so
 * menu ids double as navigation destinations.
 */
class NavigationActivity : BaseActivity() {

    /**
     * The delegate binds NavigationActivityBinding to the content view; binding must only be read
     * after setContentView in onCreate.
     */
    private val bindingDelegate = viewBinding(NavigationActivityBinding::bind)
    private val binding by bindingDelegate
    /**
     * Kept so a FAILED install state can dismiss the indefinite install prompt.
     */
    private var updateSnackbar: Snackbar? = null
    private var fragmentChanged: Boolean = false
    /**
     * Set by installStateListener and read in onActivityResult: in progress means PENDING or
     * DOWNLOADING was seen, and finished means DOWNLOADED or FAILED was seen.
     */
    private var updateInProgress: Boolean = false
    private var updateFinished: Boolean = false

    private val navigationViewModel by viewModel<NavigationViewModel>()
    private val mainViewModel by viewModel<PriteRixViewModel>()

    /**
     * Holds the last country code seen by onResume while a promotion or catalogue fragment was
     * visible, not a fragment tag.
     */
    private var lastFragmentTag: String? = ""
    private val appPreferences: CountryManager by inject()
    private val tracker2: AnalyticsTracker by inject()

    /**
     * Created on first use, so nothing from the update library is built until an update check or
     * listener call needs it.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private val logger = LoggerFactory.getLogger(NavigationActivity::class.java)

    /**
     * Both subscriptions observe on the main thread because they touch views or start UI flows;
     * they are returned so the caller can hold and dispose them.
     */
    override fun getTrackingListeners(): List<Disposable> {
        val searchDisposable = navigationViewModel.searchAvailabilityRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { visible ->
                binding.bottomNavigationView.getOrCreateBadge(R.id.main_menu_more).isVisible = visible
            }

        val updateDisposable =
            navigationViewModel.appUpdateRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::checkForAppUpdate)

        return listOf(searchDisposable, updateDisposable)
    }

    /**
     * Does nothing if no fragment with the PriteRixFragment simple name as its tag is attached.
     */
    fun reloadPriteRix() {
        (supportFragmentManager.findFragmentByTag(PriteRixFragment::class.java.simpleName) as? PriteRixFragment)?.clearPhoto()
    }

    override fun onBeforeNavigate() {
        super.onBeforeNavigate()
        // Hides the tab bar before navigating away; onReturnedFromForward shows it again.
        navigationViewModel.closeTabbarFromNav()
    }

    /**
     * Request codes come from AppUpdateType, so each update type's flow reports here under its own
     * code; any other code is passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            AppUpdateType.FLEXIBLE_UPDATE_POSSIBLE.requestCode -> {
                when (resultCode) {
                    // A flexible flow keeps downloading after OK, so the install listener stays
                    // registered to receive DOWNLOADED.
                    RESULT_OK -> logger.info("Flexible In-App Update: OK")
                    RESULT_CANCELED -> {
                        unregisterInstallListener()
                        logger.info("Flexible In-App Update: CANCELLED")
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        unregisterInstallListener()
                        logger.info("Flexible In-App Update: IN_APP_UPDATE_FAILED")
                    }
                }
            }
            AppUpdateType.IMMEDIATE_UPDATE_NECESSARY.requestCode -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // An accepted immediate update that is still downloading or pending closes
                        // this screen.
                        if (updateInProgress) {
                            finish()
                        }

                        unregisterInstallListener()
                        logger.info("Immediate In-App Update: OK")
                    }
                    RESULT_CANCELED -> {
                        // Cancelling an immediate update finishes the activity unless the listener
                        // already saw DOWNLOADED or FAILED; for example PENDING sets
                        // updateFinished false, so a cancel then closes the screen.
                        if (!updateFinished) {
                            logger.info("Immediate In-App Update: CANCELLED")
                            finish()
                        }

                        unregisterInstallListener()
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        unregisterInstallListener()
                        logger.info("Immediate In-App Update: IN_APP_UPDATE_FAILED")
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_activity)

        savedInstanceState?.let {
            // Restores the tab saved by onSaveInstanceState; initialLoad true also reports the tag
            // to the ViewModel.
            val selectedFragmentTag = savedInstanceState.getString(SELECTED_FRAGMENT_TAG, "")
            navigateToFragment(selectedFragmentTag, initialLoad = true)
            title = savedInstanceState.getString(SELECTED_AB_TITLE_TAG, "")
        }

        // The cast throws if navHostContainer does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

        binding.bottomNavigationView.setOnItemReselectedListener(::onMenuItemReselected)
        // Returning the NavigationUI result means the item is only shown selected if navigation to
        // the destination with the item's id succeeded.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            onNavItemSelected(navHostFragment, item)
        }

        // The card tab title is built from a format string with the company name as its argument.
        val companyABTitle = getString(R.string.Card_Title, getString(R.string.Main_Company_Name))
        binding.bottomNavigationView.menu.findItem(R.id.main_menu_metro_card).title = companyABTitle

        // Runs before the observers are registered, so a URI handled here is cleared before
        // openDeepLink reads the same Intent.
        handleIncomingIntent(intent)
        navigationViewModel.refreshPromotionsVisible()

        if (intent?.hasExtra(SELECTED_FRAGMENT_TAG).orFalse()) {
            val shortcutTracking = intent.getStringExtra(SHORTCUT_SOURCE_FOR_TRACKING)
            if (shortcutTracking != null) {
                // Removing the extra after tracking keeps later reads of this Intent object from
                // tracking the shortcut again.
                intent.removeExtra(SHORTCUT_SOURCE_FOR_TRACKING)
                navigationViewModel.trackShortcut(shortcutTracking)
            }

            // Only PromotionFragment and PriteRixFragment tags are selected here; a
            // CatalogueFragment shortcut is handled in handleCatalogueShortcut once
            // promotionsVisible emits.
            navigateToFragmentTag(intent?.getStringExtra(SELECTED_FRAGMENT_TAG))
        }

        // Each Event handler below acts only when getContentIfNotHandled returns content; note
        // that refreshRequest selects the shopping list, priteRixRedirect opens the invoice screen
        // and dialogRequest selects home.
        mainViewModel.loginMessage.observe(this, ::showMessageSnackbar)
        navigationViewModel.featureRedirect.observe(this, ::navigateToPromotionOnOffer)
        navigationViewModel.promotionRedirect.observe(this, ::navigateToPromotionOnResult)
        navigationViewModel.homeRedirect.observe(this, ::navigateToPriteRix)
        navigationViewModel.refreshRequest.observe(this, ::navigateToShoppingList)
        navigationViewModel.priteRixRedirect.observe(this, ::openInvoice)
        navigationViewModel.dialogRequest.observe(this, ::selectHomeItem)
        navigationViewModel.promotionsVisible.observe(this, ::onBottomNavVisibilityChanged)
        // distinctUntilChanged means the bar's visibility is only set when searchVisible changes
        // value.
        navigationViewModel.searchVisible.distinctUntilChanged().observe(this, ::setBottomNavVisible)
        navigationViewModel.openTabbarFromNav()
        navigationViewModel.checkForAppUpdates()
        navigationViewModel.checkForAssortmentTrackingSessions()
        mainViewModel.checkForPersonsDetailsUpdates()
    }

    override fun setupViews() {}

    /**
     * Only the new Intent's URI is handled here; the activity's own intent, which openDeepLink and
     * handleCatalogueShortcut read, is not replaced in this method.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIncomingIntent(intent)
        navigationViewModel.requestIntent(intent)
    }

    override fun onReturnedFromForward() {
        navigationViewModel.showTabbar()
    }

    /**
     * These refresh checks run on every resume, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        navigationViewModel.registerForPushNotifications()
        navigationViewModel.checkForStoreUpdates()
        navigationViewModel.checkForSolvaLiaUpdates()
        navigationViewModel.checkForCategoriesUpdates()
        navigationViewModel.checkForDepotUpdates()
        navigationViewModel.checkForPhotoUpdate()
        navigationViewModel.checkForCloudConfigurations()
        mainViewModel.checkForSelectedCustomerUpdate()

        // Looks up a visible fragment by its tag, so only fragments added with exactly these tags
        // match.
        val fragmentThatExists = supportFragmentManager.fragments.find { fragment ->
            fragment.tag in listOf(
                "PromotionFragment",
                "CatalogueFragment"
            ) && fragment.isVisible
        }

        // When the country code has changed while promotions or catalogues are shown,
        // promotionsVisible is refreshed, which reruns onBottomNavVisibilityChanged.
        if (fragmentThatExists != null && lastFragmentTag != appPreferences.getCountryCode()) {
            lastFragmentTag = appPreferences.getCountryCode()
            fragmentChanged = true
            navigationViewModel.refreshPromotionsVisible()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the class simple name of the first visible fragment; navigateToFragment navigates
        // only for names it lists and does nothing for others.
        val fragment: Fragment? = supportFragmentManager.fragments.find(Fragment::isVisible)
        if (fragment != null) {
            outState.putString(SELECTED_FRAGMENT_TAG, fragment::class.java.simpleName)
        }
        outState.putString(SELECTED_AB_TITLE_TAG, title.toString())
    }

    override fun onDestroy() {
        // Unregistered before super so the listener no longer receives state updates for this
        // destroyed activity.
        unregisterInstallListener()
        super.onDestroy()
    }

    /**
     * The Task returned by the update manager is not kept; results arrive only through the two
     * listeners.
     */
    @SuppressLint("CheckResult")
    private fun checkForAppUpdate(appUpdateType: AppUpdateType) {
        if (appUpdateType == AppUpdateType.NO_UPDATE_NEEDED) {
            return
        }

        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { info -> handleAppUpdateInfo(info, appUpdateType) }
            .addOnFailureListener { e -> logger.error("${appUpdateType.appUpdateTypeString} In-App Update failed.", e) }
    }

    /**
     * Chooses one of three paths: a completed download shows the install prompt, an available and
     * allowed update or a developer-triggered update in progress starts the flow, anything else is
     * only logged.
     */
    private fun handleAppUpdateInfo(info: AppUpdateInfo, type: AppUpdateType) {
        val updateIsAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        val updateIsStarted = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        val updateDownloadComplete = info.installStatus() == InstallStatus.DOWNLOADED
        val updateIsAllowed = info.isUpdateTypeAllowed(type.appUpdateType)

        if (updateDownloadComplete) {
            showUpdateSnackbar()
        } else if ((updateIsAvailable && updateIsAllowed) || updateIsStarted) {
            logger.info(
                "${type.appUpdateTypeString} In-App Update ${if (updateIsAvailable) "available" else "continues"}:\n${info}"
            )

            // Registered before the flow starts so installStateListener receives the state changes
            // the flow produces.
            appUpdateManager.registerListener(installStateListener)

            appUpdateManager.startUpdateFlowForResult(
                info,
                type.appUpdateType,
                this, // current Activity
                type.requestCode
            )
        } else {
            if (!updateIsAvailable) {
                logger.debug("In-App Update is unavailable: $info")
            } else if (!updateIsAllowed) {
                logger.debug("${type.appUpdateTypeString} In-App Update is not allowed by type: $info")
            }
        }
    }

    /**
     * Runs for each install state update; PENDING and DOWNLOADING mark progress, INSTALLED and
     * FAILED stop listening, DOWNLOADED prompts the user to install.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.PENDING -> {
                updateFinished = false
                updateInProgress = true
            }
            InstallStatus.DOWNLOADING -> {
                updateFinished = false
                updateInProgress = true
            }
            InstallStatus.INSTALLED -> {
                updateFinished = false
                updateInProgress = false
                unregisterInstallListener()
            }
            InstallStatus.FAILED -> {
                // Marking FAILED as finished keeps a later immediate-flow cancel in
                // onActivityResult from finishing the activity.
                updateFinished = true
                updateInProgress = false
                updateSnackbar?.dismiss()
                unregisterInstallListener()

                logger.debug("InstallStateUpdatedListener: error: ${state.installErrorCode()}")
            }
            // The listener stays registered after DOWNLOADED so that the INSTALLED state can still
            // unregister it.
            InstallStatus.DOWNLOADED -> {
                updateFinished = true
                updateInProgress = false
                showUpdateSnackbar()
            }
            else -> {
                logger.debug("InstallStateUpdatedListener: state: ${state.installStatus()}")
            }
        }
    }

    private fun onMenuItemReselected(item: MenuItem) {
        navigationViewModel.onNavigationItemReselected(item)
    }

    /**
     * The ViewModel is notified before NavigationUI navigates, for both user taps and selections
     * made through selectMenuItem.
     */
    private fun onNavItemSelected(
        navHostFragment: NavHostFragment,
        item: MenuItem
    ): Boolean {
        navigationViewModel.onNavigationItemSelected(item)
        return NavigationUI.onNavDestinationSelected(item, navHostFragment.navController)
    }

    private fun navigateToFragmentTag(fragmentTag: String?) {
        if (fragmentTag == "PromotionFragment") {
            selectMenuItem(R.id.main_menu_promotion)
        } else if (fragmentTag == PriteRixFragment::class.java.simpleName) {
            selectMenuItem(R.id.main_menu_metro_card)
        }
    }

    private fun navigateToFragment(fragmentTag: String, initialLoad: Boolean) {
        val navigationHost =
            supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        // CatalogueFragment maps to the promotion item because both live in the nested graph under
        // that id.
        when (fragmentTag) {
            "PromotionFragment" -> navigationHost.navController.navigate(R.id.main_menu_promotion)
            "CatalogueFragment" -> navigationHost.navController.navigate(R.id.main_menu_promotion)
            PriteRixFragment::class.java.simpleName -> navigationHost.navController.navigate(R.id.main_menu_metro_card)
            "ShoppingListFragment" -> navigationHost.navController.navigate(R.id.main_menu_shopping_list)
            "MoreFragment" -> navigationHost.navController.navigate(R.id.main_menu_more)
            "HomeFragment" -> navigationHost.navController.navigate(R.id.main_menu_home)
        }

        if (initialLoad) {
            navigationViewModel.onFragmentSelected(fragmentTag)
        }
    }

    /**
     * Setting selectedItemId fires the selection listener, so onNavItemSelected runs after
     * selectTabAutomatically; if the item is already selected the reselect listener runs instead.
     */
    private fun selectMenuItem(resId: Int) {
        navigationViewModel.selectTabAutomatically(resId)
        binding.bottomNavigationView.selectedItemId = resId
    }

    private fun openInvoice(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            startActivity(Intent(applicationContext, InvoiceActivity::class.java))
        }
    }

    private fun navigateToPromotionOnResult(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            selectMenuItem(R.id.main_menu_promotion)
        }
    }

    private fun navigateToPromotionOnOffer(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            selectMenuItem(R.id.main_menu_promotion)
        }
    }

    /**
     * Only an event holding true switches to the PriteRix tab; false is consumed without
     * navigating.
     */
    private fun navigateToPriteRix(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) {
                selectMenuItem(R.id.main_menu_metro_card)
            }
        }
    }

    private fun navigateToShoppingList(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            selectMenuItem(R.id.main_menu_shopping_list)
        }
    }

    private fun setBottomNavVisible(isVisible: Boolean) {
        binding.bottomNavigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike selectMenuItem, this skips selectTabAutomatically, so the ViewModel sees only the
     * ordinary selection from the listener.
     */
    private fun selectHomeItem(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            binding.bottomNavigationView.selectedItemId = R.id.main_menu_home
        }
    }

    /**
     * Chooses which screen the promotion nested graph opens first; returns quietly if that node is
     * missing or is not a NavGraph.
     */
    private fun setStartDestination(shouldLoadPromotions: Boolean) {
        val navigationHost =
            supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment

        val catalogueGraph =
            navigationHost.navController.graph.findNode(R.id.main_menu_promotion) as? NavGraph ?: return

        catalogueGraph.setStartDestination(
            if (shouldLoadPromotions) {
                R.id.promotionFragment
            } else {
                R.id.navigationCatalogueFragment
            }
        )
    }

    /**
     * Runs on each promotionsVisible value, in this order: shortcut handling, deep link, then the
     * nested graph's start destination.
     */
    private fun onBottomNavVisibilityChanged(shouldLoadPromotions: Boolean) {
        handleCatalogueShortcut(shouldLoadPromotions)
        openDeepLink(shouldLoadPromotions)
        setStartDestination(shouldLoadPromotions)
    }

    /**
     * Only URIs whose host is in PromotionHostRegistry are opened: with promotions in
     * CatalogueActivity, otherwise in WebViewActivity, passing the full URI string.
     */
    private fun openDeepLink(shouldLoadPromotions: Boolean) {
        val intentData = intent.data
        if (intentData != null) {
            val isDeepLink: Boolean = PromotionHostRegistry.hosts.contains(intentData.host)
            if (isDeepLink) {
                if (shouldLoadPromotions) {
                    val intent = Intent(this, CatalogueActivity::class.java).apply {
                        putExtra("Open_catalogue_url_extra", "$intentData")
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent(this, WebViewActivity::class.java).apply {
                        putExtra("URL", "$intentData")
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A scheme starting with companionapp is forwarded to LoginActivity, and a null scheme counts
     * as no match; a registered promotion host is tracked by path and selects the promotion tab
     * with no transition animation.
     */
    private fun handleIncomingIntent(intent: Intent) {
        val uri: Uri? = intent.data

        uri?.also {
            if (uri.scheme?.startsWith(
                    "companionapp"
                ).orFalse()
            ) {
                val launchIntent = Intent(this, LoginActivity::class.java)
                launchIntent.data = uri
                startActivity(launchIntent)
                // Clearing data stops this URI from being handled again by later reads of the same
                // Intent.
                intent.data = null
            } else if (PromotionHostRegistry.hosts.contains(uri.host)) {
                tracker2.trackEvent("General.Url.Redirect", EventParams("name", "${uri.path}"))
                selectMenuItem(R.id.main_menu_promotion)
                overridePendingTransition(0, 0)
                intent.data = null
            }
        }
    }

    /**
     * A CatalogueFragment shortcut opens CatalogueActivity when promotions are shown and otherwise
     * selects the promotion tab; this repeats on each promotionsVisible value while the extra
     * stays on the intent.
     */
    private fun handleCatalogueShortcut(shouldLoadPromotions: Boolean) {
        if (intent?.hasExtra(SELECTED_FRAGMENT_TAG).orFalse()) {
            val fragmentTag = intent?.getStringExtra(SELECTED_FRAGMENT_TAG)
            if (fragmentTag == "CatalogueFragment") {
                if (shouldLoadPromotions) {
                    startActivity(Intent(this, CatalogueActivity::class.java))
                } else {
                    selectMenuItem(R.id.main_menu_promotion)
                }
            }
        }
    }

    private fun onInstallActionClicked(view: View) {
        // Asks the update manager to install the downloaded update.
        appUpdateManager.completeUpdate()
    }

    private fun unregisterInstallListener() {
        appUpdateManager.unregisterListener(installStateListener)
    }

    private fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the user installs or a FAILED state
        // dismisses it.
        updateSnackbar = Snackbar
            .make(
                binding.contentContainer,
                "New app version is ready!",
                Snackbar.LENGTH_INDEFINITE
            )
            .setAction(
                "Install",
                ::onInstallActionClicked
            )

        updateSnackbar?.show()
    }

    /**
     * A null message shows nothing; the text view is allowed up to five lines so longer login
     * messages stay readable.
     */
    private fun showMessageSnackbar(@StringRes message: Int?) {
        message?.let {
            val message =
                Snackbar.make(binding.contentContainer, message, Snackbar.LENGTH_LONG)
            message.view.findViewById<TextView>(com.qualtrics.R.id.snackbar_text).maxLines = 5
            message.setAction(R.string.General_Login_Action, ::openLogin)
            message.show()
        }
    }

    private fun openLogin(view: View) {
        val intent = Intent(this, LoginActivity::class.java)
        // The introduction feature key tells LoginActivity where the login was started from.
        intent.putExtra(SOURCE_FOR_TRACKING, Feature.Introduction.key)
        startActivity(intent)
    }

    /**
     * SELECTED_FRAGMENT_TAG is used both as the saved-state key and as the shortcut Intent extra,
     * so both carry the same fragment tag values.
     */
    companion object {
        const val SELECTED_FRAGMENT_TAG = "selectedFragmentTag"
        const val SOURCE_FOR_TRACKING = "SourceForTracking"
        const val SELECTED_AB_TITLE_TAG = "selectedABTitleTag"
        const val SHORTCUT_SOURCE_FOR_TRACKING = "ShortcutSourceForTracking"
    }
}
