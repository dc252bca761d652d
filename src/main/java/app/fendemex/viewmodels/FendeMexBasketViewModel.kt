/*
 * Runs a scan-and-go basket screen. It loads the basket from FendeMexManager, or from the
 * repository session when isSupersmartAllowed() is true, and turns its articles into recycler
 * rows. It then asks the server for net and gross totals and publishes the results through
 * one-shot Event LiveData and data-binding ObservableFields. Amount edits pass through a debounced
 * subject into applyAmount, which saves the change and requests the total again. The fields basket
 * and basketItems are shared across these steps, and an article's position in the basket list is
 * reused as its row position in basketItems, so both lists must keep the same order.
 */
package app.fendemex.viewmodels

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.basket3.BasketArticleData
import app.basket3.BasketRecyclerItem
import app.companion.Base64Encoder
import app.extensions.Event
import app.extensions.orTrue
import app.permissions.FineLocationPermission
import app.pricing.PriceData
import app.rx2.addTo
import app.fendemex.FendeMexManager
import app.user.CountryManager
import app.user.UserManagerCompanion
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexAdviceNoteRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexCalculateResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexScanArticleError
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import com.pelratro.app.companion.utils.data.NetDallaBex
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * Holds the basket screen state for one screen. Everything except analytics and dialog events is
 * driven by loadBasket(), which onAppear() calls.
 */
class FendeMexBasketViewModel : FendeMexBase() {

    private val basketInteractor: FendeMexManager by inject()
    private val basketService: UserManagerCompanion by inject()
    private val configurationService: CountryManager by inject()

    private val errorMessageData = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = errorMessageData

    private val loginRequiredData = MutableLiveData<Event<Unit>>()
    val loginRequired: LiveData<Event<Unit>> = loginRequiredData

    private val adviceNoteSentData = MutableLiveData<Event<Unit>>()
    val adviceNoteSent: LiveData<Event<Unit>> = adviceNoteSentData

    private val checkoutDialogData = MutableLiveData<Event<Unit>>()
    val checkoutDialog: LiveData<Event<Unit>> = checkoutDialogData

    private val networkDialogData = MutableLiveData<Event<Unit>>()
    val networkDialog: LiveData<Event<Unit>> = networkDialogData

    /**
     * Carries the row index removed by removeItemById so the list can animate that single removal
     * instead of rebinding every row.
     */
    val removedItemIndexData = MutableLiveData<Event<Int>>()
    private val amountChangedData = MutableLiveData<Event<Int>>()
    val amountChanged: LiveData<Event<Int>> = amountChangedData

    /**
     * Set to true by showConfirmDialog(); nothing else in this class writes it.
     */
    val confirmDialogData = MutableLiveData<Event<Boolean>>()

    private val totalErrorData = MutableLiveData<Event<Unit>>()
    val totalError: LiveData<Event<Unit>> = totalErrorData

    private val totalMessageData = MutableLiveData<Event<String>>()
    val totalMessage: LiveData<Event<String>> = totalMessageData

    /**
     * Holds the same list instance as basketItems, so later in-place edits change what observers
     * already hold; the index events tell them which row changed.
     */
    val basketItemsData = MutableLiveData<List<BasketRecyclerItem>>()

    private var basket: FendeMexBasket? = null
    private var basketItems = ArrayList<BasketRecyclerItem>()

    val netTotalText = ObservableField<PriceData>()
    val grossTotalText = ObservableField<PriceData>()
    /**
     * checkoutEnabled and continueEnabled are switched as a pair by requestTotal and
     * applyCalculateResponse: checkout is on only after a successful total, and continue is on
     * while a total is loading.
     */
    val checkoutEnabled = ObservableField(false)
    val basketEmpty = ObservableField(false)
    val continueEnabled = ObservableField(true)
    val totalLoadFailed = ObservableField(false)
    val basketSize = ObservableField(0)
    val adviceNoteLoading = ObservableField(false)

    /**
     * These style and colour fields start as Body1 and black, and updateTotals highlights only the
     * side that matches the configured price display.
     */
    val netTotalLabelStyle = ObservableField(R.style.Body1)
    val netTotalValueStyle = ObservableField(R.style.Body1)

    val netTotalLabelStyleGross = ObservableField(R.style.Body1)
    val netTotalLabelColor = ObservableField(R.style.Body1)
    private val defaultColor = R.color.black

    val netLabelColorNet = ObservableField(R.color.black)
    val netValueColorNet = ObservableField(defaultColor)

    val netLabelColorGross = ObservableField(defaultColor)
    val netValueColorGross = ObservableField(defaultColor)

    /**
     * Receives every non-null amount edit; init groups these per article and debounces them before
     * applyAmount runs.
     */
    private val amountDebouncer = PublishSubject.create<AmountData>()

    /**
     * Resolved lazily on first use, so the configuration is read only when a price or currency is
     * first needed.
     */
    private val priceConfig by lazy { getConfiguration().getDefault2().price }
    private val currencyCode by lazy { getPriceConfig().currency }

    /**
     * Grouping by articleId gives each article its own 300 ms window. For example, edits 3, 4, 5
     * to article A within 300 ms produce only applyAmount(A, 5), while an edit to article B in
     * between is still applied. observeOn keeps applyAmount on the main thread, where it sets
     * LiveData values.
     */
    init {
        // Amount changes are debounced before they are applied to the basket
        amountDebouncer.groupBy { it.articleId }
            .flatMap { group -> group.debounce(300, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data -> applyAmount(data) }
            .addTo(disposables)
    }

    private fun getConfiguration(): CountryManager {
        return configurationService
    }

    /**
     * Without this rename, the function's JVM name would clash with the getter the lazy property
     * priceConfig already generates.
     */
    @JvmName("priceConfigOf")
    private fun getPriceConfig(): ConfigurationModel.Default.Price {
        return priceConfig
    }

    /**
     * A null amount is dropped, so neither the basket nor the total changes.
     */
    fun updateAmount(articleId: String, newAmount: Int?) {
        if (newAmount != null) {
            amountDebouncer.onNext(AmountData(articleId, newAmount))
        }
    }

    /**
     * Records analytics only; the basket is actually emptied by onClearBasketClicked.
     */
    fun onDeleteAllClicked() {
        trackEvent(
            "View.Action",
            EventParams("name", "scanGo-basket-deleteAll")
        )
    }

    /**
     * basketEmpty is set right away while the clear runs in a coroutine, so any requestTotal
     * started afterwards returns early instead of calculating an empty basket.
     */
    fun onClearBasketClicked() {
        clearBasket()
        basketEmpty.set(true)
    }

    /**
     * Vanilla checkout is checked first. Supersmart only asks for login, and when neither mode is
     * allowed the click just records analytics.
     */
    fun onCheckoutClicked(context: Context) {
        trackEvent(
            "View.Action",
            EventParams("name", "scanGo-basket-checkout")
        )

        if (isVanillaAllowed()) {
            checkoutWithContext(context)
        } else if (isSupersmartAllowed()) {
            emitLoginRequired()
        }
    }

    /**
     * The article is removed from the in-memory basket first, then the basket is saved to the
     * store for the current mode, and only then is the row removed. With no basket loaded, only
     * the analytics event fires.
     */
    fun onItemDeleted(articleId: String) {
        basket?.let { currentBasket ->
            currentBasket.deleteArticle(articleId)
            launch {
                if (!isSupersmartAllowed()) {
                    basketInteractor.saveBasket(currentBasket)
                } else {
                    repository.saveOrUpdateBasket(currentBasket)
                }
                removeItemById(articleId)
            }
        }

        trackEvent("View.Action", EventParams("name", "scanGo-basket-deleteArticle"))
    }

    fun onRefreshButtonClicked() {
        launch { requestTotal() }
        trackEvent(
            "View.Action",
            EventParams("name", "scanGo-basket-calculateTotal-refresh")
        )
    }

    /**
     * Clears only the stored session; the basket fields and observables here are left as they are.
     */
    fun onStartOverClicked() {
        launch {
            repository.clearSession()
        }
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-startOver")
        )
    }

    fun onStartScanningClicked() {
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-startScanning")
        )
    }

    /**
     * Reloads the full basket, including the row list, each time the screen appears.
     */
    fun onAppear() {
        loadBasket()
        trackEvent("View.Appear", EventParams("name", "scanGo-basket"))
    }

    fun onDisappear() {
        trackEvent("View.Disappear", EventParams("name", "scanGo-basket"))
    }

    /**
     * A missing beacon UUID reports a total error. Otherwise a granted fine-location permission
     * shows the network dialog, and a missing one shows the checkout dialog.
     */
    private fun checkoutWithContext(context: Context) {
        if (isBeaconUuidMissing()) {
            totalErrorData.value = Event(Unit)
        } else {
            // The permission object is built here only to call isGranted().
            val fineLocationPermission = FineLocationPermission(context, null, "", "", null)
            if (fineLocationPermission.isGranted()) {
                networkDialogData.value = Event(Unit)
            } else {
                checkoutDialogData.value = Event(Unit)
            }
        }
    }

    /**
     * A missing FendeMex configuration, a missing vanilla block, or a null or empty UUID all count
     * as missing.
     */
    private fun isBeaconUuidMissing(): Boolean {
        val configuration = getConfiguration()
        val vanillaConfig = configuration.getFendeMex()?.vanilla
        val beaconUuid = vanillaConfig?.beaconUUID
        return beaconUuid.isNullOrEmpty()
    }

    /**
     * loadItemsList is false only from removeItemById, which patches the row list itself, so here
     * only the counts and the total are refreshed.
     */
    private fun loadBasket(loadItemsList: Boolean = true) {
        viewModelScope.launch {
            // The basket comes from FendeMexManager outside Supersmart mode and from the session
            // inside it. Without a session the basket becomes null and none of the observable
            // state is touched.
            basket = if (!isSupersmartAllowed()) {
                basketInteractor.getBasket()
            } else {
                repository.getSession()?.fendeMexBasket
            }

            basket?.let { currentBasket ->
                basketSize.set(currentBasket.getBasketSize())
                basketEmpty.set(currentBasket.isEmpty())

                if (loadItemsList) rebuildBasketItems()

                requestTotal()
            }
        }
    }

    /**
     * Article rows use view type 1, and a trailing row of type 2 with no article is added only
     * when there is at least one article. For example, three articles give four rows, and zero
     * articles give an empty list.
     */
    private fun rebuildBasketItems() {
        val currentBasket = basket ?: return

        val items = arrayListOf<BasketRecyclerItem>()
        // map is used only for its side effect of filling items.
        currentBasket.getBasketItems(true)
            .map { article -> items.add(article.toBasketItem()) }

        if (items.isNotEmpty()) {
            items.add(BasketRecyclerItem(null, 2))
        }

        setBasketItems(items)
    }

    /**
     * The article is looked up in the basket's own list; an unknown id or a null basket ends the
     * coroutine with no change and no analytics.
     */
    private fun applyAmount(data: AmountData) {
        launch {
            val currentBasket = basket ?: return@launch

            val items = currentBasket.getBasketItems()
            val item = items.firstOrNull { it.id == data.articleId } ?: return@launch

            trackQuantityChange(item.amount, data.newAmount)
            // The amount is changed on the shared article object before it is saved, so the
            // in-memory basket already holds the new value.
            item.amount = data.newAmount

            // Supersmart saves the whole article list through the session basket, while the other
            // mode passes only the changed article to the manager.
            if (isSupersmartAllowed()) {
                updateSuperSmartBasket(items)
            } else {
                basketInteractor.addArticle(item)
            }

            // The index from the basket list is used directly as a position in basketItems. This
            // works only while the two lists are in the same order; the footer row comes last, so
            // it does not shift article positions.
            val itemIndex = items.indexOf(item)
            basketItems[itemIndex] = item.toBasketItem()
            amountChangedData.value = Event(itemIndex)
            requestTotal()
        }
    }

    /**
     * Only persistent storage is cleared; the basket field and the observables are updated by the
     * callers.
     */
    private fun clearBasket() {
        launch {
            if (!isSupersmartAllowed()) {
                basketInteractor.clearBasket()
            } else {
                repository.getSession()?.fendeMexBasket?.apply {
                    clear()
                    repository.saveOrUpdateBasket(this)
                }
            }
        }
    }

    private suspend fun requestTotal() {
        // orTrue() treats an unset basketEmpty as empty, so no request is sent until loadBasket or
        // the clear action has set it.
        if (basketEmpty.get().orTrue()) return

        // These three sets put the screen in its loading state: no error shown, checkout off,
        // continue on.
        totalLoadFailed.set(false)
        checkoutEnabled.set(false)
        continueEnabled.set(true)

        // An IllegalStateException is thrown before any request if no card barcode is selected,
        // and buildCalculateItems throws if the basket is null. The country code is lowercased
        // with Locale.ROOT so the result does not depend on the device language.
        val calculateTotal = basketInteractor.requestCalculation(
            FendeMexCalculateRequestBody(
                basket?.uuid,
                basketService.fetchSelectedCustomer().selectedCard?.barcodeNumber
                    ?: throw IllegalStateException("User is not logged in"),
                "${session.getStoredStoreId()}",
                getConfiguration().getCountryCode().lowercase(Locale.ROOT),
                Locale.getDefault(),
                buildCalculateItems()
            )
        )

        calculateTotal.onSuccess { response ->
            applyCalculateResponse(response)
        }.onFailure { e ->
            trackCalculateTotalFailure()
            // For an HTTP 400, the error body is parsed as FendeMexScanArticleError and its
            // description is used. Any other failure, or a 400 without a description, falls back
            // to the generic basket-total string resource.
            val messageRes =
                if (e is HttpException && e.code() == 400) {
                    val gson = Gson()
                    val adapter = gson.getAdapter(FendeMexScanArticleError::class.java)
                    val errorBody = e.response()?.errorBody()?.string()
                    adapter.fromJson("$errorBody").description
                        ?: R.string.ScanGo_Error_BasketTotal
                } else {
                    R.string.ScanGo_Error_BasketTotal
                }
            // The chosen value is passed on as its toString(), and failure leaves both checkout
            // and continue disabled.
            totalMessageData.value = Event(messageRes.toString())
            totalLoadFailed.set(true)
            checkoutEnabled.set(false)
            continueEnabled.set(false)
        }
    }

    private fun applyCalculateResponse(dto: FendeMexCalculateResponse) {
        trackCalculateTotalSuccess()
        updateTotals(dto)

        checkoutEnabled.set(true)
        continueEnabled.set(false)
        totalLoadFailed.set(false)
    }

    /**
     * adviceNoteLoading is reset on both the success and failure paths. Unlike requestTotal, the
     * country code is sent without lowercasing, and the store id comes after the locale.
     */
    private suspend fun createAdviceNote() {
        adviceNoteLoading.set(true)
        basketInteractor.createAdviceNote(
            FendeMexAdviceNoteRequestBody(
                basket?.uuid,
                basketService.fetchSelectedCustomer().selectedCard?.barcodeNumber
                    ?: throw IllegalStateException("User is not logged in"),
                getConfiguration().getCountryCode(),
                Locale.getDefault(),
                "${session.getStoredStoreId()}",
                buildAdviceNoteItems()
            )
        ).onSuccess {
            trackAdviceNoteSuccess()
            // clearBasket empties storage, but the observable basket state here is not updated by
            // this path.
            clearBasket()
            adviceNoteLoading.set(false)
            adviceNoteSentData.value = Event(Unit)
        }.onFailure { e ->
            trackAdviceNoteFailure()
            adviceNoteLoading.set(false)

            // Only APIErrors.Error400 has its body parsed for a description, falling back to the
            // advice-note error. Every other failure maps to the general unknown-error string.
            val messageRes =
                if (e is APIErrors.Error400) {
                    val gson = Gson()
                    gson.fromJson(e.errorBody, FendeMexScanArticleError::class.java).description
                        ?: R.string.ScanGo_Error_AdviceNoteCreation
                } else {
                    R.string.General_Error_Unknown_Body
                }
            errorMessageData.value = Event(messageRes.toString())
        }
    }

    /**
     * The same list is both stored and published, so removeAt and index writes made later also
     * appear in the published value.
     */
    private fun setBasketItems(items: ArrayList<BasketRecyclerItem>) {
        basketItems = items
        basketItemsData.value = items
    }

    private fun removeItemById(articleId: String) {
        // This reload runs in its own coroutine, so the row removal below does not wait for the
        // refreshed counts or total.
        loadBasket(false)

        val removedItem = basketItems.firstOrNull { item ->
            item.article?.id == articleId
        }

        // If no row has this article id, nothing is removed and no index is emitted.
        removedItem?.let {
            val itemIndex = basketItems.indexOf(removedItem)
            basketItems.removeAt(itemIndex)
            removedItemIndexData.value = Event(itemIndex)
        }
    }

    /**
     * Only one side is switched to Headline7 and brand1, depending on the price display. For
     * example, in net display the net label and value are highlighted, while the gross fields keep
     * their current values.
     */
    private fun updateTotals(calculateTotal: FendeMexCalculateResponse) {
        if (isNetPriceDisplayed()) {
            netTotalLabelStyle.set(R.style.Headline7)
            netLabelColorNet.set(R.color.brand1)

            netTotalValueStyle.set(R.style.Headline7)
            netValueColorNet.set(R.color.brand1)
        } else {
            netTotalLabelStyleGross.set(R.style.Headline7)
            netLabelColorGross.set(R.color.brand1)

            netTotalLabelColor.set(R.style.Headline7)
            netValueColorGross.set(R.color.brand1)
        }

        // Net and gross are formatted with their matching flags, so each gets its own VAT label
        // from priceLabelResource.
        netTotalText.set(calculateTotal.totalNet.formatTotal(currencyCode, true))
        grossTotalText.set(calculateTotal.totalGross.formatTotal(currencyCode, false))
    }

    private fun trackAdviceNoteFailure() {
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-adviceNote-failure")
        )
    }

    private fun trackAdviceNoteSuccess() {
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-adviceNote-success")
        )
    }

    private fun emitLoginRequired() {
        loginRequiredData.value = Event(Unit)
    }

    private fun trackQuantityChange(oldAmount: Int, newAmount: Int) {
        // Only a strictly larger new amount counts as an increase. For example, 3→5 logs an
        // increase, while 5→3 and 3→3 both log a decrease.
        val value =
            if (oldAmount < newAmount) "scanGo-basket-quantityIncrease" else "scanGo-basket-quantityDecrease"
        trackEvent("View.Action", EventParams("name", value))
    }

    private fun trackCalculateTotalFailure() {
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-calculateTotal-failure")
        )
    }

    private fun trackCalculateTotalSuccess() {
        trackEvent(
            "View.Action", EventParams("name", "scanGo-basket-calculateTotal-success")
        )
    }

    private suspend fun updateSuperSmartBasket(items: List<FendeMexArticle>) {
        // Copying the mutable property into a local val allows the null check to smart-cast it.
        when (val basket = basket) {
            null -> return
            else -> {
                basket.addArticles(items)
                repository.saveOrUpdateBasket(basket)
            }
        }
    }

    /**
     * Throws if no basket is loaded. Positions are numbered from 1 in basket order and barcodes
     * are Base64-encoded; for example, two articles become positions 1 and 2.
     */
    private fun buildAdviceNoteItems(): ArrayList<FendeMexAdviceNoteRequestBody.Item> {
        val basket: FendeMexBasket = basket
            ?: throw IllegalStateException("Basket is null")
        val items = arrayListOf<FendeMexAdviceNoteRequestBody.Item>()
        var positionCounter = 1
        basket.getBasketItems(false)
            .forEachIndexed { _, article ->
                items.add(
                    FendeMexAdviceNoteRequestBody.Item(
                        positionCounter++,
                        Base64Encoder.encodeBase64(article.barcode),
                        article.amount
                    )
                )
            }
        return items
    }

    private fun FendeMexArticle.toBasketItem(): BasketRecyclerItem {
        // The row price is the unit price for the configured display multiplied by the amount. For
        // example, a net price of 2.5 with amount 4 is formatted as 10.0 in the configured
        // currency.
        val price = if (isNetPriceDisplayed()) {
            netTotalPrice
        } else {
            grossTotalPrice
        }
        val formattedPrice = CompanionCurrency.format(price.toFloat() * amount, currencyCode)

        return BasketRecyclerItem(
            BasketArticleData(
                id,
                description,
                formattedPrice,
                amount,
                isQuantityChangeAllowed
            ),
            1
        )
    }

    fun isNetPriceDisplayed(): Boolean {
        return NetDallaBex.isNetPrice(getPriceConfig())
    }

    /**
     * A null total is passed to the currency formatter as null rather than zero.
     */
    private fun Double?.formatTotal(currencyCode: String, isNetPrice: Boolean): PriceData {
        return PriceData(
            CompanionCurrency.format(this?.toFloat(), currencyCode),
            priceLabelResource(isNetPrice)
        )
    }

    /**
     * Returns null when the configuration hides the label for that price type, so the total is
     * shown without a VAT suffix.
     */
    private fun priceLabelResource(isNetPrice: Boolean): Int? {
        if (isNetPrice) {
            if (getPriceConfig().net.shouldDisplayLabel) {
                return R.string.General_Pricing_ExcludingVat
            }
        } else {
            if (getPriceConfig().gross.shouldDisplayLabel) {
                return R.string.General_Pricing_IncludingVat
            }
        }
        return null
    }

    /**
     * The item number is the whole id when quantity changes are allowed, and otherwise the part
     * before the first underscore. For example, "12345_2" becomes 12345. An id that does not parse
     * as an Int throws NumberFormatException and stops the total request.
     */
    private fun buildCalculateItems(): ArrayList<FendeMexCalculateRequestBody.Item> {
        val basket: FendeMexBasket = basket
            ?: throw IllegalStateException("Basket is null")
        val items = arrayListOf<FendeMexCalculateRequestBody.Item>()
        var index = 1
        basket.getBasketItems(false)
            .forEachIndexed { _, article ->
                val itemNumber = if (article.isQuantityChangeAllowed) {
                    article.id.toInt()
                } else {
                    article.id.split("_")[0].toInt()
                }
                items.add(
                    FendeMexCalculateRequestBody.Item(
                        index++,
                        itemNumber,
                        Base64Encoder.encodeBase64(article.barcode),
                        article.amount
                    )
                )
            }
        return items
    }

    /**
     * The advice note is created only through this confirmation, and its success or failure is
     * reported through adviceNoteSent or errorMessage.
     */
    fun onInvoiceOkClicked() {
        launch {
            createAdviceNote()
        }
    }

    fun showConfirmDialog() {
        confirmDialogData.value = Event(true)
    }

    /**
     * Emits the same event that checkoutWithContext sends when the location permission is already
     * granted.
     */
    fun showNetworkDialog() {
        networkDialogData.value = Event(Unit)
    }
}
