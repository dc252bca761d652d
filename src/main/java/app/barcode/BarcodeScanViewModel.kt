/*
 * Turns scanned barcodes into webshop article lookups and publishes the outcomes through relays
 * for the screen to observe. A scan whose format is in supportedFormats is stored in lastBarcode
 * and searched in a coroutine. A scan in any other format goes straight to the unknown-barcodes
 * stream. Subscriptions made in init pair each search result, error or empty response with the
 * latest trace id, report it to analytics and DataDog, and then emit either the first article or
 * the failed barcode. The torch flag is kept locally and pushed to its own relay, and the search
 * is closed when the view model is cleared.
 */
package app.barcode

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.DataDog
import app.search.Search
import com.google.zxing.BarcodeFormat
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import kotlinx.coroutines.launch
import com.jakewharton.rxrelay2.PublishRelay
import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers

class BarcodeScanViewModel(
    private val trackingClient: AnalyticsTracker,
    private val dataDog: DataDog
) : BaseViewModel() {

    /**
     * Publish relays keep no history, so a value emitted while nothing is subscribed is not
     * delivered later.
     */
    private val articleResults = PublishRelay.create<WebshopArticle>()
    private val unknownBarcodes = PublishRelay.create<String>()
    private val searchFailedBarcodes = PublishRelay.create<String>()

    /**
     * One search instance serves every scan and all three response subscriptions, and it is closed
     * in onCleared.
     */
    private val barcodeSearch =
        Search(Feature.SearchScanBarcode).apply { setSearchType(Search.SearchType.Default) }
    /**
     * The response handlers read this when the response arrives, so it holds whatever supported
     * code was scanned most recently.
     */
    private var lastBarcode = ""

    // region ### SEARCH ###
    private fun trackSearchResponse(
        lastResultBarcode: String?,
        searchTraceId: String,
        articleResults: Int,
        success: Boolean
    ) {
        trackingClient.trackEvent(
            eventName = "BarcodeScanner.Search.Response",
            EventParams("success", success),
            EventParams("articles", articleResults.toString())
        )

        // The third slot stays null unless at least one article came back, and filterNotNull drops
        // it, so the tags are either gtin, search or gtin, search, found.
        val tags = arrayOfNulls<String>( 3 )
        tags[0] = "gtin"
        tags[1] = "search"
        if (articleResults >= 1) { tags[2] = "found" }

        // The trace id goes on the first line and the barcode on the second; a null barcode is
        // printed as the text null.
        val text = "$searchTraceId\n$lastResultBarcode"

        dataDog.sendEvent("GTIN Search", text, tags = tags.filterNotNull().toTypedArray(), alertType = DataDog.AlertType.INFO)
    }

    private fun observeSearch() {
        // withLatestFrom emits only after the trace-id stream has produced a value, so results
        // arriving before that are dropped; each emission is destructured into the result list and
        // the trace id.
        barcodeSearch.observeResults().withLatestFrom( barcodeSearch.observeTraceId() )
                .subscribeOn( Schedulers.io() )
                .subscribe { (articleResults, traceId) ->
                    val article = articleResults[0] ?: return@subscribe
                    trackSearchResponse(lastBarcode, traceId, articleResults.size, true)
                    this.articleResults.accept( article )
                    trackBarcodeScanned()
                }
            .addTo(disposables)

        // Errors are handled exactly like empty results below: tracked with zero articles and
        // success false, then the last barcode is sent to searchFailedBarcodes.
        barcodeSearch.observeErrors().withLatestFrom( barcodeSearch.observeTraceId() )
                .subscribeOn( Schedulers.io() )
                .subscribe { (_, traceId) ->
                    trackSearchResponse(lastBarcode, traceId, 0, false)
                    searchFailedBarcodes.accept(lastBarcode)
                }
            .addTo(disposables)

        barcodeSearch.observeNoResults().withLatestFrom( barcodeSearch.observeTraceId() )
                .subscribeOn( Schedulers.io() )
                .subscribe { (_, traceId) ->
                    trackSearchResponse(lastBarcode, traceId, 0, false)
                    searchFailedBarcodes.accept(lastBarcode)
                }
            .addTo(disposables)
    }
    // endregion

    // Supported barcodes by ZXing
    private val supportedFormats = listOf(
        Pair( BarcodeFormat.UPC_A, "UPC_A" ),
        Pair( BarcodeFormat.UPC_E, "UPC_E" ),
        Pair( BarcodeFormat.EAN_8, "EAN_8" ),
        Pair( BarcodeFormat.EAN_13, "EAN_13" ),
        Pair( BarcodeFormat.CODE_128, "CODE_128" ),
        Pair( BarcodeFormat.DATA_MATRIX, "DATA_MATRIX" ),
        Pair( BarcodeFormat.ITF, "ITF" ),
        // GS1 Codes
        Pair( BarcodeFormat.RSS_14, "RSS_14" ),
        Pair( BarcodeFormat.RSS_EXPANDED, "RSS_EXPANDED" )
    )

    private var torchOn = false

    private val torchState = PublishRelay.create<Boolean>()

    /**
     * Initializers and init run in declaration order, so barcodeSearch already exists when the
     * subscriptions attach.
     */
    init {
        observeSearch()
    }

    fun openScanner() {
        trackingClient.trackEvent( "Feature.Open", EventParams( "name", "barcodeScanner" ), EventParams( "source", Screen.SEARCH.rawValue ) )
        trackingClient.trackViewAppear( "barcodeScanner" )
    }

    fun closeScanner() {
        trackingClient.trackViewDisappear( "barcodeScanner" )
        trackingClient.trackEvent( "Feature.Close", EventParams( "name", "barcodeScanner" ) )
    }

    /**
     * For example, an EAN_13 scan is searched, while a QR_CODE scan is not in the list and is
     * emitted as unknown.
     */
    fun onBarcodeScanned(barcodeResult: BarcodeResult ) {
        if ( isSupportedFormat( barcodeResult.barcodeFormat ) ) {
            lastBarcode = barcodeResult.text
            // The unqualified launch starts the search on the view model's own coroutine scope, so
            // the scan callback does not wait for it.
            launch { barcodeSearch.search( lastBarcode ) }
        } else {
            unknownBarcodes.accept( barcodeResult.text )
        }
    }

    fun toggleTorch() {
        torchOn = !torchOn
        torchState.accept(torchOn)
        trackTorchToggle()
    }

    /**
     * This clears the flag without emitting to torchState, so the next toggleTorch emits true.
     */
    fun resetTorchState() {
        torchOn = false
    }

    override fun onCleared() {
        barcodeSearch.close()
        super.onCleared()
    }

    private fun isSupportedFormat(barcodeFormat: BarcodeFormat ): Boolean {
        // The format is checked against the first elements of the pairs, and the list is rebuilt
        // on every call.
        return supportedFormats.map { pair -> pair.first }.contains( barcodeFormat )
    }

    /**
     * The names come back in the same order as supportedFormats.
     */
    fun getSupportedFormatNames(): List<String> {
        return supportedFormats.map { pair -> pair.second }
    }

    fun getArticleResults(): Observable<WebshopArticle> = articleResults
    /**
     * Torch availability is taken from the search's loading stream.
     */
    fun getTorchAvailability(): Observable<Boolean> = barcodeSearch.observeLoading()
    fun getTorchState(): Observable<Boolean> = torchState
    fun getUnknownBarcodes(): Observable<String> = unknownBarcodes
    fun getSearchFailedBarcodes(): Observable<String> = searchFailedBarcodes

    // region ### TRACK ###
    fun trackScanStart() {
        trackingClient.trackViewAction( "barcodeScanner-scan-start" )
    }

    fun trackScanEnd() {
        trackingClient.trackViewAction( "barcodeScanner-scan-end" )
    }

    private fun trackBarcodeScanned() {
        trackingClient.trackViewAction( "barcodeScanner-scan-barcode" )
    }

    fun trackScanError( errorAction: String ) {
        trackingClient.trackViewAction( errorAction )
    }

    /**
     * This runs after torchOn has been flipped, so it reports the new state.
     */
    private fun trackTorchToggle() {
        trackingClient.trackViewAction(if (torchOn) "barcodeScanner-torch-on" else  "barcodeScanner-torch-off")
    }
    // endregion
}
