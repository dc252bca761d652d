/*
 * Loads the article list of one invoice for a detail screen and fetches the invoice PDF for
 * opening or sharing. Results reach the UI through Rx publish relays and one LiveData.
 * loadInvoiceDetails first obtains an access token and then calls the invoice service. Each
 * failure path turns loading off, emits on closeRelay and tracks a fetch error. openPdf and
 * sharePdf both go through getPdf, where PdfPurpose chooses which loading relay and which path
 * relay are used. Analytics goes through the injected tracker, and the price is read from the
 * injected CountryManager.
 */
package app.synelio

import com.pelratro.app.companion.data.api.IdamRealm
import io.reactivex.schedulers.Schedulers
import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLioArticlesWrapper
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.NetDallaBex
import app.companion.BearerToken
import app.companion.DataDog
import app.extensions.logErrorForObject
import invoices.MrInvoicesApi
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.user.CountryManager
import app.user.InvoicePdfManager
import app.user.UserManagerCompanion
import java.util.Date

class SyneLioDetailsViewModel(
    private val invoiceService: MrInvoicesApi,
    private val userManager: UserManagerCompanion,
    private val invoicePdfManager: InvoicePdfManager,
    private val dataDog: DataDog
) : BaseViewModel() {

    /**
     * Gets true before the token request and false on every outcome of loadInvoiceDetails; publish
     * relays keep no last value, so a late subscriber misses earlier emissions.
     */
    val loadingRelay = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    val customerArticlesRelay = com.jakewharton.rxrelay2.PublishRelay.create<List<SyneLioArticlesWrapper.Embedded.CustomerArticle>>()
    /**
     * Emits when the details cannot be shown: the token fails, the response is unsuccessful, or
     * the body has no article list.
     */
    val closeRelay = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()

    private val configuration: CountryManager by inject()
    /**
     * The Boolean says whether a cached PDF exists for the invoice; the String is the fileName
     * handed to hasCachedPdfFile, passed through unchanged.
     */
    private val _cachedPdfState: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val cachedPdfState: MutableLiveData<Pair<Boolean, String>> = _cachedPdfState
    private val tracker: AnalyticsTracker by inject()
    val openingRelay = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    val sharingRelay = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    val errorRelay = com.jakewharton.rxrelay2.PublishRelay.create<Throwable>()
    val openPdfPathRelay = com.jakewharton.rxrelay2.PublishRelay.create<String>()
    val sharePdfPathRelay = com.jakewharton.rxrelay2.PublishRelay.create<String>()

    fun loadInvoiceDetails(transactionId: String) {
        trackFetch()
        loadingRelay.accept(true)
        launch {
            val tokenResult = userManager.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)
            // When the token fails, no invoice request is made and the screen is asked to close.
            if (tokenResult.isFailure) {
                logErrorForObject(tokenResult.exceptionOrNull(), this, "loadInvoiceDetails")
                loadingRelay.accept(false)
                closeRelay.accept(Unit)
                trackFetchResult(isSuccess = false)
                return@launch
            }

            // The raw token is wrapped in BearerToken, and its token property is sent along with
            // the transaction id.
            val response = invoiceService.getInvoiceArticles(
                BearerToken(tokenResult.getOrThrow()).token,
                transactionId
            )
            if (response.isSuccess) {
                // Either embedded or customerArticles being null gives null, which is handled as a
                // failure below; an empty list still counts as success and is emitted.
                val articles = response.getBodyOrThrow().embedded?.customerArticles?.toList()
                loadingRelay.accept(false)
                if (articles != null) {
                    customerArticlesRelay.accept(articles)
                    trackFetchResult(isSuccess = true)
                } else {
                    closeRelay.accept(Unit)
                    trackFetchResult(isSuccess = false)
                }
            } else {
                logErrorForObject(response.getErrorOrNull(), this, "loadInvoiceDetails")
                loadingRelay.accept(false)
                closeRelay.accept(Unit)
                trackFetchResult(isSuccess = false)
            }
        }
    }

    /**
     * Keeps open and share progress and results on separate relays, so the two can run without
     * mixing their states.
     */
    enum class PdfPurpose { OPEN, SHARE }

    private fun getPdf(invoice: SyneLio, pdfPurpose: PdfPurpose) {
        setPurposeLoading(true, pdfPurpose)
        // The action only starts a coroutine through launch and then returns, so the PDF path and
        // any error arrive later through the relays, not through this Completable.
        io.reactivex.Completable
            .fromAction {
                launch {
                    invoicePdfManager
                        .getInvoicePdfFile(invoice)
                        .onSuccess { filePath ->
                            setPurposeLoading(false, pdfPurpose)
                            when (pdfPurpose) {
                                PdfPurpose.OPEN -> openPdfPathRelay.accept(filePath)
                                PdfPurpose.SHARE -> sharePdfPathRelay.accept(filePath)
                            }
                        }
                        .onFailure {
                            logErrorForObject(it, this, "getPdf")
                            setPurposeLoading(false, pdfPurpose)
                            errorRelay.accept(it)
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * For example, setPurposeLoading(true, SHARE) emits true on sharingRelay only and leaves
     * openingRelay untouched.
     */
    private fun setPurposeLoading(
        isLoading: Boolean,
        purpose: PdfPurpose
    ) {
        when (purpose) {
            PdfPurpose.OPEN -> openingRelay.accept(isLoading)
            PdfPurpose.SHARE -> sharingRelay.accept(isLoading)
        }
    }

    private fun trackCloseDrag() {
        tracker.trackViewAction("invoices-details-close-drag")
    }

    private fun trackFetchResult(isSuccess: Boolean) {
        tracker.trackViewAction(if (isSuccess) "invoices-details-fetch-success" else "invoices-details-fetch-error")
    }

    private fun trackFetch() {
        tracker.trackViewAction("invoices-details-fetch")
    }

    fun hasCachedPdfFile(
        invoice: SyneLio,
        fileName: String
    ) = launch {
        // Checks only whether getCachedPdfFile returns non-null; the file itself is not passed on.
        _cachedPdfState.value = Pair(invoicePdfManager.getCachedPdfFile(invoice) != null, fileName)
    }

    fun getCurrency(): String {
        return price.currency
    }

    fun isPriceAvailable(): Boolean = NetDallaBex.isNetPrice(price)

    /**
     * Read once during construction from configuration.getDefault2(); getCurrency and
     * isPriceAvailable both use this stored value.
     */
    var price: ConfigurationModel.Default.Price = configuration.getDefault2().price
        private set

    fun onSheetStateChanged(newState: Int) {
        // Only STATE_HIDDEN is tracked, as a close by drag; all other sheet states are ignored.
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                trackCloseDrag()
            }

        }
    }

    fun openPdf(invoice: SyneLio) = getPdf(invoice, PdfPurpose.OPEN)

    fun sendMissingInvoiceNumberDatadogEvent(invoiceDate: Date?, transactionId: String?) {
        launch {
            val customer = userManager.fetchSelectedCustomer()
            // Is null when the customer has no selected card, and the template then shows the text
            // "null", just as it does for a null date or transaction id.
            val barcodeString = customer.selectedCard?.barcodeNumber
            dataDog.sendEvent(
                alertType = DataDog.AlertType.WARNING,
                title = "Missing invoice number",
                text = """
                invoice-date: $invoiceDate
                transaction-id: $transactionId
                customer-card: $barcodeString
                """.trimIndent(),
                tags = arrayOf("invoices")
            )
        }
    }

    fun sharePdf(invoice: SyneLio) = getPdf(invoice, PdfPurpose.SHARE)

    /**
     * The open and share tracking calls are separate from openPdf and sharePdf, so callers must
     * invoke them themselves.
     */
    fun trackOpenPdf() = tracker.trackViewAction("invoices-details-openPDF")

    fun trackSharePdf() = tracker.trackViewAction("invoices-details-sharePDF")

    fun trackScreenAppear() = tracker.trackViewAppear("invoices-details")

    fun trackScreenDisappear() = tracker.trackViewDisappear("invoices-details")
}
