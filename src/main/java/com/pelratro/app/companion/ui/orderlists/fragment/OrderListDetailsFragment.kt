/*
 * Shows the items of one order list, passed in as JSON in the fragment arguments, with a
 * horizontal category strip kept in step with the vertical item list. Items and categories come
 * from OrderListDetailsViewModel through LiveData, while loading, error and logout signals arrive
 * as Rx streams handled on the main thread. Taps in OrderListAdapter go to the basket and
 * shopping-list view models, and their LiveData events come back here to open quantity sheets,
 * show snackbars and redraw rows. The isComingFromCategory flag is the shared state that stops the
 * two lists from driving each other in a loop. onCreate registers the product launcher and
 * initializes the view model, and onViewCreated then hands over the order list, sets up the list
 * and starts the first empty query.
 */
package com.pelratro.app.companion.ui.orderlists.fragment

import app.login.AvailabilityAlertViewModel
import app.login.LoginSuggestionViewModel
import app.analytics.Screen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.basket2.AddToBasketViewModel
import ui.businesses.PendingOrNoBusinessViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.orderlist.SimpleOrderList
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.orderlists.CategoriesLayoutManager
import com.pelratro.app.companion.ui.orderlists.OrderListLayoutManager
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.errors.NotConnectedException
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.SearchBinding as RecentlyOrderFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import debug.DebugBottomSheetDialog
import debug.DebugMenuDialog
import app.extensions.JsonConverter
import app.extensions.registerForActivityResult
import io.reactivex.android.schedulers.AndroidSchedulers
import app.user.QualtricsSurveyManager
import app.user.StoreManager
import navigation.OrderListDetailsFragmentArgs
import app.orderlist.CategoriesAdapter
import app.orderlist.CategoriesDataHolder
import app.orderlist.OrderListAdapter
import app.orderlists.viewmodel.OrderListDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.quantityselector.BasketBottomSheetDialog as QuantityBottomSheetDialog
import app.search.Search
import app.companion.SearchService
import app.shoppinglist.AddToShoppingListViewModel
import app.shoppinglist.ShoppingListItemAction
import app.stickyheader.HeaderItemDecoration
import app.extensions.afterTextChanged
import app.extensions.setVisible
import kotlin.properties.Delegates

/**
 * Implements CategoryListener so that OrderListAdapter can report a category name while the item
 * list scrolls, which onCategorySelected mirrors in the category strip.
 */
class OrderListDetailsFragment : BaseFragment(R.layout.recently_order_fragment), OrderListAdapter.CategoryListener {

    /**
     * Koin view models are built lazily on first access, so getTrackingSource reads the activity
     * intent at that moment, not when the fragment is constructed.
     */
    private val orderListDetailsViewModel: OrderListDetailsViewModel by viewModel { parametersOf(getTrackingSource()) }
    private val sharedViewModel: PendingOrNoBusinessViewModel by viewModel { parametersOf(Feature.Search) }
    private val searchTracker: AvailabilityAlertViewModel by viewModel {
        parametersOf(Feature.Search)
    }
    private val shoppingListViewModel: AddToShoppingListViewModel by viewModel {
        parametersOf(Feature.OrderLists, getTrackingSource())
    }
    private val basketViewModel: AddToBasketViewModel by viewModel {
        parametersOf(Feature.OrderLists, getTrackingSource(), Screen.SEARCH.rawValue)
    }
    private val networkStatus: LoginSuggestionViewModel by viewModel()
    private val analyticsTracker: StoreManager by inject()
    private val dialogHelper: SearchService by inject()
    /**
     * Registered in onCreate, so it must not be used before then; a RESULT_OK return from the
     * product screen redraws every row.
     */
    private lateinit var productLauncher: ActivityResultLauncher<Intent>
    private var storeLauncher: ActivityResultLauncher<Intent>? = null

    // While a category tap scrolls the list, the adapter must not report categories back
    private var isComingFromCategory: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            orderListAdapter.setCategoryListener(this)
        } else {
            orderListAdapter.setCategoryListener(null)
        }
    }
    /**
     * Returns the activity's TrackingSource string extra, or an empty string when there is no
     * activity, no such key or a null value.
     */
    private fun getTrackingSource(): String {
        return if (activity?.intent?.extras?.containsKey("TrackingSource") == true) {
            activity?.intent?.getStringExtra("TrackingSource") ?: ""
        } else {
            ""
        }
    }
    private var searchInitialized = false

    private fun hideErrorState() {
        if (binding.orderListErrorContainer.isVisible) {
            binding.orderListErrorContainer.visibility = View.GONE
        }
    }

    /**
     * Binds lazily through requireView(), so reading binding before the view exists or after it is
     * destroyed throws.
     */
    private val binding by viewBinding { fragment ->
        RecentlyOrderFragmentBinding.bind(fragment.requireView())
    }

    /**
     * A tap in the strip sets isComingFromCategory first, which detaches the item adapter's
     * category listener so the programmatic scroll below doesn't report categories back. The
     * target item position is looked up right away. Both scrolls are posted, so they run after the
     * current work on the view's queue. The flag is cleared again when the item list reaches
     * SCROLL_STATE_IDLE.
     */
    private val orderListCategoriesHorizontalAdapter: CategoriesAdapter by lazy {
        CategoriesAdapter { selectedCategory, recyclerPos ->
            isComingFromCategory = true
            val selectedOrderPosition = orderListAdapter.findCategoryPosition(selectedCategory)

            with(binding.categoriesRecyclerView) {
                post {
                    smoothScrollToPosition(recyclerPos)
                }
            }
            with(binding.searchRecyclerView) {
                post {
                    smoothScrollToPosition(selectedOrderPosition)
                }
            }
        }
    }

    private var currentMode: Search.SearchType = Search.SearchType.OrderLists

    /**
     * Created on first access, so the default configuration, search filters, depot flag,
     * shopping-list visibility and basket availability are read only once. Later changes reach it
     * through the setters called from the LiveData observers in onBeforeViewCreated. Setting
     * isComingFromCategory also touches this property and so can be what creates it.
     */
    private val orderListAdapter: OrderListAdapter by lazy {
        OrderListAdapter(
            orderListDetailsViewModel.getDefaultConfiguration(),
            orderListDetailsViewModel.searchFiltersResults,
            analyticsTracker.isDepot(),
            orderListDetailsViewModel.isShoppingListVisible(),
            basketViewModel.isAvailable
        ).apply {
            setCategoryListener(this@OrderListDetailsFragment)
        }
    }

    /**
     * Resets the view model's search manager and reloads the basket with an event, then wires the
     * adapter callbacks and attaches the adapter. Called from onViewCreated and from
     * restartSearch.
     */
    private fun setupRecyclerView() {
        orderListDetailsViewModel.resetSearchManager()
        basketViewModel.reloadBasket(triggerEvent = true)
        setupAdapterListeners()
        binding.searchRecyclerView.apply {
            layoutManager = OrderListLayoutManager(requireContext())
            adapter = orderListAdapter
            addItemDecoration(HeaderItemDecoration(orderListAdapter))
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views ready for reuse before they are recycled.
            setItemViewCacheSize(20)
        }
    }

    /**
     * The view model is told first, then the list is hidden and the error container shows either
     * the no-connection variant (for NotConnectedException) or the general error.
     */
    private fun onError(error: Throwable) {
        orderListDetailsViewModel.onSearchError(error)
        binding.searchRecyclerView.setVisible(false)
        val emptyStateBinding = binding.orderListErrorContainer
        if (error is NotConnectedException) {
            emptyStateBinding.showNoConnectionState()
        } else {
            emptyStateBinding.showErrorState()
        }
    }

    /**
     * Runs only when the view model reports a restart is needed, for example after the
     * store-confirmation dialog's keep-selection choice. It rebuilds the list setup, refreshes the
     * shopping-list filters, passes the fresh filters to the adapter and runs the current query
     * again.
     */
    private fun restartSearch() {
        if (orderListDetailsViewModel.shouldRestartSearch()) {
            setupRecyclerView()
            shoppingListViewModel.refreshSearchFilters()
            orderListDetailsViewModel.resetSearchManager()
            orderListAdapter.setSearchFiltersResult(orderListDetailsViewModel.searchFiltersResults)
            orderListDetailsViewModel.onSearchQueryChanged(orderListDetailsViewModel.getSearchQuery())
        }
    }

    /**
     * When rows are already shown, loading appears as a row inside the list so the items stay
     * visible while more load. With no rows, the full-screen progress animation is used instead.
     * The error state is hidden only when loading starts, not when it ends.
     */
    private fun onLoading(loading: Boolean) {
        binding.searchRecyclerView.visibility = View.VISIBLE
        if (orderListAdapter.itemCount > 0) {
            if (loading) {
                orderListAdapter.showLoadingItem()
            } else {
                orderListAdapter.hideLoadingItem()
            }
        } else {
            binding.lottieProgress.show(loading)
        }
        if (loading) hideErrorState()
    }

    /**
     * TYPE_NULL stops the soft keyboard from editing the search field; setSearchEnabled sets
     * TYPE_CLASS_TEXT back.
     */
    private fun hideSearchBar() {
        binding.run {
            searchRecyclerView.setVisible(false)
            searchToolbar.actionIcon.setVisible(false)
            searchToolbar.searchInput.inputType = InputType.TYPE_NULL
        }
    }

    private fun onLogout() {
        // Marking search as initialized stops resetSearch from opening the login screen after
        // logout.
        searchInitialized = true
        binding.searchRecyclerView.visibility = View.GONE
        binding.searchToolbar.actionIcon.visibility = View.GONE
        binding.searchToolbar.searchInput.inputType = InputType.TYPE_NULL
        hideErrorState()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
        searchTracker.onLoginHintHidden()
    }

    /**
     * Does nothing while the strip has no categories. Otherwise it scrolls to the matching entry
     * and marks it selected.
     */
    override fun onCategorySelected(category: String) {
        if (orderListCategoriesHorizontalAdapter.currentList.isNotEmpty()) {
            val categories = orderListCategoriesHorizontalAdapter.currentList
            // first throws NoSuchElementException when no entry has this exact name, so the names
            // sent by the item adapter must match the strip's category names.
            val categoryItem = orderListCategoriesHorizontalAdapter.currentList.first { it.category.name == category }
            val categoryIndex = categories.indexOf(categoryItem)

            binding.categoriesRecyclerView.smoothScrollToPosition(categoryIndex)
            orderListCategoriesHorizontalAdapter.selectCategory(categoryIndex)
        }
    }

    /**
     * Submits the items, clears any error state, shows the list and stops the progress animation
     * only if it is showing.
     */
    private fun showOrderList(orderList: List<OrderListItem>) {
        orderListAdapter.submitList(orderList)
        hideErrorState()
        binding.searchRecyclerView.visibility = View.VISIBLE
        if (binding.lottieProgress.isVisible) {
            binding.lottieProgress.show(false)
        }
    }

    private fun showConnectionError() {
        Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Tells the view model, empties the adapter and swaps the list for the empty state in the
     * error container.
     */
    private fun onResultsEmpty() {
        orderListDetailsViewModel.onNoResult()
        orderListAdapter.clearItems()
        binding.searchRecyclerView.setVisible(false)
        binding.orderListErrorContainer.showEmptyState()
    }

    /**
     * The product screen is given the article's shop variant id and name, with the search feature
     * and the order-lists screen as tracking source, and is opened through productLauncher so its
     * result can refresh rows.
     */
    private fun openProductDetails(article: WebshopArticle) {
        val intent = Intent(activity, ProductActivity::class.java)
        intent.putExtra("ProductArgs", ProductArgs(
            feature = Feature.Search,
            id = article.shopVariantId,
            productName = article.name,
            trackingSource = Screen.ORDER_LISTS.rawValue))
        launchActivity(intent, productLauncher)
    }

    /**
     * Without basket availability, a feature dialog is shown instead of the sheet. Otherwise the
     * sheet is opened with a piece count, and its result goes to the basket view model with the
     * adapter position.
     */
    private fun showQuantityDialog(article: CompanionBundle, maxQuantity: Float?, articlePos: Int) {
        if (!basketViewModel.isAvailable) {
            dialogHelper.showFeatureDialog(requireActivity(), R.string.FSDLists_NonFSD_Body, Feature.Search.key)
        } else {
        // For a weighted article the maximum is turned into whole pieces: 2.5 with a weight per
        // piece of 0.5 gives 5, and a missing weight divides by 1. For other articles 3.7 becomes
        // 3 and null becomes 0.
        val quantity = if (maxQuantity != null && article.isWeighted) {
            ((maxQuantity / (article.weightPerPiece?.value?.toFloat() ?: 1f)).toInt())
        } else {
            maxQuantity?.toInt() ?: 0
        }
        val sheetFragment = QuantityBottomSheetDialog(article, quantity, { quantityBundle ->
            basketViewModel.onBasketItemQuantityChanged(quantityBundle, articlePos)
        }, childFragmentManager, basketViewModel.pageName(), true)
        sheetFragment.showDialog()
        }
    }

    /**
     * The entry that showCategories preselects is changed on the holder object itself, before
     * submitList.
     */
    private fun showCategories(categories: List<CategoriesDataHolder>) {
        binding.categoriesRecyclerView.layoutManager = CategoriesLayoutManager(requireContext())
        binding.categoriesRecyclerView.adapter = orderListCategoriesHorizontalAdapter
        binding.categoriesRecyclerView.visibility = View.VISIBLE
        val adapter = orderListCategoriesHorizontalAdapter
        // The first category, if any (a search may keep none), is preselected. The layout manager
        // and adapter are reassigned on every emission.
        categories.firstOrNull()?.isSelected = true
        adapter.submitList(categories)
    }

    /**
     * Each stream is moved to the main thread because every handler here changes views. The
     * store-confirmation handler passes restartSearch as the keep-selection action.
     */
    override fun getSubscriptions() = listOf(
        orderListDetailsViewModel.getLogoutEvents().observeOn(AndroidSchedulers.mainThread()).subscribe { onLogout() },
        orderListDetailsViewModel.getLoadingStates().observeOn(AndroidSchedulers.mainThread()).subscribe { onLoading(it) },
        orderListDetailsViewModel.getErrors().observeOn(AndroidSchedulers.mainThread()).subscribe { onError(it) },
        orderListDetailsViewModel.getSearchResults().observeOn(AndroidSchedulers.mainThread()).subscribe { onResultsEmpty() },
        orderListDetailsViewModel.getStoreConfirmations().observeOn(AndroidSchedulers.mainThread()).subscribe { store ->
            showConfirmationDialog(store = store, onKeepSelection = { restartSearch() }, launcher = storeLauncher)
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered here because AndroidX requires activity-result registration
        // before the fragment reaches the started state.
        productLauncher = registerForActivityResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                orderListAdapter.notifyDataSetChanged()
            }
        }
        orderListDetailsViewModel.initialize()
    }

    /**
     * Tracking is closed and the shared view model is paused only when the fragment itself is
     * destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchTracker.onFenceClosed()
        sharedViewModel.onPause()
    }


    /**
     * Pauses the view model while the fragment is hidden by a fragment transaction and resumes it
     * when shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) orderListDetailsViewModel.onPause() else orderListDetailsViewModel.onResume()
    }

    /**
     * Each refresh reports back through LiveData observed in onBeforeViewCreated, which then
     * toggles search input, scan icon, shopping-list controls and basket controls.
     */
    override fun onResume() {
        super.onResume()
        orderListDetailsViewModel.refreshSearchAvailability()
        orderListDetailsViewModel.refreshScanAvailability()
        orderListDetailsViewModel.refreshShoppingListVisibility()
        binding.searchToolbar.basketItem.refresh()
        basketViewModel.refreshBasketAvailability()
        networkStatus.onSearchFragmentResume()
    }

    override fun initViews() {
        binding.searchToolbar.toolbar.setNavigationOnClickListener {
            onBackPressedHandled()
        }
        // Every text change is sent as a new query.
        binding.searchToolbar.searchInput.afterTextChanged { orderListDetailsViewModel.onSearchQueryChanged(it.toString()) }

        binding.searchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isComingFromCategory = false
                    }

                    // When the user starts dragging the list, the keyboard is hidden and the
                    // scroll is reported.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            view?.windowToken,
                            0
                        )
                        orderListDetailsViewModel.onScroll()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val isFiltering = orderListDetailsViewModel.isPromotionFilterActive()
                // The value used as isArticleNumberSearch comes from hasNextPage, so paging
                // depends on the view model still having a next page.
                val isArticleNumberSearch = orderListDetailsViewModel.hasNextPage()

                // With a layout manager that isn't a LinearLayoutManager, no paging check is made.
                val listLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val visibleItemCount: Int = listLayoutManager.childCount // Number of items visible on screen
                val totalItemCount: Int = listLayoutManager.itemCount // Total number of items in the dataset
                val firstVisibleItemPosition: Int = listLayoutManager.findFirstVisibleItemPosition() // Position of the first visible item

                // The next page is requested once the last item is on screen. For example, 5
                // visible items starting at position 15 of 20 gives 5 + 15 >= 20. A first position
                // of -1 (nothing laid out) never triggers it. Filtered results are not paged, and
                // nothing is requested when no next page exists.
                if (!isFiltering && isArticleNumberSearch && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                    orderListDetailsViewModel.loadMoreResults()
                }
            }
        })

        // The retry action in the error container reruns the search with an empty query.
        binding.orderListErrorContainer.errorAction = {
            orderListDetailsViewModel.onSearchQueryChanged("")
        }

        binding.generalToolbar.setNavigationOnClickListener {
            onBackPressedHandled()
        }
    }

    /**
     * The search container is always hidden and the headline always shown, because both helpers
     * below return fixed values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchToolbar.container.setVisible(isSearchBarVisible())
        binding.searchToolbar.titleText.setVisible(isHeadlineVisible())
        setupTitle()

        arguments?.let {
            // The argument holds the order list as a JSON string, read back with Gson into
            // SimpleOrderList. Without arguments no order list is set and the title stays as
            // setupTitle left it.
            val simpleOrderListJson = OrderListDetailsFragmentArgs.fromBundle(it).orderListsListExtra
            val simpleOrderList =
                JsonConverter.gson.fromJson<SimpleOrderList>(simpleOrderListJson, object : TypeToken<SimpleOrderList>() {}.type)
            binding.searchToolbar.titleText.text = simpleOrderList.title
            binding.searchRecyclerView.isEnabled = false
            orderListDetailsViewModel.setOrderList(simpleOrderList.orderList)
        }
        binding.searchToolbar.basketItem.attach(requireActivity(), true, orderListDetailsViewModel.basketEventName())
        checkForVeldeVo(Feature.OrderLists)
        // The shortcut extra is removed after it is read, so a recreated view on the same activity
        // doesn't report the shortcut again.
        val shortcutSource = activity?.intent?.getStringExtra("ShortcutSourceForTracking")
        if (shortcutSource != null) {
            activity?.intent?.removeExtra("ShortcutSourceForTracking")
            orderListDetailsViewModel.onFeatureShortcut(shortcutSource)
        }
        // The list is set up before the empty query, so the adapter is attached when the first
        // items come back.
        setupRecyclerView()
        orderListDetailsViewModel.onSearchQueryChanged("")
        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.ORDERS_PRESENTED)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are added again for
     * each new view.
     */
    override fun onBeforeViewCreated() {
        sharedViewModel.showEvent.observe(viewLifecycleOwner) { resetSearch() }
        // No business or a pending business hides the search bar. Every other state, approved
        // included, goes to resetSearch.
        sharedViewModel.businessesState.observe(viewLifecycleOwner) { state ->
            when (state) {
                BusinessesState.NO_BUSINESS -> hideSearchBar()
                BusinessesState.PENDING_BUSINESS -> onPendingBusiness()
                BusinessesState.APPROVED_BUSINESS -> resetSearch()
                else -> resetSearch()
            }
        }
        // Opens the registration web view only for content not yet handled, so a replayed event
        // doesn't open it twice.
        sharedViewModel.registrationUrl.observe(viewLifecycleOwner) {
            val urlAndAuth = it.getContentIfNotHandled()
            if (urlAndAuth != null) {
                openWebView(urlAndAuth)
            }
        }
        sharedViewModel.errorEvent.observe(viewLifecycleOwner) { showConnectionError() }
        sharedViewModel.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { text -> Snackbar.make(binding.searchContainer, text, Snackbar.LENGTH_SHORT).show() }
        }
        orderListDetailsViewModel.getShoppingListVisibility().observe(viewLifecycleOwner) { visible ->
            orderListAdapter.setShoppingListVisible(visible)
        }
        orderListDetailsViewModel.getSearchAvailable().observe(viewLifecycleOwner) { available ->
            setSearchEnabled(available)
        }
        orderListDetailsViewModel.getScanAvailable().observe(viewLifecycleOwner) { available ->
            setScanIconVisible(available)
        }
        // Picks the snackbar text from the old and new counts. Going from 0 to 3 means added, from
        // 3 to 0 means removed, and from 2 to 5 means changed. A 0 to 0 change counts as added
        // because that branch is checked first.
        shoppingListViewModel.quantityBundleLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { quantityBundle ->
                val message = when {
                    quantityBundle.oldQuantity == 0 -> R.string.General_AddedToShoppingList_Snackbar_Message
                    quantityBundle.newQuantity == 0 -> R.string.General_RemovedFromShoppingList_Snackbar_Message
                    else -> R.string.General_QuantityChanged_ShoppingList_Snackbar_Message
                }
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }
        }
        shoppingListViewModel.selectedBundleLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { (bundle, item, position) ->
                showItemQuantityDialog(bundle, item, position)
            }
        }
        // Only an item-select action redraws its row; other actions are ignored here.
        shoppingListViewModel.itemActionLiveData.observe(viewLifecycleOwner) { event ->
            val action = event.getContentIfNotHandled()
            if (action is ShoppingListItemAction.ItemSelect) {
                orderListAdapter.notifyItemChanged(action.itemPosition)
            }
        }
        basketViewModel.availability.observe(viewLifecycleOwner) { available ->
            orderListAdapter.setBasketAvailable(available)
        }
        // Any unhandled add event redraws every row so that basket quantities show on all of them.
        basketViewModel.added.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) {
                orderListAdapter.notifyDataSetChanged()
            }
        }
        basketViewModel.basket.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { cart ->
                binding.searchToolbar.basketItem.reloadCartLater()
                orderListAdapter.setCart(cart)
            }
        }
        // Unlike basket, a change result also redraws every row after the new cart is set.
        basketViewModel.changeResult.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { cart ->
                binding.searchToolbar.basketItem.reloadCartLater()
                orderListAdapter.setCart(cart)
                orderListAdapter.notifyDataSetChanged()
            }
        }
        basketViewModel.quantityChange.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { (bundle, quantity, position) ->
                showQuantityDialog(bundle, quantity, position)
            }
        }
        // Uses the same old/new count rule as the shopping-list snackbar, with basket texts.
        basketViewModel.addResult.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { quantityBundle ->
                val message = when {
                    quantityBundle.oldQuantity == 0 -> R.string.General_AddedToBasket_Snackbar_Message
                    quantityBundle.newQuantity == 0 -> R.string.General_RemovedFromBasket_Snackbar_Message
                    else -> R.string.General_QuantityChanged_Basket_Snackbar_Message
                }
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }
        }
        orderListDetailsViewModel.getOrderItems().observe(viewLifecycleOwner) { result ->
            showOrderList(result)
        }
        orderListDetailsViewModel.getCategories().observe(viewLifecycleOwner) { result ->
            showCategories(result)
        }
    }

    /**
     * Always true, so the title text in the search toolbar is always shown.
     */
    private fun isHeadlineVisible(): Boolean {

        return true
    }

    /**
     * Always false, so onViewCreated always hides the search toolbar container.
     */
    private fun isSearchBarVisible(): Boolean {

        return false
    }

    private fun resetSearch() {
        // The login screen opens at most once per fragment instance, because nothing here sets
        // the flag back to false.
        if(!searchInitialized){
            startActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("SourceForTracking", Feature.Search.key))
            searchInitialized=true
        }
        searchTracker.onLoginHintHidden()
    }

    private fun onPendingBusiness() {
        hideSearchBar()
    }

    /**
     * When search is unavailable, the shared view model is told and nothing else changes. When it
     * is available and the list has no rows, an empty query is run to load them, text input is
     * turned back on, the list is shown and the action icon stays hidden.
     */
    private fun setSearchEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            sharedViewModel.onFeatureNonAvailable()
        } else {
            if (orderListAdapter.itemCount == 0) {
                orderListDetailsViewModel.onSearchQueryChanged("")
            }
            binding.run {
                searchToolbar.searchInput.inputType = InputType.TYPE_CLASS_TEXT
                searchRecyclerView.setVisible(true)
                searchToolbar.actionIcon.setVisible(false)
            }
            searchTracker.onLoginHintShown()
        }
    }

    /**
     * The icon needs both scan availability and the Default mode; currentMode starts as
     * OrderLists.
     */
    private fun setScanIconVisible(isAvailable: Boolean) {
        binding.searchToolbar.actionIcon.setVisible(isAvailable && currentMode == Search.SearchType.Default)
    }

    /**
     * Called from setupRecyclerView, so the listeners are set again on every restart of the
     * search.
     */
    private fun setupAdapterListeners() {
        orderListAdapter.setArticleListener(object : OrderListAdapter.ArticleListener {
            // The selected position is recorded before the product screen opens.
            override fun onArticleSelected(article: WebshopArticle, pos: Int) {
                orderListDetailsViewModel.onItemSelected(pos)
                openProductDetails(article)
            }
        })

        orderListAdapter.setBundleListener(object : OrderListAdapter.BundleListener {
            // The row is redrawn right after the basket view model gets the change, without
            // waiting for a basket event.
            override fun onBasketRemove(item: CompanionBundle, adapterPosition: Int) {
                basketViewModel.onBasketItemQuantityChange(item, adapterPosition)
                orderListAdapter.notifyItemChanged(adapterPosition)
            }

            override fun onBasketAdd(item: CompanionBundle, adapterPosition: Int) {
                basketViewModel.onAdd(item, adapterPosition)
            }

        })

        orderListAdapter.setShoppingListListener(object : OrderListAdapter.ShoppingListListener {
            // Removal goes through the view model's item selection with the adapter position, and
            // the quantity sheet opens from selectedBundleLiveData.
            override fun removeArticle(item: ShoppingListArticle, adapterPosition: Int) {
                shoppingListViewModel.onItemSelected(item, adapterPosition)
            }

            override fun addArticle(item: ShoppingListArticle, adapterPosition: Int) {
                shoppingListViewModel.onAdd(item, adapterPosition)
            }

            // Both lookups treat a null bundle id as absent: null article, false for contains.
            override fun getArticle(shopBundleId: String?): ShoppingListArticle? {
                return shopBundleId?.let { shoppingListViewModel.getItem(it) }
            }

            override fun containsArticle(shopBundleId: String?): Boolean {
                return shopBundleId?.let { shoppingListViewModel.containsBundle(it) } ?: false
            }
        })
    }

    /**
     * Pops this fragment's navigation when the parent manager has back-stack entries, and
     * otherwise finishes the whole activity.
     */
    override fun onBackPressedHandled() {
        if (this.parentFragmentManager.backStackEntryCount > 0) {
            navigateUp2()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Only the Default mode sets the promotions title; in other modes the title from the
     * order-list argument is kept.
     */
    private fun setupTitle() {
        if (currentMode == Search.SearchType.Default) {
            binding.searchToolbar.titleText.text = getString(R.string.Promotions_Title)
        }
    }

    /**
     * On forward navigation the view model is paused and the shared view model's shown tracking is
     * recorded.
     */
    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        orderListDetailsViewModel.onPause()
        searchTracker.onFenceResumed()
        sharedViewModel.trackViewShown()
    }

    /**
     * Resumes the view model and redraws every row, so basket or list changes made on the next
     * screen show up here.
     */
    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        orderListDetailsViewModel.onResume()
        searchTracker.onFencePaused()
        sharedViewModel.trackViewHidden()
        orderListAdapter.notifyDataSetChanged()
    }

    /**
     * Always claims the back press, so onBackPressedHandled decides between navigating up and
     * finishing.
     */
    override fun isBackHandled() = true

    override fun createDebugBottomSheet(): DebugBottomSheetDialog = DebugMenuDialog()

    /**
     * The sheet starts from the item's current shopping-list count, and the chosen quantity goes
     * back with the item and its list position.
     */
    private fun showItemQuantityDialog(article: CompanionBundle, shoppingItem: ShoppingListArticle, listPos: Int) {
        val oldQuantity = shoppingItem.count
        val sheetFragment = QuantityBottomSheetDialog(article, oldQuantity, { quantityBundle ->
            shoppingListViewModel.onQuantityChanged(shoppingItem, quantityBundle, listPos)
        }, childFragmentManager, shoppingListViewModel.getTrackingScreenName(), true)
        sheetFragment.showDialog()
    }

    /**
     * The pair's first value is sent as the URL extra and the second as the Authorization extra.
     */
    private fun openWebView(url: Pair<String, String>) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("URL", url.first)
        intent.putExtra("Authorization", url.second)
        launchActivity(intent)
    }

    companion object

}
