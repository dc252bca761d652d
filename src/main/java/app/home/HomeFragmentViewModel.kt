/*
 * Builds the home screen's rows for either an anonymous visitor or the selected customer, and
 * sends one-off UI actions through the event LiveData fields. setupUI listens to the
 * selected-customer flow. If the flow fails, it installs the anonymous layout; for each emitted
 * customer, it installs the customer layout. Both layouts store a row-builder lambda that
 * refreshItems reruns. Order lists and media arrive later into the orderLists and mediaItems
 * fields, and each refresh rebuilds every row from the stored builder, so those sections appear
 * without rebuilding the layout by hand. The remaining public methods handle pull-to-refresh,
 * taps, pushed links and home URLs, answering through events, analytics or navigation.
 */
package app.home

import app.base.BaseViewModel
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.storages.models.HomeUrl
import com.pelratro.app.companion.domain.errors.APIErrors
import app.extensions.Event
import app.extensions.logErrorForObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import allowance.ShoppingAllowanceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.companion.HomeNavigationParser
import app.companion.MediaUtils
import app.companion.UserTypeMatcher
import app.directions.MediaItem
import app.home.items.HomeItemsAdapter.HomeItem
import app.home.items.HomeItemsAdapter.HomeItem.ShoppingAllowanceEntryItem.ShoppingAllowanceEntryType
import app.home.items.HomeOrderListsAdapter
import app.home.items.HomeOrderListsAdapter.Item.OrderListItem.OrderListKind
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.KickbackManager
import app.user.MediaManager
import app.user.NativeSignUpManager
import app.user.OrderListsManager
import app.user.PushRegistrationManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.bumptech.glide.RequestManager
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import de.metro.alex.customer.priterix.makro.R
import deeplink.DeepLinkParser.Link

/**
 * The loading and click handlers each start their own coroutine with launch. preparedHomeUrl
 * instead suspends in its caller's coroutine.
 */
class HomeFragmentViewModel(
    val userManager: UserManagerCompanion,
    private val shoppingAllowanceManager: ShoppingAllowanceManager,
    private val nativeSignUpManager: NativeSignUpManager,
    val countryManager: CountryManager,
    val debugPreferences: DebugPreferences,
    val userTypeMatcher: UserTypeMatcher,
    val kickbackManager: KickbackManager,
    private val pushRegistrationManager: PushRegistrationManager,
    private val mediaManager: MediaManager,
    private val storeManager: StoreManager,
    private val userRepository: OrderListsManager,
    private val trackingClient: AnalyticsTracker,
    private val imageLoader: RequestManager
) : BaseViewModel() {

    /**
     * Only refreshItems writes this, so every published list is a full rebuild from the stored
     * builder.
     */
    private val mutableItems = MutableLiveData<List<HomeItem>>()
    /** The rows of the home list, in display order. */
    val items: LiveData<List<HomeItem>> = mutableItems

    /**
     * Set to true when a customer is emitted and to false when the customer flow fails.
     * setupAllowanceEntries treats any value other than true, including the initial null, as
     * anonymous.
     */
    val allowanceVisibleState = MutableLiveData<Boolean>()
    /** A URL to open in the web view. */
    val stringEvent = MutableLiveData<Event<String>>()
    /** A URL to open with the login token paired to it, for each SSO entry. */
    val pairEvent = MutableLiveData<Event<Pair<String, String>>>()
    val moneyOnCardEvent = MutableLiveData<Event<Pair<String, String>>>()
    val keyValueEvent = MutableLiveData<Event<Pair<String, String>>>()
    /** A pushed message to show. */
    val messageEvent = MutableLiveData<Event<String>>()
    /** The shopping-allowance URL carrying the token. */
    val messageEventSource = MutableLiveData<Event<String>>()
    /** A pushed link the shell opens (another tab or feature). */
    val redirectEvent = MutableLiveData<Event<Link>>()
    /** A destination of the home graph to navigate to. */
    val loadingState = MutableLiveData<Event<NavDirections>>()

    /**
     * Holds the builder of the sections, kept in display order. The default yields no rows, so a
     * refresh before setupUI publishes an empty list.
     */
    private var sections: suspend () -> List<List<HomeItem>> = { emptyList() }
    /**
     * Cached between rebuilds. refreshContent replaces it and getOrderListEntries reads it.
     */
    private var orderLists: List<HomeOrderListsAdapter.Item> = emptyList()
    /**
     * Cached between rebuilds. Only a successful loadMediaSuspend writes it, so a failed load
     * leaves the previous items in place.
     */
    private var mediaItems: List<MediaItem> = emptyList()

    /** Keeps the builder of the rows, so later data (media, order lists) rebuilds them. */
    private suspend fun setAdapterItems(block: suspend () -> List<List<HomeItem>>) {
        sections = block
        refreshItems()
    }

    /**
     * Reruns the builder on each call, so sections that read orderLists, mediaItems or
     * allowanceVisibleState pick up their current values. Because it sets a LiveData value, it
     * must be called on the main thread.
     */
    private suspend fun refreshItems() {
        mutableItems.value = sections().flatten()
    }

    /**
     * A single welcome row for visitors without a customer, with the login button shown.
     */
    private fun getWelcomeItems(): List<HomeItem> = listOf(
        HomeItem.WelcomeItem(
            isLoginButtonVisible = true,
            isAnonymous = true,
            registerButtonText = R.string.General_Register,
            imageRes = R.drawable.ic_metro_icon_request_a_card,
            branchNameResId = R.string.Main_Company_Name,
            headerText = R.string.Home_Welcome_Anonymous_Header,
            bodyText = R.string.Home_Welcome_Anonymous_Body
        )
    )

    /**
     * A single divider row separating the greeting from the sections below.
     */
    private fun getPlaceholderItems(): List<HomeItem> = listOf(HomeItem.DividerItem())

    /** The allowance card, when the country's home screen configures one; login and register only without a customer, who gets the issue and activate entries. */
    private fun setupAllowanceEntries(): List<HomeItem> {
        // If the home screen configures no allowance, there are no allowance rows at all, whether
        // logged in or not.
        if (countryManager.getHome2()?.shoppingAllowance == null) return emptyList()
        val anonymous = allowanceVisibleState.value != true
        // Example: with a customer (state true), this yields three rows: the card without buttons,
        // then the issue and activate entries. Anonymous yields only the card, with both buttons
        // shown.
        return listOf(HomeItem.ShoppingAllowanceItem(isRegisterButtonVisible = anonymous, isLoginButtonVisible = anonymous)) + if (anonymous) emptyList() else listOf(
            HomeItem.ShoppingAllowanceEntryItem(ShoppingAllowanceEntryType.ISSUE, R.string.Home_Allowance_Share_Action, R.string.Home_Allowance_Share_Button, R.drawable.ic_invite_me_send),
            HomeItem.ShoppingAllowanceEntryItem(ShoppingAllowanceEntryType.ACTIVATE, R.string.Home_Allowance_Activate_Action, R.string.Home_Allowance_Activate_Button, R.drawable.ic_invite_me_send))
    }

    /**
     * Only the section title; the entries under it come from setupAnonymousNavigationEntries or
     * setupLoggedInEntries.
     */
    private fun getQuickNavigationItems(): List<HomeItem> =
        listOf(HomeItem.TitleItem(withBranch = false, titleRes = R.string.Home_QuickNavigation_Title))

    private fun setupAnonymousNavigationEntries(): List<HomeItem> =
        navigationEntries(countryManager.getHome2()?.menu?.anonymous)

    /** The entries the home screen configures for the customer's kind of business. */
    private suspend fun setupLoggedInEntries(customer: CustomerUi): List<HomeItem> {
        // No configured menu means no entries.
        val menu = countryManager.getHome2()?.menu ?: return emptyList()
        val card = customer.selectedCard
        // The first matching case wins. A customer without a selected card gets noBusiness even if
        // FSD, and a pending business card is checked before the FSD test.
        return navigationEntries(
            when {
                card == null -> menu.noBusiness
                card.isPendingBusiness -> menu.pendingBusiness
                userManager.isFsdCustomer() -> menu.fsd
                else -> menu.cc
            }
        )
    }

    /**
     * Each parsed navigation item becomes one row, in the order the parser returns them.
     */
    private fun navigationEntries(items: List<com.google.gson.JsonElement>?): List<HomeItem> =
        HomeNavigationParser.parseNavigationItems(items).map { HomeItem.NavigationEntryItem(it) }

    /**
     * The title and the carousel appear together or not at all, and all media go into that one
     * carousel row.
     */
    private fun getMediaEntries(): List<HomeItem> =
        if (mediaItems.isEmpty()) emptyList()
        else listOf(HomeItem.TitleItem(withBranch = false, titleRes = R.string.Home_Coupon_Title), HomeItem.MediaItem(mediaItems))

    private fun getCustomerEntries(customer: CustomerUi): List<HomeItem> {
        // fullname wins when present. Otherwise the non-null parts are joined by a space: first
        // name F with last name L gives "F L", and F alone gives "F".
        val name = customer.fullname ?: listOfNotNull(customer.firstName, customer.lastname).joinToString(" ")
        // The my-allowance button follows the same configuration check as setupAllowanceEntries.
        val loggedIn = HomeItem.LoggedInItem(name, isShowMyAllowanceButtonVisible = countryManager.getHome2()?.shoppingAllowance != null)
        // A pending business card adds the inactive-business notice directly after the greeting.
        return if (customer.selectedCard?.isPendingBusiness == true) listOf(loggedIn, HomeItem.InactiveBusinessInfoItem())
        else listOf(loggedIn)
    }

    /**
     * The title and a single row holding all order lists appear together, or neither appears.
     */
    private fun getOrderListEntries(): List<HomeItem> =
        if (orderLists.isEmpty()) emptyList()
        else listOf(HomeItem.TitleItem(withBranch = false, titleRes = R.string.FSDLists_Title), HomeItem.OrderListItem(orderLists))

    /** Loads the order lists (for a customer) into the rows; the media come from loadMedia, which the fragment starts beside (a second cold fetch gave the coupons other ids than the carousel's). */
    private suspend fun refreshContent(user: CustomerUi?) {
        // A null user or unavailable order lists clears the cache, so an anonymous rebuild stops
        // showing an earlier customer's lists. refreshItems then reruns the stored builder with
        // the new value.
        orderLists = if (user != null && userTypeMatcher.isOrderListsAvailable()) orderListItems(userRepository.loadLists()) else emptyList()
        refreshItems()
    }

    private fun orderListItems(groups: app.user.OrderListGroups): List<HomeOrderListsAdapter.Item> {
        // A missing id falls back to an empty id, and a missing article count falls back to 0.
        fun item(list: OrderListUi, kind: OrderListKind, titleRes: Int? = null) = HomeOrderListsAdapter.Item.OrderListItem(
            id = list.listId.orEmpty(), titleRes = titleRes, title = list.name, amount = list.articleCount ?: 0, orderList = list, type = kind
        )
        // Order: recently bought, then CIP, each only if present, then the visible user-created
        // lists.
        val lists = listOfNotNull(
            groups.recentlyBoughtList?.let { item(it, OrderListKind.RECENTLY_BOUGHT, R.string.FSDLists_RecentlyOrderedList_Name) },
            groups.cipList?.let { item(it, OrderListKind.CIP, R.string.FSDLists_CIPList_Name) }
        ) + groups.visibleOtherLists.map { item(it, OrderListKind.USER_CREATED) }
        // Example: a recently bought list, no CIP list, two visible other lists and hasOverflow
        // give four items: recently bought, the two others, then the footer.
        return if (groups.hasOverflow) lists + HomeOrderListsAdapter.Item.FooterItem else lists
    }

    /** Banners for everyone, or for the customer's branch when the banner names branches; then the visible coupons of the stored store (the ones the coupon screen opens). */
    private suspend fun loadMediaSuspend(reload: Boolean, hasCard: Boolean, businessBranch: String?) {
        // reload is passed on as refresh. On failure the error is logged and both mediaItems and
        // the rows stay as they were.
        mediaManager.getMedia(refresh = reload)
            .onSuccess { media ->
                mediaItems = media.banners.orEmpty()
                    .filter { banner -> banner.branches.isNullOrEmpty() || (hasCard && banner.branches.contains(businessBranch)) }
                    .mapNotNull { banner -> banner.image?.let { MediaItem(id = it, imageUrl = it, media = banner) } } +
                    MediaUtils.getVisibleCouponItems(media)
                        .filter { it.media.isAvailableForStore(storeManager.getStoredStoreId()) }
                // Rebuilds the rows so the media section appears with the new items.
                refreshItems()
            }
            .onFailure { logErrorForObject(it, this, "loadMedia") }
    }

    private fun trackCustomItemShown() {
        // Called only after preparedHomeUrl has obtained a token.
        trackingClient.trackViewAppear("home-customItem")
    }

    fun trackShoppingAllowanceClosedFor() {
        // Reports the close as a Feature.Close event whose name parameter is shoppingAllowance.
        trackingClient.trackEvent("Feature.Close", EventParams("name", "shoppingAllowance"))
    }

    /** Opens what a pushed link names: a message, the kickback graph, or (through redirectEvent) the shell. */
    fun onPushLink(link: Link) {
        // Builds NotificationRedirectCoroutine with the link and this view model, then invokes it
        // inside the new coroutine.
        launch { NotificationRedirectCoroutine(link, this@HomeFragmentViewModel)() }
    }

    fun onRegisterClicked() {
        launch {
            // Flow errors go to RegisterClickLogger together with the flow collector and the
            // error. Each emitted customer goes to RegisterClickCollector.
            userManager.getSelectedCustomerAsFlow()
                .catch { RegisterClickLogger(this@HomeFragmentViewModel)(this, it) }
                .collect(RegisterClickCollector(this@HomeFragmentViewModel, this))
        }
    }

    fun loadMedia(reload: Boolean) {
        launch {
            // If the customer flow fails, media load without a card. Each emitted customer instead
            // loads them with that card's business branch, which decides which branch banners pass
            // the filter.
            userManager.getSelectedCustomerAsFlow()
                .catch {
                    // no customer available: load the media without a card
                    loadMediaSuspend(reload, hasCard = false, businessBranch = null)
                }
                .collect { customer ->
                    loadMediaSuspend(
                        reload,
                        hasCard = true,
                        businessBranch = customer.selectedCard?.businessBranch
                    )
                }
        }
    }

    fun setupUI() {
        launch {
            // catch handles only errors raised by the customer flow itself. An exception thrown
            // inside the collect block below, such as from loading order lists, passes by it.
            userManager.getSelectedCustomerAsFlow()
                .catch {
                    // Must be set before setAdapterItems, whose builder calls
                    // setupAllowanceEntries and reads this value.
                    allowanceVisibleState.value = false

                    // Anonymous order: welcome, divider, allowance, quick-navigation title,
                    // anonymous entries, then media.
                    setAdapterItems {
                        listOf(
                            getWelcomeItems(),
                            getPlaceholderItems(),
                            setupAllowanceEntries(),
                            getQuickNavigationItems(),
                            setupAnonymousNavigationEntries(),
                            getMediaEntries()
                        )
                    }

                    // With no customer this clears the order lists, then rebuilds.
                    refreshContent(user = null)

                    hideLoading()
                }
                .collect { customer ->
                    allowanceVisibleState.value = true

                    // Customer order: greeting, divider, order lists, allowance, title, entries
                    // for the business kind, then media. On this first render orderLists still
                    // holds its earlier value, until refreshContent replaces it.
                    setAdapterItems {
                        listOf(
                            getCustomerEntries(customer),
                            getPlaceholderItems(),
                            getOrderListEntries(),
                            setupAllowanceEntries(),
                            getQuickNavigationItems(),
                            setupLoggedInEntries(customer),
                            getMediaEntries()
                        )
                    }

                    refreshContent(user = customer)
                    // Runs only after refreshContent returns, so loading stays shown while the
                    // order lists load.
                    hideLoading()
                }
        }
    }

    private fun observeOrderList() {
        launch {
            userRepository.orderListResult.collect { result ->
                if (result.exceptionOrNull() is APIErrors.Error400) {
                    refreshItems()
                }
            }
        }
    }

    fun loadOrderList() {
        // shows the cached order list on the main thread
        suspend fun getCachedList() {
            // Switches to the main dispatcher because refreshItems sets a LiveData value, which
            // must happen on the main thread.
            withContext(Dispatchers.Main) {
                refreshItems()
            }
        }

        launch {
            getCachedList()
        }
    }

    fun onHomeRefresh() {
        launch {
            // finally runs on success, failure or cancellation, so loading is always hidden.
            try {
                userManager.refreshCustomer()
            } finally {
                hideLoading()
            }
        }
    }

    fun onMetroPlusClicked() {
        launch {
            userManager.getSelectedCustomerAsFlow()
                .catch {
                    LoggerFactory.getLogger(javaClass).error("Customer is not selected for metro plus")
                }
                .collect()
        }
    }

    suspend fun preparedHomeUrl(url: HomeUrl) {
        // Suspends the caller while collecting, and fetches a token for each emitted customer.
        // There is no catch here, so a failing customer flow throws into the caller.
        userManager.getSelectedCustomerAsFlow().collect { customer ->
            userManager.retrieveIdamCustomerAccessToken(
                realmId = IdamRealm.ALEX,
                customer = customer,
                ignoreCache = false,
                storeToken = true
            )
                .onSuccess { token ->
                    trackCustomItemShown()
                    // The local url shadows the parameter. Its initializer still reads the
                    // parameter, because the new name is not in scope until its declaration ends.
                    @Suppress("NAME_SHADOWING")
                    val url = url.url.orEmpty().replace(oldValue = "<IDAM_TOKEN>", newValue = token)
                    stringEvent.value = Event(url)
                }.onFailure { error ->
                    logErrorForObject(error, this@HomeFragmentViewModel, "preparedHomeUrl")
                }
        }
    }
}
