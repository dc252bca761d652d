/*
 * Runs a product detail screen: it loads one webshop article by the id in the screen arguments,
 * wraps it in a WebshopArticleController and hands that, along with loading state and errors, to
 * the view through Rx relays. Whether each action button shows is kept in plain Boolean fields,
 * mirrored into LiveData, and MediatorLiveData combine those fields into flags such as any button
 * or both buttons visible. Basket, VelraLix-basket and shopping-list lookups and updates run in
 * coroutines started with launch; the Rx calls inside them subscribe on the io scheduler and are
 * added to disposables, and results come back only through the relays. refreshBasketAvailable
 * needs to finish before loadProductById or isBundleInCart get their results, since both read
 * isBasketAvailable at that point.
 */
package gallery

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.extensions.logErrorForObject
import app.extensions.orFalse
import app.filters.ArticleFilter
import app.pricing2.WebshopArticleController
import app.shoppinglist.ShoppingListManager
import app.tracking.ArticleTracker
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.assortment.tracking.ArticleInteraction
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.product.NutritionalInformationAdapter
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.NutritionalInformation
import com.pelratro.app.companion.utils.data.Per100g
import com.pelratro.app.companion.utils.data.QuantityBundle
import de.metro.alex.customer.priterix.makro.R
import io.realm.RealmList
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import kotlin.reflect.KProperty1
import io.reactivex.rxkotlin.addTo

/**
 * Every relay is a PublishRelay, so a subscriber that attaches late misses values already emitted,
 * while the LiveData fields keep their last value for new observers.
 */
class ProductViewModel(
    private val productArgs: ProductArgs,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val basketManager: BasketManager,
    private val webshopArticleManager: WebshopArticleManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val shoppingListManager: ShoppingListManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * These four flags are what the mediators below read; the MutableLiveData sources only trigger
     * a recomputation, and the mediators ignore the values those sources carry.
     */
    private var basketButtonShown = false
    private var shoppingListAllowed = false
    private var shoppingListButtonShown = false
    private var collectButtonShown = false
    /**
     * Holds the cart most recently received by isBundleInCart, and is written only while the
     * basket is available.
     */
    private var webshopCart: WebshopCart? = null

    /**
     * Written from a coroutine in refreshBasketAvailable and false until then, so the basket
     * button stays hidden and isBundleInCart emits nothing before that call completes.
     */
    var isBasketAvailable: Boolean = false

    val isLoading: RelaySubject<Boolean> = RelaySubject.create()
    val articleController: RelaySubject<WebshopArticleController> = RelaySubject.create()
    /**
     * Carries the bundle, whether the refreshed cart holds it, and its quantity as an Int, which
     * is 0 when the cart reports none.
     */
    val bundleInCart: RelaySubject<Triple<CompanionBundle, Boolean, Int>> = RelaySubject.create()
    val bundleQuantityInBasket: RelaySubject<Pair<CompanionBundle, Float?>> = RelaySubject.create()
    val addedToBasket: RelaySubject<QuantityBundle> = RelaySubject.create()
    val addToBasketError: RelaySubject<Throwable> = RelaySubject.create()
    // true while a basket change is on its way to the webshop
    val basketUpdateInProgress: RelaySubject<Boolean> = RelaySubject.create()
    /**
     * Carries the bundle and whether the cart from getForCurrentStore holds it.
     */
    val bundleInCalnoNex: RelaySubject<Pair<CompanionBundle, Boolean>> = RelaySubject.create()
    val bundleQuantityInCalnoNex: RelaySubject<Pair<CompanionBundle, Float?>> = RelaySubject.create()
    val addedToCalnoNex: RelaySubject<QuantityBundle> = RelaySubject.create()
    val addToCalnoNexError: RelaySubject<Throwable> = RelaySubject.create()
    val bundleInShoppingList: RelaySubject<Triple<CompanionBundle, Boolean, Int>> = RelaySubject.create()
    /**
     * The Int is the shopping-list count, 0 when no item exists for the bundle.
     */
    val bundleQuantityInShoppingList: RelaySubject<Pair<CompanionBundle, Int>> = RelaySubject.create()
    val addedToShoppingList: RelaySubject<QuantityBundle> = RelaySubject.create()
    val loadProductError: RelaySubject<Throwable> = RelaySubject.create()
    /**
     * loadInformation emits a list here only after it has sent true on hasInformation.
     */
    val information: RelaySubject<List<Information>> = RelaySubject.create()
    val hasInformation: RelaySubject<Boolean> = RelaySubject.create()

    private val basketButtonState = MutableLiveData<Boolean>()
    private val shoppingListAllowedState = MutableLiveData<Boolean>()
    private val shoppingListButtonState = MutableLiveData<Boolean>()
    private val collectButtonState = MutableLiveData<Boolean>()

    // true while at least one of the action buttons is shown
    private val _anyButtonVisible = MediatorLiveData<Boolean>().apply {
        // Each of the three sources recomputes from all three fields, so the last update wins; for
        // example basket shown with the other two hidden gives true, and all three hidden gives
        // false.
        addSource(shoppingListButtonState) {
            value = shoppingListButtonShown || basketButtonShown || collectButtonShown
        }
        addSource(basketButtonState) {
            value = shoppingListButtonShown || basketButtonShown || collectButtonShown
        }
        addSource(collectButtonState) {
            value = shoppingListButtonShown || basketButtonShown || collectButtonShown
        }
    }
    val anyButtonVisible: LiveData<Boolean> = _anyButtonVisible

    /**
     * Looks only at the shopping-list and basket flags, so the collect button has no effect here;
     * both shown gives true.
     */
    private val _bothButtonsVisible = MediatorLiveData<Boolean>().apply {
        addSource(shoppingListButtonState) { value = shoppingListButtonShown && basketButtonShown }
        addSource(basketButtonState) { value = shoppingListButtonShown && basketButtonShown }
    }
    val bothButtonsVisible: LiveData<Boolean> = _bothButtonsVisible

    /**
     * True when the shopping-list button is shown and the basket button is hidden, whatever the
     * collect flag is.
     */
    private val _onlyShoppingListButtonVisible = MediatorLiveData<Boolean>().apply {
        addSource(shoppingListButtonState) { value = shoppingListButtonShown && !basketButtonShown }
        addSource(basketButtonState) { value = shoppingListButtonShown && !basketButtonShown }
    }
    val onlyShoppingListButtonVisible: LiveData<Boolean> = _onlyShoppingListButtonVisible

    private val _basketButtonVisible = MutableLiveData<Boolean>()
    val basketButtonVisible: LiveData<Boolean> = _basketButtonVisible

    private val _collectButtonVisible = MutableLiveData<Boolean>()
    val collectButtonVisible: LiveData<Boolean> = _collectButtonVisible

    // emitted when the screen was opened without a product id
    private val _productMissing = MutableLiveData<Event<Unit>>()
    val productMissing: LiveData<Event<Unit>> = _productMissing

    /**
     * Read once when the view model is built and passed to every controller created in
     * loadProductById.
     */
    val price: ConfigurationModel.Default.Price = countryManager.getDefault2().price

    /**
     * This flag turns off the basket in canUseBasket, hides the shopping-list button, shows the
     * collect button and makes filterBundles apply a filter.
     */
    val isVelraLix: Boolean = productArgs.feature == Feature.MShopVelraLix

    /**
     * Built lazily on first use with the depot status at that moment, so a later change to isDepot
     * does not reach the filter types used by isDnrApplicable and the controller.
     */
    val searchFilters: ConfigurationModel.SearchFilters.Result by lazy {
        ArticleFilter.getSearchFilters(countryManager, productArgs.feature, storeManager.isDepot())
    }

    private val articleTracker: ArticleTracker by lazy { ArticleTracker }

    /**
     * The field is set before the LiveData so that mediator observers fired synchronously by
     * setValue read the new flag; setValue has to run on the main thread.
     */
    private fun updateBasketButton(shown: Boolean) {
        basketButtonShown = shown
        basketButtonState.value = shown
        _basketButtonVisible.value = shown
    }

    private fun updateCollectButton(shown: Boolean) {
        collectButtonShown = shown
        collectButtonState.value = shown
        _collectButtonVisible.value = shown
    }

    /**
     * The shopping-list flag has no public LiveData of its own, so the view sees it only through
     * the mediators.
     */
    private fun updateShoppingListButton(shown: Boolean) {
        shoppingListButtonShown = shown
        shoppingListButtonState.value = shown
    }

    private fun updateShoppingListAllowed(allowed: Boolean) {
        shoppingListAllowed = allowed
        shoppingListAllowedState.value = allowed
    }

    /**
     * Returns null when the bundle is null; otherwise the bundle works out the fulfillments for
     * the given net-price flag and types.
     */
    private fun getFulfillments(
        bundle: CompanionBundle?,
        isNetPrimaryPrice: Boolean,
        types: List<String>
    ): List<Fulfillment>? = bundle?.getFulfillmentsWithBulkDiscounts(isNetPrimaryPrice, types)

    /**
     * Only the first fulfillment is asked for a level; a null bundle or an empty list yields null,
     * and null filter types become an empty list.
     */
    private fun getHighestMatchingDnrLevel(
        newQuantity: Int,
        bundle: CompanionBundle?,
        isNetPrimaryPrice: Boolean
    ): DnrLevel? {
        val list = getFulfillments(bundle, isNetPrimaryPrice, searchFilters.fulfillmentType.orEmpty())
        if (list.isNullOrEmpty()) {
            return null
        }
        return list[0].getHighestMatchingDnrLevel(newQuantity)
    }

    private fun canUseBasket(): Boolean = storeManager.isDepot() && !isVelraLix

    private fun shouldShowShoppingListButton(): Boolean {
        // This coroutine updates shoppingListAllowed later and independently, then updates the
        // button. The returned value does not wait for it and uses the last fetched permission.
        launch {
            updateShoppingListAllowed(userTypeMatcher.isShoppingListVisible())
            // Unlike the value returned by the enclosing function, this uses the permission just
            // fetched.
            updateShoppingListButton(!isVelraLix && shoppingListAllowed)
        }
        return !isVelraLix && shoppingListAllowed
    }

    /**
     * Builds one column (per 100 g, per serving or GDA) chosen by the property reference; only
     * entries whose chosen value is non-null give a row, with label and formatted value falling
     * back to empty strings. With two entries where one has a null perServing, the perServing
     * table has one row, and a null or all-null input gives null.
     */
    private fun buildNutritionalTable(
        nutritionalInformation: List<NutritionalInformation>?,
        per: KProperty1<NutritionalInformation, Per100g?>
    ): NutritionalInformationAdapter.NutritionalInformation? {
        if (nutritionalInformation == null) {
            return null
        }
        val rows = nutritionalInformation
            .filter { per(it) != null }
            .map { Pair(it.label ?: "", per(it)?.formatted() ?: "") }
        if (rows.isEmpty()) {
            return null
        }
        // Picks the title from the referenced property's name; any name other than the three
        // listed gets the per-100g title.
        val title = when (per.name) {
            "per100g" -> R.string.ArticleDetails_NutritionalInformation_Per100g
            "gda" -> R.string.ArticleDetails_NutritionalInformation_GDA
            "perServing" -> R.string.ArticleDetails_NutritionalInformation_PerServing
            else -> R.string.ArticleDetails_NutritionalInformation_Per100g
        }
        return NutritionalInformationAdapter.NutritionalInformation(title, rows)
    }

    /**
     * True only when the bundle is DNR for the configured fulfillment types and some DNR level
     * matches newQuantity, so a null bundle always gives false.
     */
    fun isDnrApplicable(newQuantity: Int, bundle: CompanionBundle?, controller: WebshopArticleController?): Boolean {
        return bundle?.isDnrForFulfillmentType(searchFilters.fulfillmentType) == true &&
                getHighestMatchingDnrLevel(newQuantity, bundle, controller?.isNetPrice.orFalse()) != null
    }

    /**
     * Does nothing for a null bundle or when canUseBasket is false; the cart is refreshed from the
     * network, and the result is dropped if isBasketAvailable is false when it arrives.
     */
    fun isBundleInCart(bundle: CompanionBundle?) {
        if (bundle == null) {
            return
        }
        if (!canUseBasket()) {
            return
        }
        launch {
            val disposable = basketManager.refresh()
                .subscribeOn(Schedulers.io())
                .subscribe({ cart ->
                    if (isBasketAvailable) {
                        val hasBundle = cart.hasBundle(bundle)
                        // Each refresh records which basket action is on offer: a change when the
                        // bundle is already in the cart, otherwise an add.
                        trackingClient.trackViewAction(
                            if (hasBundle) "articleDetails-changeInBasket" else "articleDetails-addToBasket"
                        )
                        webshopCart = cart
                        // The Float quantity is truncated by toInt, so 2.5 becomes 2, and a
                        // missing quantity becomes 0.
                        bundleInCart.accept(Triple(bundle, hasBundle, cart.getQuantity(bundle)?.toInt() ?: 0))
                    }
                }, { error ->
                    error.logErrorForObject(this@launch, "addToBasket")
                    // Refresh errors go to the same addToBasketError relay that addToBasket uses.
                    addToBasketError.accept(error)
                })
            // Kept in disposables so the subscription can be cleared together with the view
            // model's others.
            disposable.addTo(disposables)
        }
    }

    /**
     * Sends the open event with the tracking source first, then the view-appear call; trackClose
     * calls them in the opposite order.
     */
    fun trackOpen() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "articleDetails"),
            EventParams("source", productArgs.trackingSource)
        )
        trackingClient.trackViewAppear("articleDetails")
    }

    fun trackClose() {
        trackingClient.trackViewDisappear("articleDetails")
        trackingClient.trackEvent("Feature.Close", EventParams("name", "articleDetails"))
    }

    /**
     * Uses the same action names as onShoppingListQuantityChanged.
     */
    fun onShoppingListButtonClicked(isInShoppingList: Boolean) {
        if (isInShoppingList) {
            trackingClient.trackViewAction("articleDetails-changeInShoppingList")
        } else {
            trackingClient.trackViewAction("articleDetails-addToShoppingList")
        }
    }

    /**
     * Tracks the basket action the quantity picker opens for: a change when the bundle is already
     * in the basket, else an add.
     */
    fun setBasketQuantitySelected(isInBasket: Boolean) {
        if (isInBasket) {
            trackingClient.trackViewAction("articleDetails-changeInBasket")
        } else {
            trackingClient.trackViewAction("articleDetails-addToBasket")
        }
    }

    /**
     * The VelraLix list is tracked under click-collect action names.
     */
    fun setVelraLixQuantitySelected(isInVelraLixList: Boolean) {
        if (isInVelraLixList) {
            trackingClient.trackViewAction("articleDetails-changeInClickCollectList")
        } else {
            trackingClient.trackViewAction("articleDetails-addToClickCollectList")
        }
    }

    fun onShoppingListQuantityChanged(isInShoppingList: Boolean) {
        if (isInShoppingList) {
            trackingClient.trackViewAction("articleDetails-changeInShoppingList")
        } else {
            trackingClient.trackViewAction("articleDetails-addToShoppingList")
        }
    }

    /**
     * Always a cached load (forceRefresh false); a missing id is reported once through
     * productMissing instead of starting a load.
     */
    fun loadProduct(context: Context) {
        if (productArgs.id != null) {
            loadProductById(false, context)
        } else {
            _productMissing.value = Event(Unit)
        }
    }

    /**
     * Three cases: no item for the bundle adds a new one with newQuantity; an existing item with a
     * non-zero quantity gets its count overwritten and is added again; a quantity of 0 removes it.
     * For example, an existing count of 3 and a newQuantity of 0 removes the item. A bundle
     * without shopBundleId changes nothing and is not tracked.
     */
    fun addToShoppingList(article: WebshopArticle, quantityBundle: QuantityBundle) {
        launch {
            val shopBundleId = quantityBundle.bundle.shopBundleId ?: return@launch
            val existing = shoppingListManager.getItem(shopBundleId)
            if (existing == null) {
                val newArticle = ShoppingListArticle(
                    name = quantityBundle.bundle.description,
                    count = quantityBundle.newQuantity,
                    webshopArticle = article,
                    selectedBundleId = quantityBundle.bundle.shopBundleId
                )
                shoppingListManager.addItem(newArticle, "articleDetails-addToShoppingList")
            } else if (quantityBundle.newQuantity != 0) {
                existing.count = quantityBundle.newQuantity
                shoppingListManager.addItem(existing, "articleDetails-changeInShoppingList")
            } else {
                shoppingListManager.removeItem(existing, "articleDetails-changeInShoppingList")
            }
            articleTracker.track(ArticleInteraction.AddToShoppingList(), quantityBundle.bundle, productArgs.position)
        }
        // Emitted right away by the caller, without waiting for the coroutine above, and even when
        // the bundle has no shopBundleId.
        addedToShoppingList.accept(quantityBundle)
    }

    /**
     * Outside VelraLix mode the list comes back as given; in VelraLix mode a new filter is built
     * on every call from the current depot status.
     */
    fun filterBundles(bundles: List<CompanionBundle>): List<CompanionBundle> {
        if (isVelraLix) {
            val filter = ArticleFilter.create(countryManager, Feature.MShopVelraLix, storeManager.isDepot())
            return bundles.filter { filter.matchesBundle(it) }.toList()
        }
        return bundles
    }

    /**
     * Returns early with false only when nutritional data, info and brand are all null; otherwise
     * the list can still end up empty, for example with a blank brand, an empty info list and no
     * nutritional rows.
     */
    fun loadInformation(bundle: CompanionBundle, context: Context) {
        val filteredNutritionalInformation = bundle.nutritionalInformation
        val filteredInfo = bundle.info
        val brand = bundle.brand
        if (filteredNutritionalInformation == null && filteredInfo == null && brand == null) {
            hasInformation.accept(false)
            return
        }
        // listOfNotNull drops columns that have no rows, keeping the order per 100 g, per serving,
        // GDA.
        val tables = listOfNotNull(
            buildNutritionalTable(filteredNutritionalInformation, NutritionalInformation::per100g),
            buildNutritionalTable(filteredNutritionalInformation, NutritionalInformation::perServing),
            buildNutritionalTable(filteredNutritionalInformation, NutritionalInformation::gda)
        )
        // Each info entry's values are joined with ", ", so a value list of two strings becomes
        // one cell.
        val infoRows = filteredInfo?.map {
            NutritionalInformationAdapter.SimpleInformation(it.label ?: "", it.value?.joinToString(", ") ?: "")
        } ?: emptyList()
        // A blank brand gives no row.
        val brandRows = brand?.takeUnless { it.isBlank() }?.let {
            listOf(
                NutritionalInformationAdapter.SimpleInformation(
                    context.getString(R.string.ArticleDetails_NutritionalInformation_Brand),
                    it
                )
            )
        } ?: emptyList()
        // Info rows come first, then the brand, then the nutritional tables.
        val items: List<Information> = infoRows + brandRows + tables
        if (items.isEmpty()) {
            hasInformation.accept(false)
            return
        }
        hasInformation.accept(true)
        information.accept(items)
    }

    /**
     * Until a bundle's information is loaded (loadInformation), the info box shows the description
     * without tabs.
     */
    fun loadInfoBoxTabs(context: Context) {
        hasInformation.accept(false)
    }

    /**
     * Uses the current store's cart without forcing a refresh; errors are only logged, and no
     * relay reports them.
     */
    fun getQuantityOfBundleInCalnoNex(bundle: CompanionBundle?) {
        if (bundle == null) {
            return
        }
        launch {
            val disposable = basketManager.getForCurrentStore(false)
                .subscribeOn(Schedulers.io())
                .subscribe({ cart ->
                    bundleQuantityInCalnoNex.accept(Pair(bundle, cart.getQuantity(bundle)))
                }, { error ->
                    error.logErrorForObject(this@launch, "getQuantityOfBundleInBasket")
                })
            disposable.addTo(disposables)
        }
    }

    /**
     * Emits nothing when the bundle has no shopBundleId.
     */
    fun getQuantityOfBundleInShoppingList(bundle: CompanionBundle) {
        launch {
            val shopBundleId = bundle.shopBundleId ?: return@launch
            val item = shoppingListManager.getItem(shopBundleId)
            bundleQuantityInShoppingList.accept(Pair(bundle, item?.count ?: 0))
        }
    }

    /**
     * refresh is passed straight to getForCurrentStore; errors are only logged.
     */
    fun isBundleInCalnoNex(bundle: CompanionBundle, refresh: Boolean = false) {
        launch {
            val disposable = basketManager.getForCurrentStore(refresh)
                .subscribeOn(Schedulers.io())
                .subscribe({ cart ->
                    bundleInCalnoNex.accept(Pair(bundle, cart.hasBundle(bundle)))
                }, { error ->
                    error.logErrorForObject(this@launch, "isBundleInCalnoNex")
                })
            disposable.addTo(disposables)
        }
    }

    /**
     * Membership and count come from two separate calls to the manager.
     */
    fun isBundleInShoppingList(bundle: CompanionBundle) {
        launch {
            val shopBundleId = bundle.shopBundleId ?: return@launch
            val contains = shoppingListManager.containsBundle(shopBundleId)
            val item = shoppingListManager.getItem(shopBundleId)
            bundleInShoppingList.accept(Triple(bundle, contains, item?.count ?: 0))
        }
    }

    fun isWebshopEnabled(): Boolean = storeManager.isDepot()

    /**
     * Without an id the coroutine ends before isLoading is set, so no loading state or result is
     * emitted.
     */
    fun loadProductById(forceRefresh: Boolean, context: Context) {
        launch {
            val id = productArgs.id ?: return@launch
            isLoading.accept(true)
            // the last matching "assortment" filter is used
            val assortmentFilter = ArticleFilter.createQueryFilters(
                countryManager,
                productArgs.feature,
                storeManager.isDepot()
            ).lastOrNull { it.key == "assortment" }
            // Whether or not the article is refreshed, a missing assortment filter passes an empty
            // value to the manager.
            val result = if (forceRefresh) {
                // forceRefresh picks refresh over get; both take the same id and assortment value.
                webshopArticleManager.refresh(id, assortmentFilter?.value.orEmpty())
            } else {
                webshopArticleManager.get(id, assortmentFilter?.value.orEmpty())
            }
            result.onSuccess { article ->
                if (productArgs.bundleIdToShow != null) {
                    // When a bundle id is requested, the article's bundles are swapped for a new
                    // RealmList holding only the matching ones, which changes the article object
                    // itself; if nothing matches, the list is empty.
                    val bundles = RealmList<CompanionBundle?>()
                    bundles.addAll(
                        article.bundles?.filter { it?.shopBundleId == productArgs.bundleIdToShow } ?: emptyList()
                    )
                    article.bundles = bundles
                }
                val controller = WebshopArticleController(
                    context,
                    article,
                    productArgs.promotionSearch,
                    isWebshopEnabled(),
                    price,
                    searchFilters
                )
                // Loading is cleared before the controller is emitted.
                isLoading.accept(false)
                articleController.accept(controller)
                // The basket button needs four things: the controller has bundles,
                // isBasketAvailable, a depot store and not VelraLix.
                updateBasketButton(controller.bundles.isNotEmpty() && isBasketAvailable && canUseBasket())
                updateShoppingListButton(shouldShowShoppingListButton())
                // The collect button is shown exactly in VelraLix mode.
                updateCollectButton(isVelraLix)
            }.onFailure { error ->
                error.logErrorForObject(this@launch, "loadProductById")
                isLoading.accept(false)
                loadProductError.accept(error)
                // On failure all three buttons are hidden, whatever they showed before.
                updateBasketButton(false)
                updateShoppingListButton(false)
                updateCollectButton(false)
            }
        }
    }

    fun trackAction(name: String) {
        trackingClient.trackViewAction(name)
    }

    fun refreshBasketAvailable() {
        launch {
            // The caller is not made to wait; until this assignment runs, isBasketAvailable keeps
            // its previous value.
            isBasketAvailable = userTypeMatcher.isBasketAvailable()
        }
    }

    /**
     * basketUpdateInProgress goes true before the request, and doFinally sets it back to false
     * after success, error or disposal.
     */
    fun addToBasket(quantityBundle: QuantityBundle) {
        launch {
            basketUpdateInProgress.accept(true)
            val disposable = basketManager.addToBasket(quantityBundle, productArgs.trackingSource)
                .subscribeOn(Schedulers.io())
                .doFinally { basketUpdateInProgress.accept(false) }
                .subscribe({ cartId ->
                    addedToBasket.accept(quantityBundle)
                    // The cart id returned by the basket manager is passed into the AddToCart
                    // interaction.
                    articleTracker.track(
                        ArticleInteraction.AddToCart(cartId),
                        quantityBundle.bundle,
                        productArgs.position
                    )
                }, { error ->
                    error.logErrorForObject(this@launch, "addToBasket")
                    addToBasketError.accept(error)
                })
            disposable.addTo(disposables)
        }
    }

    /**
     * Unlike addToBasket, this sends no in-progress signal and does no article tracking.
     */
    fun addToCalnoNexBasket(quantityBundle: QuantityBundle) {
        launch {
            val disposable = basketManager.addToVelraLixBasket(quantityBundle)
                .subscribeOn(Schedulers.io())
                .subscribe({ _ ->
                    addedToCalnoNex.accept(quantityBundle)
                }, { error ->
                    error.logErrorForObject(this@launch, "addToBasket")
                    addToCalnoNexError.accept(error)
                })
            disposable.addTo(disposables)
        }
    }

    /**
     * Forces a cart refresh, unlike getQuantityOfBundleInCalnoNex, and passes the Float quantity
     * on without converting it, so it may be null.
     */
    fun getQuantityOfBundleInBasket(bundle: CompanionBundle?) {
        if (bundle == null) {
            return
        }
        launch {
            val disposable = basketManager.refresh()
                .subscribeOn(Schedulers.io())
                .subscribe({ cart ->
                    bundleQuantityInBasket.accept(Pair(bundle, cart.getQuantity(bundle)))
                }, { error ->
                    error.logErrorForObject(this@launch, "getQuantityOfBundleInBasket")
                })
            disposable.addTo(disposables)
        }
    }
}
