/*
 * Shows a ranked list of promotion articles and lets the user add them to the basket or the
 * shopping list, open their product detail, or move on to the full promotions screen. The
 * promotions ViewModel supplies the articles, the loading, empty and message state, and the
 * tracking hooks. The adapter sends taps to the basket and shopping-list ViewModels, whose
 * one-shot events come back here as quantity dialogs, snackbars and adapter refreshes. The adapter
 * is built once per fragment and attached to each new view, and lifecycle, scroll and visibility
 * changes are passed on to the promotions ViewModel. While resumed, the fragment serves the
 * article tracker with the articles that are fully on screen.
 */
package com.pelratro.app.companion.ui.promotion.rankedpromotion

import app.analytics.Screen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.basket.BasketAdapter
import app.basket2.AddToBasketViewModel
import app.promotions.catalogue.CatalogueViewModel
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.PromotionsBinding2 as RankedPromotionFragmentBinding
import com.pelratro.app.companion.domain.models.assortment.tracking.ArticleInteraction
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.registerForActivityResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import promotion.RankedPromotionFragmentDirections
import app.promotion.ranked.RankedPromotionViewModel
import app.quantityselector.BasketBottomSheetDialog
import app.search.SearchAdapter
import app.shoppinglist.AddToShoppingListViewModel
import io.reactivex.disposables.Disposable
import app.tracking.ArticleTracker
import app.tracking.WebshopArticleSource
import app.extensions.ViewUtils

class RankedPromotionFragment : BaseFragment(R.layout.ranked_promotion_fragment),
    WebshopArticleSource {

    /**
     * Resolved lazily through Koin on first use, so the instance belongs to this fragment and its
     * state survives view recreation.
     */
    private val promotionsViewModel: RankedPromotionViewModel by viewModel()
    /**
     * Koin hands these parameters to the ViewModel definition in this order: the feature first,
     * then the screen name.
     */
    private val shoppingListViewModel: AddToShoppingListViewModel by viewModel {
        parametersOf(
            Feature.Promotions,
            Screen.RANKED_PROMOTIONS.rawValue
        )
    }
    /**
     * The same screen name is passed twice, as the second and third of three ordered parameters to
     * the Koin definition.
     */
    private val basketViewModel: AddToBasketViewModel by viewModel {
        parametersOf(
            Feature.Promotions,
            Screen.RANKED_PROMOTIONS.rawValue,
            Screen.RANKED_PROMOTIONS.rawValue
        )
    }
    /**
     * Used only to read hasVelviLio(), which decides whether the velviLio component is shown and
     * cleared.
     */
    private val storeViewModel: CatalogueViewModel by viewModel()

    /**
     * Stays null until onCreate registers it, and until then openProductDetail skips the launch
     * through the safe call.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Binds to the fragment's current root view, so it must only be read while that view exists.
     */
    private val binding: RankedPromotionFragmentBinding by viewBinding { fragment ->
        RankedPromotionFragmentBinding.bind(fragment.requireView())
    }

    /**
     * Created on first access and kept for the fragment's whole life, not per view, so it takes
     * the ViewModel's configuration, filters and depot flag as they are at that moment. Its basket
     * and shopping-list flags start as false and are switched on later by the availability
     * observers.
     */
    private val adapter by lazy {
        BasketAdapter(
            promotionsViewModel.defaultConfiguration,
            promotionsViewModel.searchFilters,
            promotionsViewModel.isDepotStore(),
            isShoppingListVisible = false,
            isBasketAvailable = false,
            promotionsViewModel.asViewModel()
        ).apply {
            // The empty-state action takes the user on to the full promotions list.
            setEmptyAction {
                navigateToPromotions()
            }
            setArticleListener(object : SearchAdapter.OnArticleClickListener {
                override fun onArticleSelected(article: WebshopArticle, position: Int) {
                    // The ViewModel is told about the selection before the detail screen opens, so
                    // it sees the tap first.
                    promotionsViewModel.onArticleSelected(position)
                    openProductDetail(article, position)
                }
            })
            setActionListener(object : SearchAdapter.BundleActionListener {
                override fun onBundleAdded(bundle: CompanionBundle, position: Int) {
                    basketViewModel.onAdd(bundle, position)
                }

                override fun onBundleRemoved(bundle: CompanionBundle, position: Int) {
                    // Removal goes through the quantity-change path with the same bundle and
                    // position, not through a separate remove call.
                    basketViewModel.onBasketItemQuantityChange(bundle, position)

                }

            })
            setShoppingListListener(object : SearchAdapter.ShoppingListActionListener {
                override fun onShoppingListItemClick(item: ShoppingListArticle, position: Int) {
                    shoppingListViewModel.onItemSelected(item, position)
                }

                override fun onShoppingListItemAdd(item: ShoppingListArticle, position: Int) {
                    shoppingListViewModel.onAdd(item, position)
                }

            })
        }
    }

    private fun navigateToPromotions() {
        // onShowMore runs before navigating, so the ViewModel records the action while this screen
        // is still current.
        promotionsViewModel.onShowMore()
        val destination =
            RankedPromotionFragmentDirections.actionRankedPromotionFragmentToPromotions(Screen.PROMOTIONS.rawValue)
        navigateWithDirections(destination)
    }

    private fun openProductDetail(article: WebshopArticle, position: Int) {
        val intent = Intent(activity, ProductActivity::class.java)
        // The position and article id let the detail screen refer back to this row, and the source
        // passed is the general promotions screen name.
        val productArgs = ProductArgs(
            Feature.Promotions,
            position = position,
            id = article.shopVariantId,
            productName = article.name,
            trackingSource = Screen.PROMOTIONS.rawValue
        )
        intent.putExtra("ProductArgs", productArgs)
        resultLauncher?.launch(intent)
        // Runs even when the launcher is null, and it stops the promotions ViewModel (see
        // recordForwardNavigation).
        recordForwardNavigation()
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        // Any other result leaves the adapter, filters and store state as they were.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The depot flag is read again because the store may have changed on the screen that
            // just closed, and the adapter is updated before onStoreChanged fires.
            adapter.setDepotSelected(promotionsViewModel.isDepotStore())
            shoppingListViewModel.refreshSearchFilters()
            promotionsViewModel.onStoreChanged()
        }
    }

    private fun showWeightedQuantityDialog(
        bundle: CompanionBundle,
        basketQuantity: Float?,
        position: Int
    ) {
        // Turns the basket amount into a whole count for the dialog. No amount gives 0, and other
        // amounts are cut down by toInt, so 2.7 gives 2.
        val quantity = when {
            basketQuantity == null -> 0
            // Weighted bundles are counted in pieces of their per-piece weight
            bundle.isWeighted -> {
                // With 1.5 in the basket and 0.5 per piece this gives 3 pieces. With no per-piece
                // weight it divides by 1, so 1.5 gives 1.
                val weight = bundle.weightPerPiece?.value?.toFloat() ?: 1f
                (basketQuantity / weight).toInt()
            }
            else -> basketQuantity.toInt()
        }
        BasketBottomSheetDialog(
            bundle,
            quantity,
            {
                // The chosen amount goes back to the basket ViewModel together with the row
                // position.
                basketViewModel.onBasketItemQuantityChanged(it, position)
            },
            childFragmentManager,
            basketViewModel.pageName()
        ).showDialog()
    }

    private fun showShoppingListQuantityDialog(
        bundle: CompanionBundle,
        item: ShoppingListArticle,
        position: Int
    ) {
        val quantity = item.count
        val shoppingListBasket = BasketBottomSheetDialog(
            bundle,
            quantity,
            {
                shoppingListViewModel.onQuantityChanged(item, it, position)
                // Redraws only the changed row, so its shopping-list state matches the new count.
                adapter.notifyItemChanged(position)
            },
            childFragmentManager,
            shoppingListViewModel.getTrackingScreenName()
        )
        shoppingListBasket.showDialog()
    }

    /**
     * Takes the same path as the toolbar's navigation button, pausing the ViewModel first and then
     * navigating up.
     */
    override fun onBackPressedHandled() {
        promotionsViewModel.onPause()
        navigateUp2()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        // Stops the ViewModel after the base class has recorded the forward navigation.
        promotionsViewModel.onStop()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        // Coming back after a forward navigation asks the ViewModel to load more.
        promotionsViewModel.onLoadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any product detail can be opened. An OK result redraws
        // every row, because basket or list state may have changed there.
        resultLauncher = registerForActivityResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                adapter.notifyDataSetChanged()
            }
        }
        promotionsViewModel.onCreated()
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached from the old RecyclerView
        // before the view goes away and attached again in onViewCreated.
        binding.rankedPromotionRecycler.adapter = null
        super.onDestroyView()
        // Clears the tracker listener that onResume set, so the tracker no longer calls into this
        // fragment once its view is gone.
        ArticleTracker.registerListener(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is passed as given: true means the fragment has just been hidden.
        promotionsViewModel.onVisibilityChanged(hidden)
        // The store is cleared only when the fragment becomes visible again and the component is
        // enabled.
        if (!hidden && storeViewModel.hasVelviLio()) {
            binding.velviLioComponent.clearStore()
        }
    }

    override fun onResume() {
        super.onResume()
        // From here until onDestroyView, the tracker can ask this fragment for its visible
        // articles and positions.
        ArticleTracker.registerListener(this)
        basketViewModel.reloadBasket(true)
        binding.promotionsBasketItem.reloadCartLater()
        // Shows or hides the component from the same flag. clearStore runs only when the call
        // returns a non-null value.
        ViewUtils.setVisibilityAndGet(
            binding.velviLioComponent,
            storeViewModel.hasVelviLio()
        )?.clearStore()

    }

    override fun onBeforeViewCreated() {
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed,
        // and each event's content is used only when getContentIfNotHandled returns non-null.
        shoppingListViewModel.quantityBundleLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { quantityChange ->
                val messageResId = when {
                    quantityChange.oldQuantity == 0 -> R.string.General_AddedToShoppingList_Snackbar_Message
                    quantityChange.newQuantity == 0 -> R.string.General_RemovedFromShoppingList_Snackbar_Message
                    else -> R.string.General_QuantityChanged_ShoppingList_Snackbar_Message
                }
                Snackbar.make(requireView(), messageResId, Snackbar.LENGTH_LONG).show()
            }
        }

        shoppingListViewModel.selectedBundleLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { (bundle, shoppingListArticle, position) ->
                showShoppingListQuantityDialog(bundle, shoppingListArticle, position)
            }
        }

        shoppingListViewModel.itemActionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { item ->
                item.item.webshopArticle?.let {
                    // Tracking runs only when the item has a webshop article, using the position
                    // the event carries.
                    promotionsViewModel.openArticle(
                        ArticleInteraction.AddToShoppingList(),
                        it,
                        item.itemPosition
                    )
                }
            }
        }

        basketViewModel.also { viewModel ->
            viewModel.availability.observe(viewLifecycleOwner) { isAvailable ->
                adapter.setBasketAvailable(isAvailable)
            }
            // Any added event that has content redraws every row.
            viewModel.added.observe(viewLifecycleOwner) { event ->
                event?.let { e -> if (e.getContentIfNotHandled() != null) adapter.notifyDataSetChanged() }
            }
            viewModel.basket.observe(viewLifecycleOwner) { event ->
                event?.let { e ->
                    e.getContentIfNotHandled()?.let { cart ->
                        binding.promotionsBasketItem.refresh()
                        // The basket header refreshes, then the adapter gets the new cart. Unlike
                        // changeResult, there is no full redraw here.
                        adapter.setCart(cart)
                    }
                }
            }
            viewModel.changeResult.observe(viewLifecycleOwner) { event ->
                event?.let { e ->
                    e.getContentIfNotHandled()?.let { cart ->
                        binding.promotionsBasketItem.refresh()
                        adapter.setCart(cart)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            viewModel.quantityChange.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { (bundle, quantity, position) ->
                    showWeightedQuantityDialog(bundle, quantity, position)
                }
            }
            // Each add result reports a cart interaction to the promotions ViewModel, using the
            // adapter's current cart id, before the snackbar appears. The message is chosen the
            // same way as for the shopping list.
            viewModel.addResult.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { quantityChange ->
                    val messageResId = when {
                        quantityChange.oldQuantity == 0 -> R.string.General_AddedToBasket_Snackbar_Message
                        quantityChange.newQuantity == 0 -> R.string.General_RemovedFromBasket_Snackbar_Message
                        else -> R.string.General_QuantityChanged_Basket_Snackbar_Message
                    }
                    promotionsViewModel.openBundle(
                        ArticleInteraction.AddToCart(adapter.getCartId()),
                        quantityChange.bundle,
                        quantityChange.position
                    )
                    Snackbar.make(requireView(), messageResId, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        promotionsViewModel.articlesState.observe(viewLifecycleOwner) { response ->
            promotionsViewModel.loadMoreArticles()
            adapter.setResults(response)
        }
        promotionsViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.lottieProgress.show(isLoading)
        }
        promotionsViewModel.messageEvents.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { message ->
                val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
                val callback = object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // The dismiss event code is passed on, so the ViewModel can tell how the
                        // snackbar was closed.
                        promotionsViewModel.onErrorHidden(event)
                    }

                    override fun onShown(transientBottomBar: Snackbar?) {
                        promotionsViewModel.onErrorShown()
                    }
                }
                snackbar.addCallback(callback)
                snackbar.show()
            }
        })
        promotionsViewModel.empty.observe(viewLifecycleOwner) { isVisible ->
            binding.emptyListText.run { visibility = if (isVisible) View.VISIBLE else View.GONE }
        }
        // This observer and the basket ViewModel's availability observer both set the same adapter
        // flag, so whichever emits last decides.
        promotionsViewModel.basketAvailable.observe(viewLifecycleOwner) { available ->
            adapter.setBasketAvailable(available)
        }
        promotionsViewModel.shoppingListAvailable.observe(viewLifecycleOwner) { isVisible ->
            adapter.setShoppingListVisible(isVisible)
        }
        binding.rankedPromotionRecycler.adapter = adapter
        binding.rankedPromotionRecycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only fling settling counts. Dragging and the return to idle do not call
                    // onScrolled.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        promotionsViewModel.onScrolled()
                    }
                }
            }
        )
        binding.rankedPromotionRecycler
            .addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // The tracker is flushed every time a row enters or leaves the window, so its
                    // view of the visible set stays current.
                    ArticleTracker.flush()
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    ArticleTracker.flush()
                }
            })
        binding.promotionToolbar.setNavigationOnClickListener {
            promotionsViewModel.onPause()
            navigateUp2()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            promotionsViewModel.onSwipeToRefresh()
            // The refresh spinner is hidden at once. Progress is then shown by the lottie view
            // driven by the loading state.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // The string is the tracking name for this basket entry point.
        binding.promotionsBasketItem.attach(
            requireActivity(),
            storeViewModel.hasVelviLio(),
            "promotions-rankedPromotions-basket"
        )

        binding.velviLioComponent.setActivityResultLauncherFromFragment(
            activityResultLauncher
        )
    }

    /**
     * Left empty, because all view setup happens in onViewCreated.
     */
    override fun initViews() {}

    override fun getWebshopArticles(): List<WebshopArticle> {
        val layoutManager = binding.rankedPromotionRecycler.layoutManager
        // Any layout manager that is not linear gives an empty list. Only fully visible rows
        // count, and either position may be RecyclerView.NO_POSITION (-1) when no row is fully
        // shown. That value is passed on unchanged.
        return (layoutManager as? LinearLayoutManager)?.run {
            val first = findFirstCompletelyVisibleItemPosition()
            val last = findLastCompletelyVisibleItemPosition()
            promotionsViewModel.getVisibleArticles(first, last)
        } ?: emptyList()
    }

    override fun findPositionByAdapterItemId(adapterItemId: String): Int =
        promotionsViewModel.indexOfArticle(adapterItemId)

    /**
     * The fragment keeps no Rx subscriptions of its own to hand over.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()

    /**
     * Tells the base class to route back presses to onBackPressedHandled.
     */
    override fun isBackHandled() = true

    companion object
}
