/*
 * Manages the selected customer's webshop basket. It reads carts from the webshop API, changes
 * article quantities, and keeps loaded carts in memory keyed by delivery address id. Cart changes
 * and `get` first obtain an IDAM access token, which fails unless a customer card is selected.
 * They then call getCartCall to learn the active cart id before making a second call on that id.
 * Carts loaded by `get` or `getWebshopCart` go into cartCache, which later reads return unless
 * forceRefresh is set. Token and customer lookups run inside the suspend functions, before the
 * returned Observable is subscribed.
 */
package app.user

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.analytics.ChangeType
import app.analytics.EventParams
import app.companion.BarcodeParser
import app.companion.BearerToken
import app.companion.toBearerHeader
import app.extensions.orFalse
import app.webshop2.WebshopApi
import com.google.gson.JsonObject
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.QuantityBundle
import io.reactivex.Observable

class BasketManager(
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
    private val webshopMarsService: WebshopApi,
    private val trackingClient: AnalyticsTracker,
    private val addressManager: AddressManager,
) {

    /**
     * Keys are delivery address ids. getForCurrentStore caches under null (the key hasArticle
     * reads), while refresh can cache under an empty string, so the two never share an entry.
     */
    private val cartCache = mutableMapOf<String?, WebshopCart>()

    private fun changeArticleInCart(
        accessToken: String?,
        customerId: String,
        storeId: String,
        bundle: CompanionBundle,
        quantity: Int,
        cardholder: String,
        deliveryAddressId: String?,
    ): Observable<String> {
        // Looks up the active cart first because the remove and update calls need its cart id.
        // Leading zeros are stripped from the cardholder, so "00123" is sent as "123".
        return webshopMarsService.getCartCall(
            bearerToken = accessToken.orEmpty().toBearerHeader(),
            customerId = customerId,
            storeId = storeId,
            cardholder = cardholder.trimStart('0'),
            deliveryAddressId = deliveryAddressId,
        ).flatMap { response ->
            val token = accessToken.orEmpty().toBearerHeader()
            // With no active cart the id becomes an empty string rather than failing here.
            val cartId = response.active?.cartId.orEmpty()

            // A new quantity of zero removes the bundle instead of setting its quantity to 0. Both
            // branches emit the cart id once the call completes.
            if (quantity == 0) {
                webshopMarsService.removeCartArticle(
                    bearerToken = token,
                    cartId = cartId,
                    customerId = customerId,
                    bundleId = bundle.shopBundleId.orEmpty(),
                    storeId = storeId,
                ).andThen(Observable.just(cartId))
            } else {
                // Weighted bundles send a total weight, e.g. a weight per piece of 0.25 and
                // quantity 4 sends 1.0. weightPerPiece must be non-null for weighted bundles,
                // because `!!` throws otherwise.
                val quantityFloat = if (bundle.isWeighted) {
                    bundle.weightPerPiece!!.value?.toFloat()?.times(quantity)
                } else {
                    quantity.toFloat()
                }

                val body = JsonObject().apply {
                    addProperty("quantity", quantityFloat)
                }

                webshopMarsService.updateCartArticleQuantity(
                    bearerToken = token,
                    cartId = cartId,
                    customerId = customerId,
                    bundleId = bundle.shopBundleId.orEmpty(),
                    storeId = storeId,
                    quantityBundle = body,
                ).andThen(Observable.just(cartId))
            }
        }
    }

    /**
     * The failure is returned as a Result, not thrown, so callers can turn it into
     * Observable.error.
     */
    private suspend fun retrieveIdamAccessToken(): Result<String> {
        if (!userManagerCompanion.isCustomerCardSelected()) {
            return Result.failure(Exception("You are not able to use this feature."))
        }

        val idamRealm = IdamRealm.BETTY

        return userManagerCompanion.retrieveIdamCustomerAccessTokenResult(idamRealm.id)
    }

    suspend fun addToBasket(
        quantityBundle: QuantityBundle,
        trackingSource: String,
    ): Observable<String> {
        // The non-local return inside getOrElse exits addToBasket with an error Observable, so no
        // cart call is made without a token.
        val accessToken = retrieveIdamAccessToken().getOrElse {
            return Observable.error(it)
        }

        val customerId = userManagerCompanion.getCustomerId().orEmpty()
        val storeId = storeManager.getEffectiveStoreId().toString()
        val bundle = quantityBundle.bundle
        val quantity = quantityBundle.newQuantity
        val cardholder = userManagerCompanion.getCardholder()
        val customer = userManagerCompanion.fetchSelectedCustomer()
        // A missing address becomes an empty string here, whereas addToVelraLixBasket passes null.
        val deliveryAddressId = addressManager.getCurrentAddress(customer)?.addressId ?: ""

        return changeArticleInCart(
            accessToken,
            customerId,
            storeId,
            bundle,
            quantity,
            cardholder,
            deliveryAddressId
        )
            .doOnNext {
                // Runs only when the cart change emits, so failed changes are not tracked.
                trackingClient.trackEvent(
                    eventName = "WebshopBasket.ChangeArticle",
                    EventParams("amount", quantityBundle.newQuantity.toString()),
                    EventParams(
                        "action",
                        when {
                            // This check comes first, so 0 to 0 counts as ADD. 3 to 0 is REMOVE,
                            // and 2 to 5 is CHANGE.
                            quantityBundle.oldQuantity == 0 -> ChangeType.ADD.rawValue
                            quantityBundle.newQuantity == 0 -> ChangeType.REMOVE.rawValue
                            else -> ChangeType.CHANGE.rawValue
                        }
                    ),
                    EventParams(
                        "weightedArticle",
                        quantityBundle.bundle.isWeighted.toString()
                    ),
                    EventParams("source", trackingSource),
                )
            }
    }

    /**
     * Same flow as addToBasket but with no delivery address and no tracking event.
     */
    suspend fun addToVelraLixBasket(
        quantityBundle: QuantityBundle,
    ): Observable<String> {
        val accessToken = retrieveIdamAccessToken().getOrElse {
            return Observable.error(it)
        }

        val customerId = userManagerCompanion.getCustomerId().orEmpty()
        val storeId = storeManager.getEffectiveStoreId().toString()
        val bundle = quantityBundle.bundle
        val quantity = quantityBundle.newQuantity
        val cardholder = userManagerCompanion.getCardholder()

        return changeArticleInCart(
            accessToken,
            customerId,
            storeId,
            bundle,
            quantity,
            cardholder,
            null
        )
    }

    suspend fun get(
        deliveryAddressId: String?,
        storeId: String,
        forceRefresh: Boolean,
    ): Observable<WebshopCart> {
        // A cached cart is returned before the token check, so it is served even when no card is
        // selected.
        val cartAlreadyLoaded = cartCache[deliveryAddressId]

        if (forceRefresh.not() && cartAlreadyLoaded != null) {
            return Observable.just(cartAlreadyLoaded)
        }

        val accessToken = retrieveIdamAccessToken().getOrElse {
            return Observable.error(it)
        }

        val customerId = userManagerCompanion.getCustomerId().orEmpty()
        val cardholder = userManagerCompanion.getCardholder()

        // The first call only finds the active cart id; the second loads the full cart by that id.
        // The cache is written only when a cart is emitted, so errors leave the old entry in
        // place.
        return webshopMarsService.getCartCall(
            bearerToken = accessToken.toBearerHeader(),
            customerId = customerId,
            storeId = storeId,
            cardholder = cardholder.trimStart('0'),
            deliveryAddressId = deliveryAddressId,
        ).flatMap { cart ->
            webshopMarsService.getCartByIdCall(
                bearerToken = accessToken.toBearerHeader(),
                cartId = cart.active?.cartId.orEmpty(),
                customerId = customerId,
                storeId = storeId,
            )
        }.doOnNext { cart ->
            cartCache[deliveryAddressId] = cart
        }
    }

    suspend fun getCartUri(cartUrl: String, queryKey: String, queryVal: String): String {
        // The customer id is appended twice under two keys, after the caller's own key/value pair.
        return Uri.parse(cartUrl).buildUpon()
            .appendQueryParameter(queryKey, queryVal)
            .appendQueryParameter("customerId", userManagerCompanion.getCustomerId())
            .appendQueryParameter("customerIdForBettyLogin", userManagerCompanion.getCustomerId())
            .build().toString()
    }

    suspend fun getForCurrentStore(forceRefresh: Boolean): Observable<WebshopCart> {
        // The result is cached under the null key.
        val storeId = storeManager.getStoredStoreId().toString()
        return get(null, storeId, forceRefresh)
    }

    suspend fun getCurrentAddress(): Address? {
        // Users who are not logged in with a business get no address.
        if (userManagerCompanion.isUserLoggedInAndHasBusiness().not()) {
            return null
        }

        val customer = userManagerCompanion.fetchSelectedCustomer()
        val addresses = addressManager.getCurrentAddress(customer)

        if (addresses != null) {
            return addresses
        }

        // The fallback applies only to depot stores. It picks the first business address whose
        // storeNumber parses to the effective store id, and a non-numeric storeNumber makes toInt
        // throw.
        if (storeManager.isDepot().not()) {
            return null
        }

        val storeNumber = storeManager.getEffectiveStoreId()

        return addressManager.getBusinessAddresses(customer)
            .firstOrNull { it.storeNumber?.toInt() == storeNumber }
    }

    /**
     * Same lookup as getCurrentAddress for a given customer, but without the login/business check.
     */
    suspend fun getCurrentAddressAsync(customer: CustomerUi): Address? {
        val businessAddresses = addressManager.getCurrentAddress(customer)

        if (businessAddresses != null) {
            return businessAddresses
        }

        if (storeManager.isDepot().not()) {
            return null
        }

        val storeNumber = storeManager.getEffectiveStoreId()

        return addressManager.getBusinessAddresses(customer)
            .firstOrNull { it.storeNumber?.toInt() == storeNumber }
    }

    /**
     * Uses ApiResult instead of Observables and shares cartCache with `get`. It returns null when
     * the customer has no selected card or either call is not an ApiResult.Success.
     */
    suspend fun getWebshopCart(
        customer: CustomerUi,
        token: String,
        deliveryAddressId: String?,
        storeId: String,
        forceRefresh: Boolean = false,
    ): WebshopCart? {
        val cartAlreadyLoaded = cartCache[deliveryAddressId]

        if (forceRefresh.not() && cartAlreadyLoaded != null) {
            return cartAlreadyLoaded
        }

        val defaultCard = customer.selectedCard ?: return null

        // Customer id and cardholder come from the selected card's barcode, not from
        // userManagerCompanion.
        val customerIdParam = BarcodeParser.toCompactCode(defaultCard.barcodeNumber)
        val cardholderParam = BarcodeParser.getCardHolderNumber(defaultCard.barcodeNumber)
        val tokenParam = BearerToken(token).getToken()
        val storeIdParam = storeId
        val deliveryAddressIdParam = deliveryAddressId

        val cartApiResponse = webshopMarsService.getCart(
            bearerToken = tokenParam,
            customerId = customerIdParam,
            storeId = storeIdParam,
            cardholder = cardholderParam.trimStart('0'),
            deliveryAddressId = deliveryAddressIdParam,
        ) as? ApiResult.Success

        val cartResponse = cartApiResponse?.body ?: return null
        val cartId = cartResponse.active?.cartId.orEmpty()

        val cart = webshopMarsService.getCartById(
            bearerToken = tokenParam,
            cartId = cartId,
            customerId = customerIdParam,
            storeId = storeIdParam
        ) as? ApiResult.Success

        val webshopCart = cart?.body ?: return null

        // Later `get` calls with the same address id return this cart unless forceRefresh is set.
        cartCache[deliveryAddressId] = webshopCart

        return webshopCart
    }

    /**
     * Returns false when nothing is cached under the null key.
     */
    fun hasArticle(bundleId: String): Boolean {
        // The current store's cart is cached under the null key (see getForCurrentStore)
        return cartCache[null]
            ?.articles
            ?.any { it.shopBundleId == bundleId }
            .orFalse()
    }

    suspend fun refresh(): Observable<WebshopCart> {
        // Without a current address both values become empty strings, so the forced reload uses
        // empty ids and caches under "".
        val deliveryAddressId = getCurrentAddress()?.addressId.orEmpty()
        val storeId = getCurrentAddress()?.storeNumber.orEmpty()
        return get(deliveryAddressId, storeId, forceRefresh = true)
    }

    /**
     * Force-reloads the cart of every business address except the current one, in parallel through
     * merge. It discards the carts and emits a single Unit once all complete. One failing reload
     * fails the whole result, and an empty address list emits Unit at once.
     */
    suspend fun refreshNonCurrentBaskets(): Observable<Unit> {
        val customer = userManagerCompanion.fetchSelectedCustomer()

        return addressManager.getBusinessAddresses(customer)
            .filter { it.addressId != addressManager.getCurrentAddress(customer)?.addressId }
            .map { it.addressId.orEmpty() to it.storeNumber.orEmpty() }
            .map { (addressId, storeNumber) ->
                get(
                    deliveryAddressId = addressId,
                    storeId = storeNumber,
                    forceRefresh = true
                )
            }.let { Observable.merge(it).ignoreElements().andThen(Observable.just(Unit)) }
    }
}
