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
import o7.b

/**
 * Connects scan results to the article search and reports scanner use to analytics and DataDog.
 */
class BarcodeScanViewModel(
    private val trackingClient: AnalyticsTracker,
    private val dataDog: DataDog
) : BaseViewModel() {

    private val articleResults = n7.a.U<WebshopArticle>()
    private val unknownBarcodes = n7.a.U<String>()
    private val searchFailedBarcodes = n7.a.U<String>()

    private val barcodeSearch =
        Search(Feature.SearchScanBarcode).apply { searchType = Search.SearchType.Default }
    /**
     * Every search response is reported against this value, so a response arriving after a newer
     * scan is attributed to the newer barcode.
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

        // The third slot stays null unless an article was found, and nulls are filtered out, so a
        // miss sends only "gtin" and "search".
        val tags = arrayOfNulls<String>( 3 )
        tags[0] = "gtin"
        tags[1] = "search"
        if (articleResults >= 1) { tags[2] = "found" }

        // Trace id on the first line, barcode on the second; a null barcode renders as "null".
        val text = "$searchTraceId\n$lastResultBarcode"

        dataDog.sendEvent("GTIN Search", text, tags = *tags.filterNotNull().toTypedArray(), alertType = DataDog.AlertType.INFO)
    }

    private fun observeSearch() {
        oe.a.a(
            oe.c_2.a( barcodeSearch.observeResults(), barcodeSearch.observeTraceId() )
                .L( pe.a.c() )
                .H { (articleResults, traceId) ->
                    val article = articleResults[0] ?: return@H
                    trackSearchResponse(lastBarcode, traceId, articleResults.size, true)
                    this.articleResults.accept( article )
                    trackBarcodeScanned()
                },
            disposables
        )

        oe.a.a(
            oe.c_2.a( barcodeSearch.observeErrors(), barcodeSearch.observeTraceId() )
                .L( pe.a.c() )
                .H { (_, traceId) ->
                    trackSearchResponse(lastBarcode, traceId, 0, false)
                    // Errors and empty results are handled alike: a failure with zero articles is
                    // tracked and the barcode goes to the search-failed stream.
                    searchFailedBarcodes.accept(lastBarcode)
                },
            disposables
        )

        oe.a.a(
            oe.c_2.a( barcodeSearch.observeNoResults(), barcodeSearch.observeTraceId() )
                .L( pe.a.c() )
                .H { (_, traceId) ->
                    trackSearchResponse(lastBarcode, traceId, 0, false)
                    searchFailedBarcodes.accept(lastBarcode)
                },
            disposables
        )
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

    private val torchState = n7.a.U<Boolean>()

    init {
        // Subscribed at construction, before any scan can start a search.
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

    fun onBarcodeScanned(barcodeResult: b ) {
        // Unsupported formats never reach the search; their text goes to the unknown-barcodes
        // stream and lastBarcode keeps its previous value.
        if ( isSupportedFormat( barcodeResult.a() ) ) {
            lastBarcode = barcodeResult.e()
            // Results arrive later through the observers set up in observeSearch, not from this
            // call.
            launch { barcodeSearch.search( lastBarcode ) }
        } else {
            unknownBarcodes.accept( barcodeResult.e() )
        }
    }

    fun toggleTorch() {
        torchOn = !torchOn
        torchState.accept(torchOn)
        trackTorchToggle()
    }

    /**
     * Only resets the flag and emits nothing, so the next toggle emits true.
     */
    fun resetTorchState() {
        torchOn = false
    }

    override fun onCleared() {
        barcodeSearch.close()
        super.onCleared()
    }

    private fun isSupportedFormat(barcodeFormat: BarcodeFormat ): Boolean {
        // Matches on the format enum only; the names are just for getSupportedFormatNames.
        return supportedFormats.map { pair -> pair.first }.contains( barcodeFormat )
    }

    fun getSupportedFormatNames(): List<String> {
        return supportedFormats.map { pair -> pair.second }
    }

    fun getArticleResults(): td.l_2<WebshopArticle> = articleResults
    fun getTorchAvailability(): td.l_2<Boolean> = barcodeSearch.observeLoading()
    fun getTorchState(): td.l_2<Boolean> = torchState
    fun getUnknownBarcodes(): td.l_2<String> = unknownBarcodes
    fun getSearchFailedBarcodes(): td.l_2<String> = searchFailedBarcodes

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

    private fun trackTorchToggle() {
        trackingClient.trackViewAction(if (torchOn) "barcodeScanner-torch-on" else  " barcodeScanner-torch-off")
    }
    // endregion
}
