/*
 * Backs the shopping allowance card screen: it asks the activation service for the customer's
 * allowance data, turns the reply into a customer model and derives what the view observes through
 * relays (barcode number and image, card type name, colours and flags). A fetch either re-emits
 * the cached customer or calls the service in a coroutine. A good reply is pushed into
 * customerSubject, whose subscribers compute the barcode number, which in turn triggers bitmap
 * encoding on the IO scheduler. Loading ends when a customer and a barcode image have both
 * arrived. Barcode size and the EGAT flag are shared state read later by those subscribers, so the
 * size should be set before data is fetched.
 */
package allowance

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import android.graphics.Bitmap
import app.companion.BarcodeEncoder
import app.base.BaseViewModel
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.allowance.models.ActivationRequest
import com.pelratro.app.companion.data.services.allowance.models.ActivationResponse
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import app.priterix.MembershipTier
import errors.ErrorMapper
import app.extensions.logErrorForObject
import app.extensions.orFalse
import java.util.Locale
import kotlinx.coroutines.launch
import app.rx2.addTo
import io.reactivex.rxkotlin.Observables
import retrofit2.HttpException
import app.storage.AppPreferences
import app.user.CountryManager
import app.user.FeatureChecker
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

class ShowAllowanceViewModel(
    countryManager: CountryManager,
    private val barcodeGenerator: BarcodeEncoder,
    private val featureAvailability: FeatureChecker,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    private val koinScope = getKoin()

    /**
     * Resolved from the Koin scope only on first use, which is the first non-cached fetch; the
     * same holds for cardRepository below.
     */
    private val activationService: ShoppingAllowanceManager by lazy {
        koinScope.get<ShoppingAllowanceManager>()
    }
    private val cardRepository: AppPreferences by lazy {
        koinScope.get<AppPreferences>()
    }

    // --- Состояние/кеш
    private var useEgatBarcode: Boolean = false
    /**
     * Passed to the encoder whenever a barcode number arrives, so it stays (0, 0) unless
     * setBarcodeSize ran before the first customer was emitted.
     */
    private var barcodeSize: Pair<Int, Int> = Pair(0, 0)
    /**
     * Read once at construction; when null, the credit-info and card-type subscribers return early
     * and emit nothing.
     */
    private val metroCardConfig: ConfigurationModel.MetroCard? = countryManager.getMetroCard2()
    /**
     * Set only after a successful activation reply; non-refresh fetches re-emit it instead of
     * calling the service.
     */
    private var cachedCustomer: CustomerUi? = null

    // --- UI сабджекты
    val barcodeImageSubject: PublishRelay<Bitmap> = PublishRelay.create()
    /**
     * Central input: four subscribers in subscribe() react to each customer, and the zip in
     * subscribe() pairs it with the barcode image.
     */
    val customerSubject: PublishRelay<CustomerUi> = PublishRelay.create()
    val cardVisibilitySubject: PublishRelay<Boolean> = PublishRelay.create()
    val loadingSubject: PublishRelay<Boolean> = PublishRelay.create()
    val errorSubject: PublishRelay<APIErrors> = PublishRelay.create()
    /**
     * Carries the name and optional description parsed from a 400 error body.
     */
    val validationErrorSubject: PublishRelay<Pair<String, String?>> = PublishRelay.create()
    val messageSubject: PublishRelay<String> = PublishRelay.create()
    val cardTypeNameSubject: PublishRelay<String> = PublishRelay.create()
    val cardColorsSubject: PublishRelay<List<String>> = PublishRelay.create()
    val barcodeNumberSubject: PublishRelay<String> = PublishRelay.create()
    val egatAvailableSubject: PublishRelay<Boolean> = PublishRelay.create()
    val creditInfoSubject: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Subscriptions must exist before any fetch, because PublishRelay does not replay values
     * emitted before a subscriber attached.
     */
    init { subscribe() }

    private fun subscribe() {
        // Every subscriber looks only at the first card and ignores a customer without cards.
        customerSubject.subscribe { customerUi: CustomerUi ->
            val customerCard = customerUi.cards.firstOrNull() ?: return@subscribe
            // The EGAT number wins only when the flag is on and the card reports it available;
            // flag on with no EGAT number falls back to the regular barcode.
            val number = when {
                useEgatBarcode && customerCard.isEgatBarcodeNumberAvailable -> customerCard.egatBarcodeNumber
                else -> customerCard.barcodeNumber
            }
            // A null number emits nothing, so no bitmap is encoded for that customer.
            number?.let { barcodeNumberSubject.accept(it) }
        }.addTo(disposables)

        customerSubject.subscribe { customerUi: CustomerUi ->
            val customerCard = customerUi.cards.firstOrNull() ?: return@subscribe
            // The switch is offered only when the feature check and the card both allow it.
            egatAvailableSubject.accept(
                featureAvailability.hasMetroCardTaxSwitch() && customerCard.isEgatBarcodeNumberAvailable
            )
        }.addTo(disposables)

        customerSubject.subscribe { customerUi: CustomerUi ->
            val customerCard = customerUi.cards.firstOrNull() ?: return@subscribe
            val metroConfig = metroCardConfig ?: return@subscribe
            // Credit info needs both the card to be a credit customer and the configuration to
            // enable it.
            val showCreditInfo = customerCard.isCreditCustomer && metroConfig.showCreditInfo
            creditInfoSubject.accept(showCreditInfo)
        }.addTo(disposables)

        customerSubject.subscribe { customerUi: CustomerUi ->
            val customerCard = customerUi.cards.firstOrNull() ?: return@subscribe
            val metroConfig = metroCardConfig ?: return@subscribe
            val addHorecaName = customerCard.isHorecaCustomer && metroConfig.horecaAddition != null
            // A null card type is mapped as an empty string; the tier's type code then selects the
            // configured type by code.
            val membershipTier = MembershipTier.fromValue(customerCard.cardType.orEmpty())
            val selectedType = metroConfig.types.firstOrNull { it.code == membershipTier.type }

            if (selectedType != null) {
                var typeName = selectedType.name
                // For a HoReCa customer with a configured addition, the suffix is appended to the
                // type name, for example a type name followed directly by the addition text.
                if (addHorecaName) typeName += metroConfig.horecaAddition.orEmpty()
                cardTypeNameSubject.accept(typeName)
                cardColorsSubject.accept(selectedType.colors)
            } else {
                // With no matching code, the first configured type supplies both name and colours.
                var typeName = metroConfig.types.first().name
                if (addHorecaName) typeName += metroConfig.horecaAddition.orEmpty()
                cardColorsSubject.accept(metroConfig.types.first().colors)
                cardTypeNameSubject.accept(typeName)
            }
        }.addTo(disposables)

        // Uses whatever barcodeSize holds at the moment each number arrives.
        barcodeNumberSubject.subscribe { number: String -> generateBarcode(barcodeSize, number) }.addTo(disposables)

        // Loading is finished once both the customer and its barcode image have arrived
        Observables.zip(customerSubject, barcodeImageSubject)
            .subscribe { onLoadFinished() }
            .addTo(disposables)
    }

    /**
     * Encodes an ITF barcode off the main thread; the bitmap goes to barcodeImageSubject, which
     * completes the zip with the customer.
     */
    private fun generateBarcode(size: Pair<Int, Int>, number: String) {
        barcodeGenerator.encodeItf(size.first, size.second, number)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { barcodeImageSubject.accept(it) },
                { throwable ->
                    trackCardError()
                    // On failure no image reaches the zip, so loading is switched off here
                    // directly.
                    loadingSubject.accept(false)
                    LoggerFactory.getLogger(ShowAllowanceViewModel::class.java).error("Error generating barcode!", throwable)
                }
            )
            .addTo(disposables)
    }

    private fun onLoadFinished() {
        loadingSubject.accept(false)
        cardVisibilitySubject.accept(true)
    }

    /**
     * A reply counts as success only when it has no error code, no error message and non-null
     * person details; anything else takes the error branch.
     */
    private fun handleActivationResponse(response: ActivationResponse) {
        if (response.errorCode == null && response.errorMessage == null && response.personDetails != null) {
            val customerResponse = response.personDetails

            // The customer starts with an empty card list, which is then filled from the reply's
            // cards.
            val backendCustomer =
                CustomerUi(
                    "", "", "",
                    customerResponse.firstName,
                    customerResponse.middleName,
                    customerResponse.lastName,
                    customerResponse.fullName,
                    emptyList(),
                    true
                )

            backendCustomer.apply {
                firstName = customerResponse.firstName
                middleName = customerResponse.middleName
                lastname = customerResponse.lastName
                fullname = customerResponse.fullName
            }

            if (customerResponse.cards.isEmpty()) {
                backendCustomer.cards
                    .filter { it.isPendingBusiness }
                    .ifEmpty { backendCustomer.cards = emptyList() }
            }

            // Each reply card is matched against cards already added in this loop, so a later
            // reply card equal to an earlier one updates that card instead of adding a second.
            customerResponse.cards.forEach { cardResponse ->
                val localCard = backendCustomer.cards
                    .filter { it.barcodeNumber.isNotEmpty() }
                    .firstOrNull { it.isEqualToCardFromResponse(cardResponse) }

                if (localCard != null) {
                    localCard.apply {
                        barcodeNumber = cardResponse.customerNumber
                        isCreditCustomer = cardResponse.isCreditCustomer
                        isHorecaCustomer = cardResponse.business?.isHoReCa.orFalse()
                        isFSD = cardResponse.business?.isFSD.orFalse()
                        isFoodCustomer = cardResponse.isFoodCustomer.orFalse()
                        email = cardResponse.email
                        businessName = cardResponse.business?.name
                        businessBranch = cardResponse.business?.branch
                        businessId = cardResponse.business?.businessId
                        cardType = cardResponse.cardType
                        egatBarcodeNumber = cardResponse.attributes?.egatCustomerNumber
                        customerSegmentRealm = cardResponse.business?.customerSegment?.name
                        isLegalRepresentative = cardResponse.isLegalRepresentative
                        isPendingBusiness = false
                    }
                } else {
                    // The id joins customer number and business id with "- ", for example "1001"
                    // and "B7" give "1001- B7".
                    val newCard = CustomerCardUi(
                        cardId = cardResponse.customerNumber + "- " + cardResponse.business?.businessId,
                        barcodeNumber = cardResponse.customerNumber,
                        isCreditCustomer = cardResponse.isCreditCustomer,
                        isHorecaCustomer = cardResponse.business?.isHoReCa.orFalse(),
                        isFSD = cardResponse.business?.isFSD.orFalse(),
                        businessName = cardResponse.business?.name,
                        businessBranch = cardResponse.business?.branch,
                        businessId = cardResponse.business?.businessId,
                        email = cardResponse.email,
                        egatBarcodeNumber = cardResponse.attributes?.egatCustomerNumber,
                        cardType = cardResponse.cardType,
                        isFoodCustomer = cardResponse.isFoodCustomer.orFalse(),
                        customerSegmentRealm = cardResponse.business?.customerSegment?.name,
                        isLegalRepresentative = cardResponse.isLegalRepresentative.orFalse(),
                        loyaltyPoints = null,
                        loyaltyQualificationPoints = null,
                        allowLists = emptyList()
                    )
                    // The list is replaced by a new list with the card appended.
                    backendCustomer.cards = backendCustomer.cards + newCard
                }
            }

            // Cached before emitting, so subscribers and later non-refresh fetches see the same
            // instance.
            cachedCustomer = backendCustomer
            customerSubject.accept(backendCustomer)
        } else {
            // Error replies are tracked and, when a message is present, shown; no error relay
            // fires here.
            trackUpdateError()
            response.errorMessage?.let { messageSubject.accept(it) }
        }
    }

    /**
     * Tracks the view disappearing before sending the close event, the reverse order of
     * sendFeatureOpen.
     */
    private fun sendFeatureClose() {
        trackingClient.trackViewDisappear("shoppingAllowance-card")
        trackingClient.trackEvent(
            "Feature.Close",
            EventParams("name", "shoppingAllowance-card")
        )
    }

    private fun sendFeatureOpen() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "shoppingAllowance-card")
        )
        trackingClient.trackViewAppear("shoppingAllowance-card")
    }

    /**
     * With isRefresh false and a cached customer, only re-emits it: no tracking, no loading state
     * and no request.
     */
    fun fetchAllowanceCardData(isRefresh: Boolean = false) {
        if (!isRefresh) cachedCustomer?.let { customerSubject.accept(it); return }

        // Manual refreshes and automatic loads are tracked under separate actions.
        if (isRefresh) trackRefreshManual() else trackRefreshAuto()
        loadingSubject.accept(true)

        // --- activation-сервис (coroutine)
        launch {
            // Missing name or installation id are sent as empty strings; the language comes from
            // the device default locale.
            val customerName = activationService.customerName.orEmpty()
            val uniqId = cardRepository.uniqueInstallationId.orEmpty()
            val locale = Locale.getDefault().language
            val request = ActivationRequest(customerName, uniqId, locale)

            val result = activationService.activateShoppingAllowance(request)

            // Loading is switched off before the reply is handled, so the customer emission
            // follows it.
            if (result.isSuccess) {
                loadingSubject.accept(false)
                handleActivationResponse(result.getOrThrow())
            }
            // Runs only for a failed result, so exactly one branch of this block and the one above
            // executes.
            result.exceptionOrNull()?.let { throwable ->
                loadingSubject.accept(false)
                // Only a 400 response is read as a validation error; a missing body or JSON that
                // cannot be parsed leaves errorObj null and falls back to the generic mapped
                // error.
                if (throwable is HttpException && throwable.code() == 400) {
                    val errorAdapter = Gson().getAdapter(AllowanceError::class.java)
                    val errorObj = runCatching { errorAdapter.fromJson("${throwable.response()?.errorBody()?.string()}") }.getOrNull()
                    if (errorObj != null) {
                        validationErrorSubject.accept(Pair(errorObj.name, errorObj.description))
                    } else {
                        errorSubject.accept(ErrorMapper.ApiErrorFactory.create(throwable))
                    }
                } else {
                    val generalError = ErrorMapper.ApiErrorFactory.create(throwable)
                    errorSubject.accept(generalError)
                }
                // Logging and update-error tracking apply to every failure, whichever relay
                // received it.
                logErrorForObject(throwable, this, "getAllowanceCardData")
                trackUpdateError()
            }
        }
    }

    /**
     * Sets the flag, then fetches without refresh: with a cached customer this just re-emits it,
     * so the barcode number is recomputed with the new flag and no request is made.
     */
    fun setUseEgatBarcode(useEgat: Boolean) {
        this.useEgatBarcode = useEgat
        fetchAllowanceCardData()
    }

    fun closeFeature() = sendFeatureClose()
    fun openFeature() = sendFeatureOpen()

    /**
     * Affects only barcodes generated after this call; an image already shown is not redrawn.
     */
    fun setBarcodeSize(width: Int, height: Int) { barcodeSize = Pair(width, height) }

    //region tracking
    private fun trackCardError() { trackingClient.trackViewAction("shoppingAllowance-card-card-error") }
    private fun trackRefreshAuto() { trackingClient.trackViewAction("shoppingAllowance-card-refresh-auto") }
    private fun trackUpdateError() { trackingClient.trackViewAction("shoppingAllowance-card-updateError") }
    private fun trackRefreshManual() { trackingClient.trackViewAction("shoppingAllowance-card-refresh-manual") }
    //endregion
}
