/*
 * Loads a fixed set of product ids, turns each result into a list row and publishes the outcome to
 * the screen as a ProductsState through LiveData. loadProducts merges one flow per id and builds
 * rows as results arrive. Each article row combines the webshop article, its shopping-list entry,
 * the cart and the locally checked state. When the merged flow completes, the rows are sorted,
 * stored in items and published as Loaded, or as Failed if there are none. Setting cart, reload,
 * refresh and retry all restart the load, and each restart cancels the previous job first.
 */
package app.valtetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ContentLinkType
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.renmebex.adapters.ValteTroProductsAdapter.Item
import app.filters.ArticleFilter
import app.pricing2.WebshopArticleSelection
import app.shoppinglist.ShoppingListManager
import app.user.CatalogManager
import app.user.CountryManager
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import ui.state.ProductsState

class RenmeBexProductsViewModel(
    private val productIds: LongArray,
    private val renmeBexManager: CatalogManager,
    private val countryManager: CountryManager,
    private val webshopArticleManager: WebshopArticleManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val shoppingListManager: ShoppingListManager,
    private val storeManager: StoreManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Every assignment reruns loadProducts, even one with an equal cart, so each row's in-cart
     * flag matches the latest cart.
     */
    var cart: WebshopCart? = null
        set(value) {
            field = value
            loadProducts()
        }

    /**
     * Maps a product id to its checked flag. It is read only while rows are built, so a change
     * shows in the rows after the next load.
     */
    private val checkedItems = LinkedHashMap<Long, Boolean>()

    /**
     * Holds the running collection so a new load can cancel it before starting, which keeps two
     * loads from writing results at once.
     */
    private var loadJob: Job? = null

    private var items = listOf<Item>()
        set(value) {
            field = value
            // Checked ids are kept only for articles still in the new list.
            checkedItems.keys.retainAll(value.mapNotNull { (it as? Item.Article)?.product?.id }.toSet())
        }

    /**
     * Read on the first article row and then reused by every later load.
     */
    private val defaultPrice by lazy { countryManager.getDefault2().price }

    private val mutableResult = MutableLiveData<ProductsState>()
    val result = mutableResult as LiveData<ProductsState>

    fun reload() {
        loadProducts()
    }

    /**
     * Publishes Loading without starting a load.
     */
    fun showLoading2() {
        mutableResult.value = ProductsState.Loading
        trackErrorHidden()
    }

    fun onResume() {
        trackScreenShown()
    }

    fun onItemClick(item: Item) {
        trackItemSelect(item)
    }

    fun onPause() {
        trackScreenHidden()
    }

    /**
     * Selecting and favoriting both store true, and unfavoriting or unselecting stores false, so
     * whichever call came last decides the flag.
     */
    fun selectItem(item: Item.Article) {
        checkedItems[item.product.id] = true
    }

    fun favoriteItem(item: Item.Article) {
        checkedItems[item.product.id] = true
    }

    fun unfavoriteItem(item: Item.Article) {
        checkedItems[item.product.id] = false
    }

    fun unselectItem(item: Item.Article) {
        checkedItems[item.product.id] = false
    }

    fun refresh() {
        loadProducts()
    }

    fun retry() {
        loadProducts()
    }

    private fun loadProducts() {
        val articles = mutableListOf<Item>()
        var failed = false
        loadJob?.cancel()
        // With merge, results arrive in the order the per-id flows emit, not in productIds order,
        // which is why the rows are sorted at completion.
        loadJob = productIds.map { id ->
            renmeBexManager.getProduct(id)
        }.merge()
            .catch {
                // This flag stops onCompletion from replacing the Failed state with partial rows.
                failed = true
                mutableResult.value = ProductsState.Failed(R.string.General_Error_Unknown_Body)
                trackErrorShown()
            }
            .onEach {
                // A failed Result adds no row, so one bad id only shortens the list.
                it.onSuccess { product ->
                    when (product) {
                        is RenmeBexProduct.Article -> {
                            // If the webshop has no article for the variant, this product gets no
                            // row.
                            val article = webshopArticleManager.getArticle(
                                product.shopVariantId
                            ) ?: return@onEach

                            // Passes a one-element list holding this product's bundle id.
                            article.reduceBundles(listOf(product.shopBundleId))

                            val selectedArticle = WebshopArticleSelection(
                                article, false, storeManager.isDepot(), defaultPrice, readCataloguesFeature()
                            )
                            val shoppingListArticle = shoppingListManager
                                .getItem(product.shopBundleId)

                            // An id missing from checkedItems reads as unchecked, because null ==
                            // true is false.
                            articles += Item.Article(
                                product,
                                selectedArticle,
                                shoppingListArticle,
                                userTypeMatcher.isShoppingListVisible(),
                                userTypeMatcher.isBasketAvailable(),
                                shoppingListArticle != null,
                                cart?.hasBundle(product.shopBundleId) == true,
                                storeManager.isDepot(),
                                checkedItems[product.id] == true
                            )
                        }
                        is RenmeBexProduct.ProductLink -> {
                            articles += Item.ProductLink(product, product.photos?.firstOrNull())
                        }
                        // Info texts have no row in this list.
                        is RenmeBexProduct.InfoText -> Unit
                    }
                }
            }
            .onCompletion { cause ->
                if (failed || cause is CancellationException) return@onCompletion
                // This runs only after a load that neither failed nor was cancelled. For example,
                // ids 7 and 3 collected in that order become rows 3 and 7.
                articles.sortBy {
                    when (it) {
                        is Item.Article -> it.product.id
                        is Item.ProductLink -> it.product.id
                    }
                }
                // The items setter also drops checked flags for ids that are no longer in the
                // list.
                items = articles

                // The list is empty when every result failed, had no webshop article or was an
                // info text. That case is shown as an error.
                if (articles.isEmpty()) {
                    mutableResult.value = ProductsState.Failed(R.string.General_Error_Unknown_Body)
                    trackErrorShown()
                } else {
                    mutableResult.value = ProductsState.Loaded(articles)
                }
            }
            .launchIn(this)
    }

    /**
     * Built again for each article row, not cached like defaultPrice.
     */
    private fun readCataloguesFeature() = ArticleFilter.getSearchFilters(
        countryManager,
        Feature.Catalogues,
        false
    )

    private fun trackErrorShown() {
        trackingClient.trackViewAction("promotions-valteTro-single-multiProductHotspot-error-show")
    }

    private fun trackScreenShown() {
        trackingClient.trackViewAppear("promotions-valteTro-single-multiProductHotspot")
    }

    private fun trackScreenHidden() {
        trackingClient.trackViewDisappear("promotions-valteTro-single-multiProductHotspot")
    }

    private fun trackErrorHidden() {
        trackingClient.trackViewAction("promotions-valteTro-single-multiProductHotspot-error-hide-auto")
    }

    private fun trackItemSelect(item: Item) {
        trackingClient.trackViewAction("promotions-valteTro-single-multiProductHotspot-item-select")
        val linkType = when (item) {
            is Item.Article -> ContentLinkType.ARTICLE
            is Item.ProductLink -> ContentLinkType.EXTERNAL_LINK
            else -> throw IllegalArgumentException("Unknown item type: $item")
        }
        // The index is the item's position in the last published list. indexOf gives -1 when no
        // equal item is in that list.
        trackingClient.trackEvent(
            "Promotions.ValteTro.MultiProductHotspot.Item.Select",
            EventParams("index", items.indexOf(item)),
            EventParams("type", linkType.rawValue)
        )
    }
}
