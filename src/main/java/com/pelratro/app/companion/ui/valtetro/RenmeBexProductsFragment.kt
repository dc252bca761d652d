/*
 * Shows a list of catalogue products and lets the user open them, add or remove them from the
 * basket, and add or remove them from the shopping list. The adapter reports taps to this fragment
 * through the interacter callbacks. The fragment forwards each tap to the basket or shopping-list
 * view model and also tells the catalogue view model which item changed. Results come back through
 * LiveData observers registered in initViews, which refresh or reload the list, show snackbars, or
 * open a quantity bottom sheet. The dialog's submit callback then sends the chosen quantity back
 * to the matching view model together with the list position.
 */
package com.pelratro.app.companion.ui.valtetro

import app.renmebex.adapters.ValteTroProductsAdapter
import app.analytics.Screen
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.basket2.AddToBasketViewModel
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.ArticlesBinding as RenmeBexProductsFragmentBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.home.adapters.AppLinearLayoutManager
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.valtetro.RenmeBexProductsFragmentArgs
import app.valtetro.RenmeBexProductsViewModel
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.quantityselector.BasketBottomSheetDialog
import app.shoppinglist.AddToShoppingListViewModel
import ui.state.ProductsState

/**
 * The adapter holds this fragment as its interacter, so every row action arrives through the
 * overrides below.
 */
class RenmeBexProductsFragment : BaseFragment(R.layout.e_catalog_products_fragment), ValteTroProductsAdapter.ProductsInteracter {

    private val navArgs: RenmeBexProductsFragmentArgs by navArgs()
    private val binding: RenmeBexProductsFragmentBinding by viewBinding { fragment ->
        RenmeBexProductsFragmentBinding.bind(fragment.requireView())
    }

    /**
     * The catalogue view model is built from the product ids in the navigation arguments, so the
     * same instance serves those ids for the fragment's lifetime.
     */
    private val catalogViewModel: RenmeBexProductsViewModel by viewModel { parametersOf(navArgs.productsIds) }
    private val shoppingListViewModel: AddToShoppingListViewModel by viewModel {
        parametersOf(Feature.Catalogues, Screen.CATALOGS.rawValue)
    }
    private val basketViewModel: AddToBasketViewModel by viewModel {
        // The screen raw value is passed twice here, while the shopping-list model receives it
        // only once.
        parametersOf(Feature.Catalogues, Screen.CATALOGS.rawValue, Screen.CATALOGS.rawValue)
    }

    /**
     * Lazy and scoped to the fragment rather than the view, so one adapter instance survives view
     * recreation; onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy {
        ValteTroProductsAdapter(interacter = this)
    }

    /**
     * No Rx subscriptions are registered; every update reaches the fragment through the LiveData
     * observers in initViews.
     */
    override fun getSubscriptions(): List<Disposable> = listOf()

    override fun initViews() {
        catalogViewModel.result.observe(viewLifecycleOwner) {
            // Loading submits null, which empties the list until Loaded brings the new products.
            when (it) {
                is ProductsState.Loading -> adapter.submitList(null)
                is ProductsState.Loaded -> adapter.submitList(it.products)
                is ProductsState.Failed -> {
                    Snackbar.make(requireView(), it.errorMessageRes, BaseTransientBottomBar.LENGTH_LONG)
                        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                // onDismissed runs on any dismissal, whether by timeout, swipe or
                                // replacement, so the list always moves back to a loading state
                                // after a failure.
                                catalogViewModel.showLoading()
                            }
                        })
                        .show()
                }
            }
        }

        basketViewModel.added.observe(viewLifecycleOwner) {
            // Acts only when getContentIfNotHandled yields content, and refresh ignores that
            // content.
            it?.getContentIfNotHandled()?.let { catalogViewModel.refresh() }
        }

        basketViewModel.changeResult.observe(viewLifecycleOwner) {
            // Keeps the latest cart on the catalogue view model.
            it?.getContentIfNotHandled()?.let { catalogViewModel.cart = it }
        }

        basketViewModel.quantityChange.observe(viewLifecycleOwner) {
            // The event carries a bundle, quantity and position; the position is narrowed to Int
            // for the picker.
            it?.getContentIfNotHandled()?.let { (bundle, quantity, position) ->
                showWeightedQuantityPicker(bundle = bundle, quantity = quantity, position = position.toInt())
            }
        }
        basketViewModel.addResult.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { result ->
                val message = when {
                    // Checks run in order, so old 0 gives "added" even when new is also 0. For
                    // example, 2→0 gives "removed" and 2→5 gives "quantity changed".
                    result.oldQuantity == 0 -> R.string.General_AddedToBasket_Snackbar_Message
                    result.newQuantity == 0 -> R.string.General_RemovedFromBasket_Snackbar_Message
                    else -> R.string.General_QuantityChanged_Basket_Snackbar_Message
                }

                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }
        }

        shoppingListViewModel.quantityBundleLiveData.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { result ->
                val message = when {
                    // Same ordering as the basket messages, but with the shopping-list strings.
                    result.oldQuantity == 0 -> R.string.General_AddedToShoppingList_Snackbar_Message
                    result.newQuantity == 0 -> R.string.General_RemovedFromShoppingList_Snackbar_Message
                    else -> R.string.General_QuantityChanged_ShoppingList_Snackbar_Message
                }

                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
            }

        }
        shoppingListViewModel.selectedBundleLiveData.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { (bundle, article, position) ->
                showShoppingListQuantityPicker(bundle, article, position.toInt())
            }
        }

        shoppingListViewModel.itemActionLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                catalogViewModel.reload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { navigateUp2() }

        binding.articlesRecyclerView.layoutManager = AppLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL)
        binding.articlesRecyclerView.adapter = adapter
        // Paired with onPause in onDestroyView, so the catalogue model is active only while a view
        // exists.
        catalogViewModel.onResume()
    }

    fun viewModels() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, once per fragment instance rather than once per view, so returning
        // from the back stack does not retry again.
        catalogViewModel.retry()
    }

    override fun onProductLinkClick(item: ValteTroProductsAdapter.Item.ProductLink) {
        catalogViewModel.onItemClick(item)
        // Records the click before the URL is handed to the browser.
        openUrlInBrowser(item.product.webshopUrl)
    }

    override fun onArticleClick(item: ValteTroProductsAdapter.Item.Article) {
        catalogViewModel.onItemClick(item)

        // ProductActivity receives the article's variant id, bundle id and title under the
        // "ProductArgs" key.
        val intent = Intent(activity, ProductActivity::class.java).apply {
            putExtra(
                "ProductArgs",
                ProductArgs(
                    feature = Feature.Catalogues,
                    id = item.product.shopVariantId,
                    bundleIdToShow = item.product.shopBundleId,
                    productName = item.product.title
                )
            )
        }

        launchActivity(intent)
    }

    override fun onBasketAdd(
        item: ValteTroProductsAdapter.Item.Article,
        bundle: CompanionBundle,
        position: Int,
    ) {
        // The basket action and the catalogue selection state are updated together, so the row can
        // reflect the change.
        basketViewModel.onAdd(bundle, position)
        catalogViewModel.selectItem(item)
    }

    override fun onBasketRemove(
        item: ValteTroProductsAdapter.Item.Article,
        bundle: CompanionBundle,
        position: Int,
    ) {
        // Removal goes through the quantity-change path instead of a direct remove call.
        basketViewModel.onBasketItemQuantityChange(bundle, position)
        catalogViewModel.unselectItem(item)
    }

    override fun onShoppingListAdd(
        item: ValteTroProductsAdapter.Item.Article,
        article: ShoppingListArticle,
        position: Int,
    ) {
        shoppingListViewModel.onAdd(article, position)
        catalogViewModel.favoriteItem(item)
    }

    override fun onShoppingListRemove(
        item: ValteTroProductsAdapter.Item.Article,
        article: ShoppingListArticle,
        position: Int,
    ) {
        // Removal uses the selection path, while adding calls onAdd directly.
        shoppingListViewModel.onItemSelected(article, position)
        catalogViewModel.unfavoriteItem(item)
    }

    override fun onDestroyView() {
        // Detaching first stops the RecyclerView from referencing the fragment-scoped adapter
        // after its view is gone.
        binding.articlesRecyclerView.adapter = null
        super.onDestroyView()
        catalogViewModel.onPause()
    }

    private fun showWeightedQuantityPicker(
        bundle: CompanionBundle,
        quantity: Float?,
        position: Int
    ) {
        // Weighted bundles are picked as a number of pieces
        val value = when {
            quantity == null -> 0
            // The quantity is divided by the weight per piece, or by 1 when that weight is
            // missing, and truncated. For example, 1.3 / 0.5 = 2.6 gives 2 pieces.
            bundle.isWeighted -> (quantity / (bundle.weightPerPiece?.value?.toFloat() ?: 1f)).toInt()
            else -> quantity.toInt()
        }

        // Hosted in childFragmentManager. The submitted value goes back to the basket view model
        // with the row position it came from.
        BasketBottomSheetDialog(
            bundle = bundle,
            quantity = value,
            onSubmitListener = { basketViewModel.onBasketItemQuantityChanged(it, position) },
            fragmentManager = childFragmentManager,
            trackingSource = basketViewModel.pageName(),
        ).showDialog()
    }

    private fun showShoppingListQuantityPicker(bundle: CompanionBundle, article: ShoppingListArticle, position: Int) {
        // Starts from the article's current count. The submitted value is applied to that same
        // article and position.
        BasketBottomSheetDialog(
            bundle = bundle,
            quantity = article.count,
            onSubmitListener = { shoppingListViewModel.onQuantityChanged(article, it, position) },
            fragmentManager = childFragmentManager,
            trackingSource = shoppingListViewModel.getTrackingScreenName(),
        ).showDialog()
    }
}
