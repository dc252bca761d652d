/*
 * Shows a shopping basket list with a checkout button and a bottom sheet of product suggestions,
 * and passes every user action to CalnoNexViewModel or SuggestionsViewModel. Data comes back as Rx
 * subjects, which getSubscriptions observes on the main thread and applies to the views. The
 * basket and suggestion streams are also combined so that suggestions already in the basket are
 * flagged. Lifecycle hooks report trace and screen events to the view model: a trace starts in
 * onCreate, ends on forward navigation and restarts on an activity result. The adapters and view
 * listeners are wired in onViewCreated, and the suggestion sheet's size is applied only after the
 * first layout with a real height.
 */
package app.calnonex

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.suggestions.models.Suggestion
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.BasketBinding as CalnoNexFragmentBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import com.pelratro.app.companion.ui.mshopclickandcollect.SearchActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.Quantity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.base.BaseFragment
import app.basket4.BasketItem
import app.velralix.viewmodels.CalnoNexViewModel
import app.filters.ArticleFilter
import app.analytics.Screen
import app.quantityselector.BasketBottomSheetDialog
import app.shoppinglist.QuantityBottomSheet
import app.suggestions.BottomSheetDimensions
import app.suggestions.SuggestionItem
import app.suggestions.SuggestionsAdapter
import app.suggestions.SuggestionsViewModel
import app.suggestions.SwipeSnapHelper
import app.user.CountryManager
import app.user.StoreManager
import app.extensions.clicks
import app.extensions.setVisible
import app.extensions.dpToPx
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements both adapter listener interfaces, so row taps, deletions, quantity clicks, menu
 * openings and suggestion taps from either list come back to this fragment.
 */
class CalnoNexFragment : BaseFragment(R.layout.collect_basket_fragment),
    BasketAdapter.BasketItemListener, SuggestionsAdapter.OnSuggestionClickListener {
    private val viewModel: CalnoNexViewModel by viewModel()
    private val suggestionsViewModel: SuggestionsViewModel by viewModel()

    private val binding by viewBinding(CalnoNexFragmentBinding::bind)

    private val shopSettings: StoreManager by inject()
    private val userSession: CountryManager by inject()

    /**
     * Lazy because requireContext only works once the fragment is attached; the same instance
     * sizes the bottom sheet and is shared with suggestionsAdapter, so both use one set of
     * dimensions.
     */
    private val basketHelper by lazy { BottomSheetDimensions(requireContext()) }

    override fun isBackHandled(): Boolean = true

    /**
     * Built on first access, which is in onViewCreated; the defaults and delivery modes are read
     * once, at that moment, from the injected managers.
     */
    private val basketAdapter: BasketAdapter by lazy {
        BasketAdapter(
            onManipulateListener = this,
            defaultConfiguration = userSession.getDefault2(),
            searchFilterResult = ArticleFilter.getDeliveryModes(
                userSession,
                Feature.MShopVelraLix,
                shopSettings.isDepot()
            )
        )
    }

    /**
     * Unlike basketAdapter, its depot flag is refreshed on every resume through setStoreADepot.
     */
    private val suggestionsAdapter: SuggestionsAdapter by lazy {
        SuggestionsAdapter(
            onManipulateListener = this,
            isStoreADepot = shopSettings.isDepot(),
            defaultConfiguration = userSession.getDefault2(),
            searchFiltersResult = ArticleFilter.getDeliveryModes(
                userSession,
                Feature.MShopVelraLix,
                shopSettings.isDepot()
            ),
            bottomSheetHelper = basketHelper
        )
    }

    /**
     * Assigned in setupBasketList; reading it before onViewCreated has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun initViews() {
        // intentionally empty
    }

    /**
     * The base behaviour runs first, then the view model is told that this screen has gone away.
     */
    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        viewModel.onScreenDisappeared()
    }

    /**
     * The snackbar appears only when getContentIfNotHandled returns non-null content; observing
     * with viewLifecycleOwner removes the observer when the view is destroyed.
     */
    override fun onBeforeViewCreated() {
        viewModel.refreshResultLiveData.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() != null) {
                showCheckoutErrorSnackbar()
            }
        }
    }

    /**
     * Runs on every resume: it refreshes the depot flag, clears the old suggestions until new ones
     * arrive, re-checks whether suggestions are available, and reloads the basket, passing true to
     * loadBasketItems.
     */
    override fun onFragmentResumed() {
        suggestionsAdapter.setStoreADepot(shopSettings.isDepot())
        suggestionsAdapter.setSuggestions(emptyList())
        suggestionsViewModel.refreshFeaturesAvailability()
        suggestionsViewModel.trackScroll()
        viewModel.loadBasketItems(true)
    }

    /**
     * Closes the trace opened in onCreate; onActivityResultReceived starts it again when a
     * launched activity returns.
     */
    override fun onNavigatedForwardAndStopped() {
        viewModel.onMainTraceEnded()
    }

    /**
     * The toolbar's navigation button also runs this method, so both ways back report the screen
     * as gone before leaving.
     */
    override fun onBackPressedHandled() {
        viewModel.onScreenDisappeared()
        navigateBack()
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        viewModel.onMainTraceRestarted()
    }

    /**
     * Returns the subscriptions as a list for the base class to hold; every stream is moved to the
     * main thread because each handler touches views.
     */
    override fun getSubscriptions(): List<Disposable> = mutableListOf<Disposable>().apply {
        add(viewModel.basketItemsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showBasketItems))

        add(viewModel.loadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showProgress(it) })

        add(viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showErrorSnackbar))

        add(viewModel.cartSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { setTotal(it) })

        add(viewModel.checkoutUrlSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::openCheckoutWebView))

        add(viewModel.emptyBasketSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::navigateAfterCheckout))

        add(viewModel.storeNameSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showStoreName))

        add(
            suggestionsViewModel.featureAvailableSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe { suggestionsAvailable -> setSuggestionsVisible(suggestionsAvailable) }
        )

        // combineLatest emits nothing until both the basket and the suggestions have emitted at
        // least once; after that, a new value on either side pairs with the latest value of the
        // other.
        add(
            Observables.combineLatest(
                viewModel.basketItemsSubject,
                suggestionsViewModel.suggestionsSubject
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (shoppingList, suggestionList) ->
                    updateBasketAndSuggestions(shoppingList, suggestionList)
                }
        )
    }

    /**
     * Starts the main trace before any view exists, so it covers the whole screen load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onMainTraceStarted()
    }

    /*
    views
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.basketRecyclerView.adapter = basketAdapter
        binding.basketRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Reports only the SETTLING state, which follows a fling, so a single scroll gesture
        // produces at most one event instead of one per scrolled pixel.
        binding.basketRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    viewModel.onMainScrolled()
                }
            }
        })

        // The third hint line of the empty-basket view has the company name string inserted into
        // its format.
        binding.emptyInclude.threeContentTextView.text = getString(
            R.string.VelraLix_EmptyBasket_Hint3,
            getString(R.string.Main_Company_Name)
        )

        // The result comes back through storeNameSubject and is shown by showStoreName.
        viewModel.loadStoreName()

        setupBasketList()

        checkForVeldeVo(Feature.MShopVelraLix)

        // search button
        binding.openSearchButton.setOnClickListener {
            viewModel.onSearchTapped()
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        // The click only notifies the view model; the fragment does not change any view here.
        binding.checkoutButton.setOnClickListener { viewModel.onCheckoutClicked() }

        binding.toolbar.setNavigationOnClickListener { onBackPressedHandled() }

        // Only the last tap of a burst reaches the view model, one second after the tapping stops.
        // Collection is tied to the view's lifecycleScope, so it ends with this view.
        binding.velviLioTextView.clicks()
            .debounce(POPUP_STORE_SELECTOR_DEBOUNCE_MILLIS)
            .onEach { viewModel.onVelviLioTapped() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Despite its name, sets up the horizontal suggestions list, its swipe snapping and the bottom
     * sheet that holds it; the basket list itself is wired in onViewCreated.
     */
    private fun setupBasketList() {
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter
        binding.suggestionsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.suggestionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    viewModel.onRecentScrolled()
                }
            }
        })

        // Position changes and snaps are ignored; only a completed swipe in either direction is
        // reported, using the same event as a fling.
        SwipeSnapHelper().apply {
            setListener(object : SwipeSnapHelper.Listener {
                override fun onPositionChanged(position: Int) = Unit
                override fun onPositionSnapped(position: Int) = Unit
                override fun onSwiped(direction: SwipeSnapHelper.Listener.Direction) {
                    viewModel.onRecentScrolled()
                }
            })
            attachToRecyclerView(binding.suggestionsRecyclerView)
        }

        // The number of items per page follows the sheet state: half expanded shows one row
        // (getItemsPerRow), fully expanded shows a grid; for example, 3 columns and 2 rows give 6
        // items per page.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.suggestionsBottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            suggestionsAdapter.setItemsPerPage(basketHelper.getItemsPerRow())

                            viewModel.onRecentDragMiddle()
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            suggestionsAdapter.setItemsPerPage(basketHelper.getColumnCount() * basketHelper.getMaxRows())

                            viewModel.onRecentDragMaximum()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.onRecentDragMinimum()
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // no op
                        }
                        BottomSheetBehavior.STATE_SETTLING -> {
                            // no op
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // no op
                        }
                        else -> {
                            //no op
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }

        // Global layout callbacks can run many times, and the first may come before measurement
        // with a height of 0; the listener waits for a positive height and removes itself first,
        // so the sheet is sized exactly once.
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.coordinatorLayout.measuredHeight > 0) {
                    binding.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    basketHelper.setParentHeight(binding.coordinatorLayout.measuredHeight)
                    basketHelper.updateDimensions()
                    basketHelper.applyTo(bottomSheetBehavior)
                    // The sheet opens expanded only after its dimensions have been applied to the
                    // behavior.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    /**
     * Puts the store name into the providing-store title format.
     */
    private fun showStoreName(s: String) {
        binding.velviLioTextView.text = getString(
            R.string.VelraLix_VelviLio_ProvidingStore_Title,
            s
        )
    }

    /**
     * Hides the list when the basket is empty; notifyDataSetChanged rebinds every row, because
     * setItems replaces the whole list.
     */
    private fun showBasketItems(items: List<BasketItem>) {
        binding.basketRecyclerView.setVisible(items.isNotEmpty())
        basketAdapter.setItems(items)
        basketAdapter.notifyDataSetChanged()
    }

    /**
     * Collects the shopVariantId of each basket item and skips items with no webshopArticle or id;
     * for example, basket ids [A, B] and suggestions A and C give SuggestionItem(A, true) and
     * SuggestionItem(C, false).
     */
    private fun updateBasketAndSuggestions(shoppingList: List<BasketItem>, suggestionList: List<Suggestion>) {
        val basketIds = mutableListOf<String>()
        shoppingList.forEach { item ->
            item.webshopArticle?.shopVariantId?.let(basketIds::add)
        }
        suggestionsAdapter.setSuggestions(suggestionList.map {
            SuggestionItem(
                it,
                basketIds.contains(it.article.shopVariantId)
            )
        })
    }

    /**
     * When suggestions are shown, the search button is anchored to the sheet and the basket list
     * gets a bottom margin equal to the sheet's peek height; when hidden, the button returns to
     * the bottom-end corner and the margin becomes 0.
     */
    private fun setSuggestionsVisible(visible: Boolean) {
        setCheckoutLayout(visible)

        binding.suggestionsBottomSheet.setVisible(visible)
        binding.suggestionsBottomSheetShadow.setVisible(visible)

        (binding.basketRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (visible) resources.getDimension(R.dimen.suggestions_peek_height).toInt() else 0

        // With a half button height of 28 px and 16 dp equal to 42 px, fabOffset is 70 px, so the
        // bottom padding is 70 px with the sheet and 140 px without it.
        val fabOffset = resources.getDimension(R.dimen.suggestions_fab_button_half_height).toInt() + dpToPx(16)
        val bottomPadding = if (visible) fabOffset else 2 * fabOffset

        binding.basketRecyclerView.setPadding(
            binding.basketRecyclerView.paddingLeft,
            binding.basketRecyclerView.paddingTop,
            binding.basketRecyclerView.paddingRight,
            bottomPadding
        )
        // The view model is told the new state, so it follows the sheet's visibility.
        viewModel.setRecentlyBoughtExpanded(visible)
    }

    /**
     * Triggered by errorSubject, which carries only Unit; when dismissed, it reports to
     * onCheckoutErrorHidden with the Snackbar dismiss event code.
     */
    private fun showErrorSnackbar(error: Unit) {
        val snackbar = Snackbar.make(binding.root,
            R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Dismissal can arrive after the fragment has been detached; in that case the view
                // model is not notified.
                if (!isAdded) return
                viewModel.onCheckoutErrorHidden(event)
            }
        })
        snackbar.show()
    }

    /**
     * Triggered by refreshResultLiveData; when dismissed, it reports to onErrorHidden with the
     * dismiss event code, skipping this once the fragment is no longer added.
     */
    private fun showCheckoutErrorSnackbar() {
        val snackbar = Snackbar.make(binding.root,
            R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (!isAdded) return
                viewModel.onErrorHidden(event)
            }
        })
        snackbar.show()
    }

    private fun showProgress(isLoading: Boolean) {
        binding.lottieProgressView.show(isLoading)
    }

    /**
     * With the sheet visible, the button floats over the sheet's top-end corner; otherwise it sits
     * at the bottom-end of the coordinator with no anchor.
     */
    private fun setCheckoutLayout(withBottomSheet: Boolean) {
        val layoutParams = binding.openSearchButton.layoutParams as CoordinatorLayout.LayoutParams
        if (withBottomSheet) {
            layoutParams.gravity = Gravity.NO_GRAVITY
            layoutParams.anchorId = R.id.suggestionsBottomSheet
            layoutParams.anchorGravity = Gravity.TOP or Gravity.END
        } else {
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
            layoutParams.anchorId = View.NO_ID
            layoutParams.anchorGravity = Gravity.NO_GRAVITY
        }

        // The params are assigned back so that the CoordinatorLayout lays the button out again
        // with the new anchor and gravity.
        binding.openSearchButton.layoutParams = layoutParams
    }

    /**
     * Kept so that onDestroy can cancel an animation still in progress.
     */
    private var checkoutAnimator: ViewPropertyAnimator? = null

    /**
     * Shows the net total when the view model reports a valid price and the gross total otherwise;
     * a missing price passes null to the formatter.
     */
    private fun setTotal(cart: WebshopCart) {
        if (!isAdded) return
        binding.checkoutButton.text = CompanionCurrency.format(
            if (viewModel.hasValidPrice()) cart.price?.total?.net?.toFloat()
            else cart.price?.total?.gross?.toFloat(),
            viewModel.currency
        )

        with(binding.checkoutButton) {
            // animate() returns the view's own ViewPropertyAnimator, so a new call replaces the
            // settings of any running scale animation.
            checkoutAnimator = animate()
            // The button is made visible before animating, so a shrink animation can be seen
            // before the end action hides it.
            setVisible(true)
            // A null count and a count of 0 both take the shrink path: the button scales to 0 with
            // an anticipate curve and is then hidden; any other count scales it to full size with
            // an overshoot.
            if (cart.articleCount != null && cart.articleCount != 0) {
                checkoutAnimator?.run {
                    duration = CHECKOUT_BUTTON_ANIMATION_DURATION
                    scaleX(1f)
                    scaleY(1f)
                    interpolator = OvershootInterpolator()
                    withEndAction {
                        if (!isAdded) return@withEndAction
                        binding.checkoutButton.setVisible(true)
                    }
                    start() 
                }
            } else {
                checkoutAnimator?.run {
                    duration = CHECKOUT_BUTTON_ANIMATION_DURATION
                    scaleX(0f)
                    scaleY(0f)
                    interpolator = AnticipateInterpolator()
                    withEndAction {
                        if (!isAdded) return@withEndAction
                        binding.checkoutButton.setVisible(false)
                    }
                    start() 
                }
            }
        }
    }

    /**
     * Cancelling stops a pending animation, and cancellation does not run withEndAction, so no end
     * action fires after destruction.
     */
    override fun onDestroy() {
        viewModel.onBasketClosed()
        checkoutAnimator?.cancel()

        super.onDestroy()
    }

    /*
    webview
     */

    private fun openCheckoutWebView(pair: Pair<String, String?>) {
        // The token may be null; the Authorization extra is then stored as null.
        val (url, token) = pair
        val intent = Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("URL", url)
            putExtra("Authorization", token)
            putExtra("title", getString(R.string.General_Checkout))
        }
        launchActivity(intent)
        // Called right after the launch, so the view model marks the screen as shown again once
        // the checkout web view is opened.
        viewModel.onScreenAppeared()
    }

    /**
     * Does nothing on false; on true, the host activity must be a VelraLixActivity, otherwise the
     * cast throws.
     */
    private fun navigateAfterCheckout(isCheckoutSuccess: Boolean) {
        if (isCheckoutSuccess) {
            (requireActivity() as VelraLixActivity).showCheckoutSuccess()
        }
    }

    override fun onItemDeleted(item: BasketItem) {
        viewModel.deleteItem(item)
    }

    /*
    quantity picker
     */

    override fun onQuantityClicked(basketItem: BasketItem) {
        viewModel.onQuantityChanged()
        openQuantityPicker(basketItem)
    }

    /**
     * Looks for a bundle that matches the current fulfilment type, depot flag and net-price
     * setting; if one exists, the bundle-aware dialog opens, otherwise a plain quantity sheet
     * titled with the item name, or an empty title if it has none.
     */
    private fun openQuantityPicker(item: BasketItem) {
        val companionBundle = item.findBundle(
            viewModel.searchFilters.fulfillmentType,
            shopSettings.isDepot(),
            NetDallaBex.isNetPrice(userSession.getDefault2().price)
        )

        if (companionBundle != null) {
            BasketBottomSheetDialog(
                companionBundle,
                item.count,
                onSubmitListener = { quantityBundle ->
                    applyQuantity(
                        Quantity(
                            quantityBundle.oldQuantity,
                            quantityBundle.newQuantity
                        ),
                        item
                    )
                },
                fragmentManager = childFragmentManager,
                trackingSource = "clickCollect-main"
            ).showDialog()
        } else {
            QuantityBottomSheet(
                item.count,
                title = item.name ?: "",
                onSubmitListener = { applyQuantity(it, item) },
                fragmentManager = childFragmentManager,
                trackingSource = "clickCollect-main"
            ).show()
        }
    }

    /**
     * Writes the new amount into the item itself and passes the old amount separately; for
     * example, going from 2 to 5 sends the item with count 5 and initialAmount 2.
     */
    private fun applyQuantity(quantity: Quantity, item: BasketItem) {
        viewModel.updateQuantity(item.apply { count = quantity.amount }, quantity.initialAmount)
    }

    override fun onSuggestionClick(item: SuggestionItem) {
        viewModel.quickAddItem(item)
    }

    /**
     * The product id is the item's shopVariantId, which is null when the item has no
     * webshopArticle; the item's selected bundle is passed on as the one to preselect.
     */
    override fun onItemAction(item: BasketItem, source: BasketAdapter.BasketItemListener.ItemAction) {
        viewModel.onOpenSourceChanged(source)
        startActivity(
            Intent(
                requireActivity(),
                ProductActivity::class.java
            ).apply {
                putExtra(
                    "ProductArgs", ProductArgs(
                        feature = Feature.MShopVelraLix,
                        id = item.webshopArticle?.shopVariantId,
                        productName = item.name,
                        preselectedBundleId = item.selectedBundleId,
                        trackingSource = Screen.CLICK_AND_COLLECT.rawValue
                    )
                )
            }
        )
    }

    override fun onMenuShown() {
        viewModel.onItemContextOpened()
    }

    /**
     * A checkout button scale animation lasts 500 ms, and taps on the store title are debounced
     * for 1000 ms.
     */
    companion object {
        private const val CHECKOUT_BUTTON_ANIMATION_DURATION = 500L
        private const val POPUP_STORE_SELECTOR_DEBOUNCE_MILLIS = 1000L
    }
}
