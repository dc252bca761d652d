/*
 * Holds the add-to-basket flow for product lists and sends out analytics for it. The public entry
 * points build or update a QuantityBundle and pass it to the private suspend onAdd. That onAdd
 * runs only for FSD users with addresses. It tracks the action, sends the bundle to BasketManager,
 * and on success stores the bundle and reloads the cart. Two StateFlows, one holding the last
 * added bundle and one holding the last cart, feed the addResult and changeResult LiveData.
 * Together they also raise the added event. Analytics names come from the source screen first and
 * the feature second.
 */
package app.basket2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AddAction
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.extensions.logErrorForClass
import app.search.SearchViewModel
import app.user.BasketManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.QuantityBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

class AddToBasketViewModel(
    private val feature: Feature,
    private val source: String,
    private val trackingSource: String,
    private val userManagerCompanion: UserManagerCompanion,
    private val basketManager: BasketManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val trackingClient: AnalyticsTracker,
    private val storeManager: StoreManager,
) : BaseViewModel() {
    /**
     * The source-based flags are checked before these feature flags in every when below. For
     * example, source PROMOTIONS with feature Catalogues tracks as promotions.
     */
    private val isCatalogues: Boolean
        get() = feature == Feature.Catalogues

    private val isOrderLists: Boolean
        get() = feature == Feature.OrderLists

    private val isPromotions: Boolean
        get() = source == Screen.PROMOTIONS.rawValue

    private val isRankedPromotions: Boolean
        get() = source == Screen.RANKED_PROMOTIONS.rawValue

    /**
     * The isAvailable field below mirrors this LiveData so callers can read the latest value
     * without observing it. Both change only through setAvailable.
     */
    private val _availability = MutableLiveData<Boolean>()
    val availability: LiveData<Boolean> = _availability
    var isAvailable: Boolean = false
        private set

    /**
     * Stays null until an addToBasket call succeeds. As a StateFlow it does not emit again when it
     * is given a value equal to the current one.
     */
    private val _quantityBundleStream = MutableStateFlow<QuantityBundle?>(null)
    private val _addResultStream = MutableLiveData<Event<QuantityBundle>>()
    val addResult: LiveData<Event<QuantityBundle>> = _addResultStream

    private val _quantityChangeStream = MutableLiveData<Event<Triple<CompanionBundle, Float, Int>>>()
    val quantityChange: LiveData<Event<Triple<CompanionBundle, Float, Int>>> = _quantityChangeStream

    private val _basketEventStream = MutableLiveData<Event<WebshopCart>>()
    val basket: LiveData<Event<WebshopCart>> = _basketEventStream

    /**
     * Filled only by reloadBasket with triggerEvent false. A triggered reload goes to the basket
     * event instead and is left out of the added check.
     */
    private val _basketStream = MutableStateFlow<WebshopCart?>(null)
    private val _changeResultStream = MutableLiveData<Event<WebshopCart>>()
    val changeResult: LiveData<Event<WebshopCart>> = _changeResultStream

    private val _addedStream = MutableLiveData<Event<Unit>>()
    val added: LiveData<Event<Unit>> = _addedStream

    init {
        _quantityBundleStream
            .onEach { quantityBundle ->
                if (quantityBundle != null) {
                    _addResultStream.value = Event(quantityBundle)
                }
            }
            .launchIn(this)

        _basketStream
            .onEach { cart ->
                if (cart != null) {
                    _changeResultStream.value = Event(cart)
                }
            }
            .launchIn(this)

        // Pair the latest quantity change with the latest cart
        _quantityBundleStream
            .combine(_basketStream) { quantityBundle, cart -> Pair(quantityBundle, cart) }
            .filter {
                // Combine emits whenever either flow changes, so one added bundle can be checked
                // again against each later cart reload.
                val (quantityBundle, cart) = it

                // Both values stay null until the first successful add and the first untriggered
                // reload, so nothing fires before then.
                if (quantityBundle == null || cart == null) return@filter false

                // Three cases raise the added event. First, a zero old quantity whose bundle is
                // now in the cart. Second, a rise from a non-zero quantity when the bundle is
                // already in the cart, e.g. 1 to 2. Third, any drop, e.g. 3 to 2.
                val addedFirstItem = quantityBundle.oldQuantity == 0 && cart.hasBundle(quantityBundle.bundle)
                // With the same quantity on both sides, e.g. 1 to 1, none of the three cases hold
                // and no event is raised.
                val addedNthItem = quantityBundle.oldQuantity != 0 && quantityBundle.newQuantity > quantityBundle.oldQuantity && cart.hasBundle(quantityBundle.bundle)
                // A drop raises the event even if the bundle is no longer in the cart, e.g. 1 to
                // 0.
                val removedNthItem = quantityBundle.newQuantity < quantityBundle.oldQuantity

                return@filter addedFirstItem || addedNthItem || removedNthItem
            }
            .onEach {
                _addedStream.value = Event(Unit)
            }
            .launchIn(this)
    }

    /**
     * Any later action needs an FSD user with addresses. Otherwise the call does nothing: it
     * tracks nothing and changes nothing in the basket.
     */
    private suspend fun onAdd(quantityBundle: QuantityBundle) {
        if (userManagerCompanion.isFsdUserAndHasAddresses().not()) return

        val isFirstAdd = quantityBundle.oldQuantity == 0

        // Tracking happens before the basket call, so it is recorded even if the call later fails.
        // A change down to zero skips the add event.
        if (quantityBundle.newQuantity > 0) {
            trackAddToBasket(isFirstAdd, quantityBundle.position)
        }
        if (isFirstAdd) {
            trackSwipeActions()
        }

        launch {
            // The success callback has no observeOn. It stores the bundle first, and the reload
            // that follows then updates the cart flow, which drives the added check.
            val disposable = basketManager.addToBasket(quantityBundle, trackingSource)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        _quantityBundleStream.value = quantityBundle
                        reloadBasket(triggerEvent = false)
                    },
                    { logErrorForClass(it, SearchViewModel::class.java, "addOrChangeInBasket") },
                )
            // Adding the subscription to disposables ties its lifetime to this view model's
            // disposables.
            disposable.addTo(disposables)
        }
    }

    /**
     * The order of the branches matters. Ranked promotions must come before plain promotions, and
     * both come before the order-list and catalogue features.
     */
    private fun trackAddToBasket(isFirstAdd: Boolean, bundlePosition: Int) {
        val actionName: String

        when {
            isRankedPromotions -> {
                actionName = "promotions-rankedPromotions-item-addToBasket"
            }

            isPromotions -> {
                actionName = "promotions-search-item-addToBasket"
            }

            isOrderLists -> {
                actionName = "orderLists-list-item-addToBasket"
            }

            isCatalogues -> {
                actionName = "addToBasket"
            }

            else -> {
                actionName = "search-list-item-addToBasket"
            }
        }

        // The inList flag is the reverse of isFirstAdd. It is true whenever the old quantity was
        // not zero.
        trackAddEvent(
            actionName,
            AddAction.ADD_BASKET.rawValue,
            !isFirstAdd,
            bundlePosition,
        )
    }

    private fun trackQuantityChangeTap() {
        trackingClient.trackViewAction(
            when {
                isRankedPromotions -> "promotions-rankedPromotions-item-changeQuantity-tap"
                isPromotions -> "promotions-search-item-changeQuantity-tap"
                isOrderLists -> "orderLists-list-item-changeQuantity-tap"
                isCatalogues -> "promotions-valteTro-single-multiProductHotspot-item-changeQuantity-tap"
                else -> "search-list-item-changeQuantity-tap"
            },
        )
    }

    private fun trackAddEvent(
        actionName: String,
        action: String,
        inList: Boolean,
        bundlePosition: Int,
    ) {
        trackingClient.trackViewAction(actionName)
        trackingClient.trackEvent(
            eventName =
                when {
                    isRankedPromotions -> "Promotions.Ranked.Item.Action"
                    isPromotions -> "Promotions.Search.Item.Action"
                    isOrderLists -> "OrderLists.List.Item.Action"
                    isCatalogues -> "Promotions.ValteTro.MultiProductHotspot.Item.Action"
                    else -> "Search.List.Item.Action"
                },
            EventParams("action", action),
            EventParams("index", bundlePosition),
            EventParams("inList", inList),
        )
    }

    private fun trackSwipeActions() {
        val pageName = when {
            isRankedPromotions -> "promotions-rankedPromotions-item-swipeActions"
            isPromotions -> "promotions-search-item-swipeActions"
            isOrderLists -> "orderLists-list-item-swipeActions"
            isCatalogues -> "promotions-valteTro-single-multiProductHotspot-item-swipeActions"
            else -> "search-list-item-swipeActions"
        }
        trackingClient.trackViewAction(pageName)
    }

    /**
     * Uses the same branch order as the tracking helpers, so page names match their action names.
     */
    fun pageName(): String {
        return when {
            isRankedPromotions -> "promotions-rankedPromotions"
            isPromotions -> "promotions-search"
            isOrderLists -> "orderLists-list"
            isCatalogues -> "promotions-valteTro-single-multiProductHotspot"
            else -> "search"
        }
    }

    /**
     * Starts a fresh add with quantities 0 and 1 at the given position. The private onAdd
     * therefore treats it as a first add, e.g. it tracks swipe actions too.
     */
    fun onAdd(bundle: CompanionBundle, position: Int) {
        launch {
            onAdd(QuantityBundle(bundle, 0, 1, position))
        }
    }

    fun onBasketItemQuantityChanged(quantityBundle: QuantityBundle, position: Int) {
        launch {
            // This sets the position on the caller's bundle object itself before delegating.
            quantityBundle.position = position
            onAdd(quantityBundle)
        }
    }

    /**
     * Unlike reloadBasket, this refresh has no user or depot check. A bundle missing from the cart
     * is reported with quantity 0f.
     */
    fun onBasketItemQuantityChange(bundle: CompanionBundle, position: Int) {
        trackQuantityChangeTap()
        refreshBasketAvailability()

        launch {
            val disposable = basketManager.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cart ->
                        _quantityChangeStream.value = Event(Triple(bundle, cart.getQuantity(bundle) ?: 0f, position))
                    },
                    { logErrorForClass(it, javaClass, "getQuantityOfBundleInBasket") },
                )
            disposable.addTo(disposables)
        }
    }

    /**
     * The result arrives asynchronously through setAvailable. Until then, isAvailable keeps its
     * previous value, which starts as false.
     */
    fun refreshBasketAvailability() {
        viewModelScope.launch {
            val isAvailable = userTypeMatcher.isBasketAvailable()
            setAvailable(isAvailable)
        }
    }

    /**
     * Updates the field and the LiveData together so the two never differ.
     */
    fun setAvailable(isAvailable: Boolean) {
        this.isAvailable = isAvailable
        _availability.value = isAvailable
    }

    /**
     * Does nothing unless the user is an FSD user with addresses and the store is a depot. When
     * triggerEvent is true, the cart goes only to the basket event.
     */
    fun reloadBasket(triggerEvent: Boolean = false) {
        launch {
            val isAvailable = userManagerCompanion.isFsdUserAndHasAddresses()
            if (isAvailable.not() || storeManager.isDepot().not()) return@launch

            val disposable = basketManager.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { cart ->
                        if (triggerEvent) _basketEventStream.value = Event(cart)
                        else _basketStream.value = cart
                    },
                    { logErrorForClass(it, javaClass, "reload basket") },
                )
            disposable.addTo(disposables)
        }
    }
}
