/*
 * Shows a promotions screen with two horizontal lists: promoted webshop articles and catalogues.
 * Their contents, the loading flag and the screen state come from PromotionsFragmentViewModel as
 * LiveData, observed in onBeforeViewCreated, and are pushed into the adapters and views.
 * onViewCreated connects the adapters, scroll tracking and the toolbar basket. Adapter callbacks
 * and header buttons lead to private helpers that either start activities or navigate with
 * generated directions. Basket and sync work runs on the IO dispatcher once the view lifecycle is
 * resumed. The ShopState and WebshopArticleSource members mostly answer by reading from the view
 * model.
 */
package com.pelratro.app.companion.ui.promotion

import app.analytics.Screen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.basket2.AddToBasketViewModel
import app.promotions.catalogue.CatalogueViewModel
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import app.shoppinglist.ShoppingListManager
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.EmptyStateBinding
import app.ui.binding.PromotionsBinding as PromotionFragmentBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.valtetro.RenmeBexActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import debug.DebugBottomSheetDialog
import debug.PromotionsDebugDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation.AllowanceListener
import app.navigation.NavigationViewModel
import promotion.offers.CatalogueAdapter
import promotion.offers.PromotionAdapter2
import promotion.offers.ShopState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import promotion.PromotionFragmentDirections
import app.promotion.PromotionsFragmentViewModel
import app.shoppinglist.ShoppingListViewModel
import io.reactivex.disposables.Disposable
import app.user.QualtricsSurveyManager
import app.tracking.ArticleTracker
import app.tracking.WebshopArticleSource
import app.extensions.onClick
import app.extensions.setVisible

class PromotionFragment : BaseFragment(R.layout.promotion_fragment), AllowanceListener, ShopState,
    WebshopArticleSource {

    companion object

    private val catalogueTracker: CatalogueViewModel by viewModel()
    /**
     * Obtained with sharedViewModel, so this instance is scoped to the host activity and shared
     * with other fragments there, unlike the view models created with viewModel.
     */
    private val syncHelper: ShoppingListViewModel by sharedViewModel()
    private val viewModel: PromotionsFragmentViewModel by viewModel()
    /**
     * Built with the Promotions feature and the promotions screen raw value, passed twice as
     * constructor parameters; its changeResult stream is what updates the cart after add-to-basket
     * actions.
     */
    private val featureStore: AddToBasketViewModel by viewModel {
        parametersOf(
            Feature.Promotions,
            Screen.PROMOTIONS.rawValue,
            Screen.PROMOTIONS.rawValue
        )
    }
    private val trackingHelper: NavigationViewModel by sharedViewModel()
    private val binding by viewBinding(PromotionFragmentBinding::bind)
    /**
     * Binds to the same root view as binding, and is created lazily on first access, which happens
     * when initViews sets the empty-state button click.
     */
    private val emptyStateBinding: EmptyStateBinding by lazy { EmptyStateBinding.bind(binding.root) }

    /**
     * The adapter lives as long as the fragment, not the view; onDestroyView detaches it from the
     * RecyclerView. Passing this as interactor hands the adapter the ShopState members declared at
     * the end of the class.
     */
    private val articleAdapter: PromotionAdapter2 by lazy {
        PromotionAdapter2(
            interactor = this,
            onItemClicked = ::openProduct,
            onFooterClicked = ::navigateToPromotionTarget
        )
    }
    private val catalogueAdapter: CatalogueAdapter by lazy {
        // The adapter supplies catalogue, offset and position, and the lambda reorders them into
        // openCatalogue's position, offset, catalogue parameters.
        CatalogueAdapter(
            onItemClicked = { catalogue, offset, position -> openCatalogue(position, offset, catalogue) },
            onFooterClicked = ::navigateToCatalogue
        )
    }

    override fun initViews() {
        with(binding) {
            promotionSwipeRefreshLayout.setOnRefreshListener {
                // The spinner is cleared at once and the refresh is left to the view model; the
                // loadingLive observer also clears both spinners when loading ends.
                promotionSwipeRefreshLayout.isRefreshing = false
                viewModel.onRefresh()
            }

            promotionErrorSwipeRefreshLayout.setOnRefreshListener {
                promotionErrorSwipeRefreshLayout.isRefreshing = false
                viewModel.onRefresh()
            }

            // The header buttons record their own tracking event, then navigate exactly like the
            // adapters' footer callbacks.
            promotionCataloguesShowMoreButton.onClick {
                viewModel.trackValtetroShowAllHeader()
                navigateToCatalogue()
            }

            promotionOffersShowMoreButton.onClick {
                viewModel.trackShowAllHeader()
                navigateToPromotionTarget()
            }

            emptyStateBinding.emptyStateButton.onClick {
                viewModel.onRefresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreated()
    }

    override fun onDestroy() {
        viewModel.onCreatedTrigger()

        super.onDestroy()
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)

        // Results other than RESULT_OK are ignored after the base handling; on success the view
        // model, basket and shopping list are all refreshed.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult()
            reloadBasket()
            syncHelper.onStoreChanged()
        }
    }

    override fun onBackPressedHandled() {
        // Navigates up only while the fragment is visible, so a hidden instance does not consume
        // back presses for another screen.
        if (this.isVisible) {
            navigateUp2()
        }
    }

    override fun onDestroyView() {
        // Adapters are cleared before super so the RecyclerViews of the destroyed view no longer
        // hold the long-lived lazy adapters.
        binding.promotionOffersRecyclerView.adapter = null
        binding.catalogueRecyclerView.adapter = null
        super.onDestroyView()

        viewModel.trackViewDisappear()
    }

    override fun onResume() {
        super.onResume()

        // Registers this fragment as an article source on every resume so ArticleTracker can query
        // getWebshopArticles.
        ArticleTracker.registerListener(this)

        viewModel.onResume()
        trackingHelper.showSearchVisible()

        // launchWhenResumed suspends the block while the view lifecycle is below RESUMED, and the
        // block is cancelled with that lifecycle; the sync itself runs off the main thread.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                viewModel.syncOnResume()
            }
        }

        binding.toolbarBinding.toolbarBasketView.reloadCartLater()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()

        viewModel.onDestroyView()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()

        // After coming back from a forward navigation, items and basket are reloaded so changes
        // made on the other screen appear.
        viewModel.reloadItems()
        reloadBasket()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The offers list uses a horizontal LinearLayoutManager; getWebshopArticles relies on
            // this cast to find visible positions.
            promotionOffersRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            promotionOffersRecyclerView.adapter = articleAdapter
            catalogueRecyclerView.adapter = catalogueAdapter
            // Any insertion scrolls back to the start, so a newly submitted list shows its first
            // item instead of keeping the previous scroll offset.
            catalogueAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    catalogueRecyclerView.scrollToPosition(0)
                }
            })
            articleAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    promotionOffersRecyclerView.scrollToPosition(0)
                }
            })

            binding.promotionSwipeRefreshLayout.onScroll = viewModel::onScroll
            binding.promotionOffersRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Tracking fires only when a scroll enters the settling state, for example
                    // after a fling, not on drags or on becoming idle.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        viewModel.trackScrollRanked()
                    }
                }
            })

            binding.promotionOffersRecyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    viewModel.onPause()
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    viewModel.onStop()
                }

            })

            binding.catalogueRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        viewModel.trackCataloguesScroll()
                    }
                }
            })

            // Gives the component this fragment's activityResultLauncher, so activities it starts
            // are launched through that launcher.
            velviLioComponent.setActivityResultLauncherFromFragment(activityResultLauncher)
            toolbarBinding.toolbarBasketView.attach(
                requireActivity(), viewModel.hasVelviLio(), "promotions-preview-basket"
            )
            toolbarBinding.nonSelectableToolbar.navigationIcon = null

            // Checked with the Promotions feature, the same feature passed to the add-to-basket
            // view model and to product arguments.
            checkForVeldeVo(Feature.Promotions)

            velviLioComponent.onClick = { viewModel.trackVelviLio() }

            reloadBasket()

            viewModel.trackViewAppear()

            // A survey is requested each time the view is created, with the trigger for presented
            // promoted articles.
            triggerSurvey(QualtricsSurveyManager.SurveyTrigger.PROMOTED_ARTICLES_PRESENTED)
        }
    }

    override fun onBeforeViewCreated() {
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-registered when it is created again.
        viewModel.catalogueItemsLive.observe(viewLifecycleOwner) {
            articleAdapter.submitList(it)
        }
        viewModel.catalogueLive.observe(viewLifecycleOwner) {
            catalogueAdapter.submitList(it)
        }
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding.lottieProgress.show(it)

            if (!it) {
                binding.promotionSwipeRefreshLayout.isRefreshing = false
                binding.promotionErrorSwipeRefreshLayout.isRefreshing = false
            }
        }

        // The three empty-container states are applied in the order empty, error, no connection; a
        // false flag does not hide the state here, only the visibility of the two refresh layouts
        // and cards is set both ways.
        viewModel.combinedStatusLive.observe(viewLifecycleOwner) {
            with(binding) {
                velviLioComponent.setVisible(it.isVelviLioVisible)
                promotionSwipeRefreshLayout.setVisible(it.isPromotionRefreshLayoutVisible)
                promotionErrorSwipeRefreshLayout.setVisible(it.isErrorRefreshLayoutVisible)

                if (it.isEmptyStateVisible) {
                    binding.promotionEmptyStateContainer.showEmptyState()
                }

                if (it.isErrorStateVisible) {
                    binding.promotionEmptyStateContainer.showErrorState()
                }

                if (it.isConnectionErrorStateVisible) {
                    binding.promotionEmptyStateContainer.showNoConnectionState()
                }

                promotionOffersCardView.setVisible(it.isPromotionsVisible)
                promotionCataloguesCardView.setVisible(it.isCataloguesVisible)
            }
        }

        featureStore.changeResult.observe(viewLifecycleOwner) {
            // Only a non-null result updates the cart; the whole article list is then rebound so
            // each row reflects the new cart.
            val result = it.getContentIfNotHandled()
            if (result != null) {
                viewModel.setCart(result)
                binding.toolbarBinding.toolbarBasketView.refresh()

                articleAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns only the articles on screen: with first visible position 2 and last visible 4, the
     * view model is asked for positions 2 through 4. A hidden fragment or a non-linear layout
     * manager yields an empty list.
     */
    override fun getWebshopArticles(): List<WebshopArticle> {
        if (this.isVisible) {
            val layoutManager =
                binding.promotionOffersRecyclerView.layoutManager as? LinearLayoutManager
                    ?: return emptyList()
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            return viewModel.getVisibleArticles(firstVisibleItem, lastVisibleItem)
        }

        return emptyList()
    }


    private fun openCatalogue(position: Int, offset: Boolean, catalogue: Catalogue) {
        // The tracker receives the list position, the offset flag and the catalogue URL, with an
        // empty string when the URL is null.
        catalogueTracker.onItemClicked(position, offset, catalogue.url ?: "")

        viewModel.onCatalogueClicked(position)

        // With the debug menu enabled, catalogues open by id in RenmeBexActivity; otherwise the
        // URL opens in a web view.
        if (catalogueTracker.isDebugMenuEnabled()) {
            // With the debug menu enabled, catalogues open by id in RenmeBexActivity; otherwise
            // the URL, name, share flag and tracking source are passed to WebViewActivity under
            // string keys, with empty strings for null values.
            RenmeBexActivity.startCatalog(requireContext(), catalogue.id)
        } else {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("URL", catalogue.url ?: "")
            intent.putExtra("title", catalogue.name ?: "")
            intent.putExtra("Share", true)
            intent.putExtra("TrackingSource", "CatalogueFragment")
            startActivity(intent)
        }
    }

    private fun openProduct(webshopArticle: WebshopArticle, position: Int) {
        val intent = Intent(activity, ProductActivity::class.java)

        // Position and shopVariantId are passed positionally between named arguments, so their
        // order must match the ProductArgs constructor.
        intent.putExtra(
            "ProductArgs",
            ProductArgs(
                feature = Feature.Promotions,
                position,
                webshopArticle.shopVariantId,
                productName = webshopArticle.name,
                promotionSearch = true,
                trackingSource = Screen.PROMOTIONS.rawValue
            )
        )

        startActivity(intent)
    }

    private fun navigateToCatalogue() {
        val direction = PromotionFragmentDirections.actionPromotionFragmentToCatalogueFragment()

        navigateWithDirections(direction)
    }

    private fun navigateToPromotionTarget() {
        // The view model's isSearchEnabled chooses between the ranked promotions screen and the
        // promotions tab, which receives the promotions screen raw value.
        if (viewModel.isSearchEnabled) {
            val action = PromotionFragmentDirections.actionPromotionFragmentToRankedPromotionFragment()
            navigateWithDirections(action)
        } else {
            val action = PromotionFragmentDirections.actionPromotionFragmentToPromotionsTab(Screen.PROMOTIONS.rawValue)
            navigateWithDirections(action)
        }
    }

    private fun reloadBasket() {
        // Each call starts its own coroutine on the view lifecycle scope, so it must be called
        // while the view exists; the reload waits until the view is resumed and runs on the IO
        // dispatcher.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                viewModel.reloadBasket()
            }
        }
    }

    override fun isBackHandled(): Boolean {
        // Always reports the back press as handled by this fragment.
        return true
    }

    /* Interface ShopState */
    override fun findPositionByAdapterItemId(adapterItemId: String): Int {
        // Maps an adapter item id to its list index by looking it up in the view model.
        return viewModel.indexOfArticle(adapterItemId)
    }

    /**
     * Read on every access, so callers get the view model's current cart, including one set by the
     * add-to-basket observer.
     */
    override val cart: WebshopCart get() = viewModel.getCart()

    override val searchResult: ConfigurationModel.SearchFilters.Result get() = viewModel.searchFiltersResult2

    override val isLoading: Boolean get() = viewModel.isPromotionsEnabled

    override val isOnline: Boolean get() = viewModel.isRankedEnabled

    override val region: ShoppingListManager get() = viewModel.velviLioRepository

    override fun createDebugBottomSheet(): DebugBottomSheetDialog {
        // Supplies the promotions debug dialog whenever a debug bottom sheet is requested.
        return PromotionsDebugDialog()
    }

    override fun getSubscriptions(): List<Disposable> {
        // No Rx subscriptions are held by this fragment, so none are handed back.
        return emptyList()
    }

    override val price: ConfigurationModel.Default.Price
        get() = viewModel.price2

    override val isLoggedIn: Boolean
        get() = viewModel.isLoading
}
