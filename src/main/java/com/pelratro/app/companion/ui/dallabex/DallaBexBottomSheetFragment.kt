/*
 * Shows a list of articles in a bottom sheet and lets the user open a product or change its
 * shopping-list quantity. A view model shared with the host activity supplies the articles,
 * shopping-list lookups, visibility and search state. A fragment-scoped AddToShoppingListViewModel
 * applies quantity changes and emits events, which this fragment turns into a quantity dialog or a
 * snackbar. The adapter calls back through the ShoppingListInteractor methods, which resolve
 * article positions in the shared view model before forwarding. Every call on
 * DallaBexScanningTracker is a tracking call from a click or lifecycle hook.
 */
package com.pelratro.app.companion.ui.dallabex

import app.analytics.Screen
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import shoppinglist.ArticleAdapter
import shoppinglist.ArticleAdapter.ViewHolderData
import app.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.ui.binding.ArticlesListBinding as PriceCheckerBottomSheetFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.registerForActivityResult
import org.koin.core.parameter.parametersOf
import app.pricecheck.DallaBexArticlesViewModel
import app.pricecheck.DallaBexScanningTracker
import app.quantityselector.BasketBottomSheetDialog
import app.shoppinglist.AddToShoppingListViewModel
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class DallaBexBottomSheetFragment : BaseFragment(R.layout.price_checker_bottom_sheet_fragment), ArticleAdapter.ShoppingListInteractor {
    private val dallaBexViewModel by lazy { getSharedViewModel<DallaBexArticlesViewModel>() }
    private val shoppingListViewModel by lazy {
        getViewModel<AddToShoppingListViewModel> {
            // The screen name for tracking comes from the host activity's "SourceForTracking"
            // extra, falling back to the HOME screen when the intent or extra is missing.
            val trackingScreenName = requireActivity().intent?.getStringExtra("SourceForTracking") ?: Screen.HOME.rawValue
            parametersOf(Feature.DallaBex, trackingScreenName)
        }
    }
    private val articleViewModel: DallaBexScanningTracker by lazy {
        getViewModel<DallaBexScanningTracker>()
    }
    /**
     * Binds to the fragment's own view through requireView, so it can only be used once the view
     * exists (from onViewCreated on).
     */
    private val binding by viewBinding { PriceCheckerBottomSheetFragmentBinding.bind(it.requireView()) }
    private val adapter by lazy {
        // Built lazily on first use in onViewCreated, reading defaults, filters and search
        // availability from the shared view model at that moment; shopping-list visibility starts
        // false and is switched later by the visibility observer.
        ArticleAdapter(
            defaultConfiguration = dallaBexViewModel.getDefaults(),
            searchFiltersResult = dallaBexViewModel.searchFiltersResults,
            isDepotSelected = dallaBexViewModel.isSearchAvailable(),
            isShoppingListVisible = false,
            shoppingListInteractor = this
        )
    }
    private lateinit var productLauncher: ActivityResultLauncher<Intent>
    override fun initViews() = Unit

    override fun getSubscriptions(): List<Disposable> = emptyList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the launcher exists before openProduct can use it; when the
        // product screen returns, every row is redrawn to pick up shopping-list changes made
        // there.
        productLauncher = registerForActivityResult {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.articleList.adapter = adapter
        // Keeps the list scrolled to the top after adapter changes and layout passes
        binding.articleList.layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
                super.onAdapterChanged(oldAdapter, newAdapter)
                binding.articleList.scrollToPosition(0)
            }

            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                binding.articleList.scrollToPosition(0)
            }
        }
        adapter.setOnArticleClickListener { productSearchResult, articleInfo, it ->
            openProduct(productSearchResult, articleInfo, it)
        }
        // Each new list replaces the adapter contents and jumps back to the first row.
        dallaBexViewModel.articlesLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.articleList.scrollToPosition(0)
        }
        dallaBexViewModel.shoppingListVisibility.observe(viewLifecycleOwner) {
            adapter.setShoppingListVisible(it)
        }
        dallaBexViewModel.snackbarEvent.observe(viewLifecycleOwner) {
            // Acts only when getContentIfNotHandled yields content; it then refreshes search
            // filters, re-reads search availability into the adapter and redraws all rows.
            if (it.getContentIfNotHandled() != null) {
                shoppingListViewModel.refreshSearchFilters()
                adapter.setDepotSelected(dallaBexViewModel.isSearchAvailable())
                adapter.notifyDataSetChanged()
            }
        }
        shoppingListViewModel.quantityBundleLiveData.observe(viewLifecycleOwner) {
            // A null event, or one whose content was already taken, ends the observer without a
            // snackbar.
            val bundle = it?.getContentIfNotHandled() ?: return@observe
            // The message is picked from the old and new counts. Old 0 and new 3 gives "added",
            // and so does old 0 and new 0, because 0 >= 0. Old 2 and new 5 gives "quantity
            // changed". Old 2 and new 0 gives "removed". A negative old count with new 0 reaches
            // the last branch ("added").
            val message = if (bundle.oldQuantity == 0 && bundle.newQuantity >= 0) {
                R.string.General_AddedToShoppingList_Snackbar_Message
            } else if (bundle.oldQuantity != 0 && bundle.newQuantity != 0) {
                R.string.General_QuantityChanged_ShoppingList_Snackbar_Message
            } else if (bundle.oldQuantity >= 0 && bundle.newQuantity == 0) {
                R.string.General_RemovedFromShoppingList_Snackbar_Message
            } else {
                R.string.General_AddedToShoppingList_Snackbar_Message
            }
            showSnackbar(message)
        }
        shoppingListViewModel.selectedBundleLiveData.observe(viewLifecycleOwner) {
            // The triple carries the bundle, the shopping-list article and its list index, in that
            // order.
            val response = it?.getContentIfNotHandled() ?: return@observe
            showQuantityDialog(response.first, response.second, response.third)
        }
        // Asks for the current visibility after the observers above are attached, so the first
        // value reaches the adapter.
        dallaBexViewModel.refreshShoppingListVisibility()
    }

    /**
     * The third argument is the bundle id to preselect on the product screen and may be null. The
     * result's position in the shared list is tracked before navigating.
     */
    private fun openProduct(productSearchResult: WebshopArticle, articleInfo: ViewHolderData.ArticleInfo, it: String?) {
        articleViewModel.trackScanResultSelected(dallaBexViewModel.findArticleIndex(articleInfo))
        val intent = Intent(activity, ProductActivity::class.java)
        intent.putExtra(
            "ProductArgs",
            ProductArgs(
                feature = Feature.Search,
                id = productSearchResult.shopVariantId,
                preselectedBundleId = it,
                productName = productSearchResult.name,
                trackingSource = Screen.SEARCH.rawValue
            )
        )
        // Launching through productLauncher is what triggers the redraw on return.
        launchActivity(intent, productLauncher)
    }

    /**
     * The dialog starts at the article's current count. On submit, the new quantity bundle and the
     * index go to the shopping-list view model, and then all rows are redrawn.
     */
    private fun showQuantityDialog(selectedBundle: CompanionBundle, shoppingListArticle: ShoppingListArticle, selectedIndex: Int) {
        BasketBottomSheetDialog(
            bundle = selectedBundle,
            quantity = shoppingListArticle.count,
            onSubmitListener = { quantityBundle ->
                shoppingListViewModel.onQuantityChanged(shoppingListArticle, quantityBundle, selectedIndex)
                adapter.notifyDataSetChanged()
            },
            fragmentManager = childFragmentManager,
            trackingSource = shoppingListViewModel.getTrackingScreenName()
        ).showDialog()
    }

    private fun showSnackbar(messageRes: Int) {
        // A long snackbar whose action routes to onUndoClicked.
        Snackbar.make(requireView(), messageRes, Snackbar.LENGTH_LONG)
            .setAction(R.string.Invoices_TurnOffPrinting_Snackbar_Button) { onUndoClicked(it) }
            .show()
    }

    private fun onUndoClicked(view: View) {
        // Records the click, then has the shared view model emit its add-to-shopping-list event.
        articleViewModel.trackShoppingListSnackbarClick()
        dallaBexViewModel.emitAddToShoppingList()
    }

    override fun removeArticle(shoppingListArticle: ShoppingListArticle, articleInfo: ViewHolderData.ArticleInfo) {
        // Forwards to onItemSelected with the article's position in the shared list; unlike
        // addArticle, no redraw follows here.
        shoppingListViewModel.onItemSelected(shoppingListArticle, dallaBexViewModel.findArticleIndex(articleInfo))
    }

    override fun addArticle(shoppingListArticle: ShoppingListArticle, articleInfo: ViewHolderData.ArticleInfo) {
        shoppingListViewModel.onAdd(shoppingListArticle, dallaBexViewModel.findArticleIndex(articleInfo))
        adapter.notifyDataSetChanged()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        // Each forward navigation into this screen records that the scanning screens were entered.
        articleViewModel.trackScanningScreensEntered()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        // Stopping after a forward navigation records that the scanning screens were exited.
        articleViewModel.trackScanningScreensExited()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the fragment records entry into the scan results preview.
        articleViewModel.trackScanResultsPreviewEntered()
    }

    override fun shouldShowUndo(): Boolean {
        // The undo option depends only on whether the shared view model reports tab three as
        // selected.
        return dallaBexViewModel.isTabThreeSelected()
    }

    override fun findArticle(shoppingListBundleId: String?): ShoppingListArticle? {
        // A null bundle id returns null without querying the view model.
        return dallaBexViewModel.getShoppingListItem(shoppingListBundleId ?: return null)
    }

    override fun isInShoppingList(shoppingListBundleId: String?): Boolean {
        // A null bundle id counts as not in the shopping list.
        return dallaBexViewModel.doesShoppingListContainBundle(shoppingListBundleId ?: return false)
    }
}
