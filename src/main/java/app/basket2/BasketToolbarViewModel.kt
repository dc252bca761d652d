/*
 * Drives the basket icon in the toolbar: it works out whether the basket is visible and available,
 * loads a cart count for each business address, and builds the cart URI and access token that the
 * UI opens. Results leave only through the public relays, so the view layer must subscribe to
 * them. It must also push state in through setCustomerSelected and setCartId before onIconClick
 * and openBasket rely on it. onIconClick either opens the basket directly or asks the UI for the
 * address sheet via basketRefreshedSubject. The sheet then calls openAddressSelection,
 * onAddressItemSelected, persistCurrentAddress and onSheetDismissed, which share currentAddress
 * and trackingValue.
 */
package app.basket2

import androidx.lifecycle.viewModelScope
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.domain.models.basket.BasketAddress
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import app.storage.BasketPreferences
import app.storage.DebugPreferences
import app.companion.UserTypeMatcher
import app.base.BaseViewModel
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.extensions.logErrorForClass
import app.extensions.logErrorForObject
import app.logging.Logger
import app.user.AddressManager
import app.user.BasketManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.user.CountryManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.Pair
import com.jakewharton.rxrelay2.PublishRelay
import com.pelratro.app.companion.data.api.IdamRealm
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

/**
 * ViewModel für die Basket-Toolbar (Warenkorb-Icon).
 *
 * Verwaltet:
 * - Basket-Sichtbarkeit und Verfügbarkeit
 * - Adressauswahl für Warenkorb
 * - Warenkorb-Aktionen und Navigation
 * - Basket-Daten und Tracking
 */
class BasketToolbarViewModel(
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val countryManager: CountryManager,
    private val debugPreferences: DebugPreferences,
    private val trackingClient: AnalyticsTracker,
    private val addressManager: AddressManager,
    private val basketManager: BasketManager,
    private val basketPreferences: BasketPreferences
) : BaseViewModel() {

    // Event-Subjects für UI-Kommunikation
    val cartSubject: PublishRelay<WebshopCart> = PublishRelay.create()
    /**
     * Emitted by openBasket when no customer is selected, so the UI opens the basket without a
     * token or cart URI.
     */
    val basketOpenedSubject: PublishRelay<Unit> = PublishRelay.create()
    val visibleSubject: PublishRelay<Boolean> = PublishRelay.create()
    val availableSubject: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * First is the access token, or an empty string when it is null; second is the cart URI built
     * in openBasketWithAccessToken.
     */
    val storeAndAddressSubject: PublishRelay<Pair<String, String>> = PublishRelay.create()
    /**
     * Holds only addresses whose cart lookup returned a cart; addresses with a null cart are
     * dropped.
     */
    val basketAddressesSubject: PublishRelay<List<BasketAddress>> = PublishRelay.create()
    /**
     * Emitted by onIconClick whenever it does not open the basket itself: no current address,
     * several addresses without a selected customer, or the first visit with several addresses.
     */
    val basketRefreshedSubject: PublishRelay<Unit> = PublishRelay.create()

    // Interner State
    private var customerSelected = false
    /**
     * Read again at init and in openAddressSelection, replaced in onAddressItemSelected and
     * written back in persistCurrentAddress; the reads run in coroutines, so the value can lag
     * briefly behind the stored one.
     */
    var currentAddress: Address? = null
    /**
     * Used only by trackBasketOpened; while null, no cart view action is tracked.
     */
    private var cartId: String? = null
    /**
     * Set by onAddressItemSelected, reset to "same" by openAddressSelection and sent as a view
     * action by persistCurrentAddress.
     */
    private var trackingValue = "webshopBasket-selectAddress-open-same"

    init {
        launch {
            currentAddress = basketManager.getCurrentAddress()
        }
    }

    // region Tracking
    private fun trackBasketOpened() {
        cartId?.let { trackingClient.trackViewAction(it) }
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "webshopBasket")
        )
    }
    // endregion

    /**
     * Öffnet den Basket mit ggf. ausgewählter Adresse.
     * Holt dafür ein Realm-Token, falls ein Customer ausgewählt ist.
     */
    fun openBasket(addressId: String?) {
        // Without a selected customer, no token is fetched and the UI is told to open the basket
        // itself.
        if (!customerSelected) {
            basketOpenedSubject.accept(Unit)
            return
        }

        val config = countryManager.getBasket2()
        // The debug flag picks the production or pp entry; a missing config or entity leads to an
        // empty URL, which is still passed on.
        val entity = if (debugPreferences.isUseProduction) {
            config?.production
        } else {
            config?.pp
        }
        val url = entity?.cartUrl ?: ""
        // The same flag selects the IDAM entity whose realmId is used to request the customer
        // token.
        val idamEntity = countryManager.getDefault2().idamNativeAppSSO.getEntity(
            debugPreferences.isUseProduction
        )

        launch {
            // On failure the error is only logged and nothing is emitted, so the UI gets no answer
            // for this click.
            userManagerCompanion.retrieveIdamCustomerAccessTokenResult(idamEntity.realmId).fold(
                onSuccess = { token ->
                    openBasketWithAccessToken(addressId, url, token)
                },
                onFailure = { exception ->
                    exception.logErrorForClass(BasketToolbarViewModel::class.java)
                }
            )
        }
    }

    /**
     * Lädt Basket-Daten für eine spezifische Adresse.
     */
    private suspend fun loadBasketAddressInfoAsync(
        accessToken: String,
        customerWrapper: CustomerUi,
        address: Address,
        currentAddress: Address?
    ): Deferred<BasketAddress?> = async {
        // Yields null when no cart comes back. The current flag compares only addressId, not the
        // whole Address. For example, ids "A1" and "A1" are flagged current.
        basketManager.getWebshopCart(
            customerWrapper,
            accessToken,
            address.addressId,
            address.storeNumber ?: ""
        )?.let { cart ->
            BasketAddress(
                address.addressId ?: "",
                address,
                cart.articleCount,
                address.addressId == currentAddress?.addressId
            )
        }
    }

    /**
     * Generiert die Warenkorb-URI mit Authentifizierungs-Token.
     */
    private fun openBasketWithAccessToken(addressId: String?, url: String?, token: String?) {
        launch {
            val storeSelectionSet = storeManager.isStoreSelectionSet()
            val storeId = storeManager.getEffectiveStoreId().toString()
            // Without a store selection the pair is ("setStoreId", effective store id); with one
            // it is ("setAddressId", the given id, or else the selected customer's depot id). For
            // example, a given id "A1" gives ("setAddressId", "A1").
            val pair = if (!storeSelectionSet) {
                Pair("setStoreId", storeId)
            } else {
                val addressIdOrFirst = addressId ?: run {
                    val selectedCustomer = userManagerCompanion.getSelectedCustomer()
                    storeManager.getDepotId(selectedCustomer)
                }
                Pair("setAddressId", addressIdOrFirst)
            }

            val uri = basketManager.getCartUri(url.orEmpty(), pair.first, pair.second)
            storeAndAddressSubject.accept(Pair(token ?: "", uri))
        }
    }

    // region Daten laden
    /**
     * Lädt Daten für alle Geschäftsadressen des aktuellen Users.
     */
    fun getBasketData() {
        launch {
            // A failure is only logged; the flow then ends and no address list is emitted.
            userManagerCompanion.getSelectedCustomerAsFlow().catch {
                Logger.forClass(BasketToolbarViewModel::class.java)
                    .log("Customer is not selected. Can not load carts")
            }.collect { customerWrapper ->
                val addresses = addressManager.getBusinessAddresses(customerWrapper)
                val currentAddress = basketManager.getCurrentAddressAsync(customerWrapper)
                val tokenResult = userManagerCompanion.retrieveIdamCustomerAccessToken(
                    IdamRealm.BETTY,
                    customerWrapper,
                    false,
                    true
                )
                // A failed token skips only this customer emission; collection carries on with the
                // next one.
                if (!tokenResult.isSuccess) return@collect
                val accessToken = tokenResult.getOrNull() as String

                // Every address is loaded concurrently and awaitAll waits for all of them; if one
                // load throws, awaitAll throws as well and no list is emitted.
                val basketAddresses = addresses.map { address ->
                    loadBasketAddressInfoAsync(
                        accessToken,
                        customerWrapper,
                        address,
                        currentAddress
                    )
                }.awaitAll().filterNotNull()
                basketAddressesSubject.accept(basketAddresses)
            }
        }
    }

    fun isStoreSelectionSet(): Boolean = storeManager.isStoreSelectionSet()

    /**
     * Lädt die Warenkörbe für alle Adressen.
     */
    fun loadBaskets() {
        launch {
            // Each refreshed cart is forwarded to cartSubject on the io scheduler; errors are only
            // logged.
            val refreshDisposable = basketManager.refresh().subscribeOn(Schedulers.io()).subscribe({ cart ->
                cartSubject.accept(cart)
            }, { error ->
                error.logErrorForObject(this, "refresh")
            })
            refreshDisposable.addTo(disposables)

            // Results of the non-current refresh are ignored and only errors are logged; both
            // subscriptions join the shared disposables.
            val refreshNonCurrentDisposable = basketManager.refreshNonCurrentBaskets().subscribeOn(Schedulers.io()).subscribe({
            }, { error ->
                error.logErrorForObject(this, "refresh")
            })
            refreshNonCurrentDisposable.addTo(disposables)
        }
    }

    /**
     * Aktualisiert die Verfügbarkeit des Baskets.
     */
    fun refreshBasketIsAvailable() {
        viewModelScope.launch {
            // True only if the customer is logged in, the user type allows the basket and a store
            // selection exists.
            availableSubject.accept(
                userManagerCompanion.isCustomerLoggedIn() && userTypeMatcher.isBasketAvailable() && storeManager.isStoreSelectionSet()
            )
        }
    }

    /**
     * Aktualisiert die Sichtbarkeit des Baskets.
     */
    fun refreshBasketIsVisible() {
        launch {
            val value = userTypeMatcher.isBasketVisible()
            // A visible basket starts loading the address data; getBasketData launches its own
            // coroutine, so the visibility emission does not wait for it.
            if (value) {
                getBasketData()
            }
            visibleSubject.accept(value)
        }
    }
    // endregion

    // region User-Aktionen
    /**
     * Wird gerufen wenn eine Adresse im Bottom-Sheet ausgewählt wurde.
     */
    fun onAddressItemSelected(basketAddress: BasketAddress) {
        // Compares the whole Address objects against the address held before this selection, which
        // decides between "same" and "other" tracking.
        trackingValue = if (currentAddress == basketAddress.address) {
            "webshopBasket-selectAddress-open-same"
        } else {
            "webshopBasket-selectAddress-open-other"
        }
        trackingClient.trackViewAction("webshopBasket-selectAddress-item")
        currentAddress = basketAddress.address
    }

    /**
     * Wird gerufen wenn das Bottom-Sheet geschlossen wurde.
     */
    fun onSheetDismissed(onDismissed: Boolean) {
        // The disappear event is always tracked, while Feature.Close is tracked only when
        // onDismissed is false.
        trackingClient.trackViewDisappear("webshopBasket-selectAddress")
        if (onDismissed) return
        trackingClient.trackEvent(
            "Feature.Close",
            EventParams("name", "webshopBasket")
        )
    }

    /**
     * Wird beim Klick auf das Warenkorb-Icon ausgeführt.
     */
    fun onIconClick(customerSelected: Boolean) {
        // The parameter shadows the field: this method branches on the argument, while openBasket
        // reads the field set through setCustomerSelected.
        launch {
            // Tracked on every click, before any branch is chosen.
            trackBasketOpened()

            val customer = userManagerCompanion.getSelectedCustomer()
            val address = addressManager.getCurrentAddress(customer)

            // Keine Adresse ausgewählt
            if (address == null) {
                basketRefreshedSubject.accept(Unit)
                return@launch
            }

            val businessAddresses = addressManager.getBusinessAddresses(customer)

            // Höchstens eine Adresse - öffne Basket direkt
            if (businessAddresses.size <= 1) {
                // With zero or one business address the current address opens directly; a null
                // addressId leaves the click without effect.
                address.addressId?.let { openBasket(it) }
                return@launch
            }

            // Mehr als eine Adresse aber Customer nicht ausgewählt
            if (!customerSelected) {
                basketRefreshedSubject.accept(Unit)
                return@launch
            }

            // Erster Besuch mit mehreren Adressen - zeige SelectAddress nur einmal
            if (!basketPreferences.isBasketSelectionShown) {
                basketRefreshedSubject.accept(Unit)
                // The flag is set after signalling, so the forced selection appears once; later
                // clicks with several addresses open the basket directly.
                basketPreferences.isBasketSelectionShown = true
                return@launch
            }

            // Customer ausgewählt und bereits SelectAddress gezeigt - öffne Basket direkt
            address.addressId?.let { openBasket(it) }
        }
    }
    // endregion

    // region Adressauswahl
    /**
     * Trackt das Öffnen des Bottom-Sheets für die Adressauswahl und liest die aktuelle Adresse neu,
     * die sich seit dem letzten Öffnen (z. B. über die Store-Leiste) geändert haben kann.
     */
    fun openAddressSelection() {
        trackingClient.trackViewAppear("webshopBasket-selectAddress")
        // Each opening starts from "same" until an item in the sheet is picked.
        trackingValue = "webshopBasket-selectAddress-open-same"
        launch { currentAddress = basketManager.getCurrentAddress() }
    }

    /**
     * Speichert die aktuell ausgewählte Adresse.
     */
    fun persistCurrentAddress() {
        launch {
            // Store preferences are cleared before the null check, so they are cleared even when
            // no address is selected. The selection is confirmed again at once (as the store
            // selector does), so the basket still counts as available and opens by address.
            storeManager.clearStorePreferences()
            storeManager.setStoreInitialized()
            // Sends whatever trackingValue the last sheet opening or item selection left.
            trackingClient.trackViewAction(getTrackingValue())

            val address = currentAddress ?: return@launch
            // A null customer id is passed as an empty string.
            storeManager.setDeliveryDepot(address, userManagerCompanion.getCustomerId().orEmpty())

            // The address is selected for the customer only after the delivery depot has been
            // stored.
            addressManager.selectAddress(userManagerCompanion.getSelectedCustomer(), address)
        }
    }
    // endregion

    // Setter für einfache Zustandsverwaltung
    fun setCustomerSelected(selected: Boolean) {
        // Read by openBasket to choose between token flow and basketOpenedSubject.
        customerSelected = selected
    }

    fun setCartId(id: String?) {
        // Only consumed by trackBasketOpened.
        cartId = id
    }

    /**
     * Read by persistCurrentAddress for its view action.
     */
    fun getTrackingValue(): String = trackingValue
}
