/*
 * Drives a paged catalogue viewer. It loads a catalogue and its slug data, turns each spread into
 * one page per image with hotspots rescaled to that page, and publishes the pages and UI events
 * through LiveData. start() runs the chain getCatalogue → getCatalogueSlug → product loading for
 * page 0. Later, onPageSelected fetches unloaded products for the shown page and the next one,
 * then rebuilds all pages by reloading the slug data. Hotspot clicks are resolved by id against
 * the flattened list kept by updatePages. The visibility toggle shares hotspotsVisible and
 * currentToggleState with a 5-second auto-flip countdown and a 350 ms debounced page refresh.
 */
package app.valtetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.LinkType
import app.base.BaseViewModel
import app.domain.managers.HotspotsSettingsManager
import app.renmebex.hotspot.HotspotItem
import app.extensions.Event
import app.user.CatalogManager
import app.user.VeldeVoManager
import collections.toArrayList
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspot
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspotProductItem
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexPage
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import com.pelratro.app.companion.domain.models.valtetro.HotspotsSettings
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import ui.state.FlowState
import ui.state.IntroState
import ui.state.ToggleState
import ui.state.VisibilityState
import java.util.TreeMap
import java.util.concurrent.CancellationException

/**
 * catalogId is the catalogue that start() loads, and it is reused for sharing and product loading.
 * The two managers are passed in, while CatalogManager and AnalyticsTracker are resolved through
 * Koin.
 */
class RenmeBexPageViewModel(
    private val catalogId: Int,
    private val hotspotsSettingsManager: HotspotsSettingsManager,
    private val veldeVoManager: VeldeVoManager,
) : BaseViewModel() {

    private val catalogRepository by inject<CatalogManager>()
    private val analytics by inject<AnalyticsTracker>()

    private val _pages = MutableLiveData<List<RenmeBexPage>>()
    val pages = _pages as LiveData<List<RenmeBexPage>>

    private val _title = MutableLiveData<String>()
    val title = _title as LiveData<String>

    private val _webshopUrl = MutableLiveData<Event<String>>()
    val webshopUrl = _webshopUrl as LiveData<Event<String>>

    private val _article = MutableLiveData<Event<RenmeBexProduct.Article>>()
    val article = _article as LiveData<Event<RenmeBexProduct.Article>>

    private val _productIds = MutableLiveData<Event<LongArray>>()
    val productIds = _productIds as LiveData<Event<LongArray>>

    /**
     * Carries the info-text product together with the posLeft and posTop that onHotspotClicked
     * received for the click.
     */
    private val _infoText = MutableLiveData<Event<Triple<RenmeBexProduct.InfoText, Float, Float>>>()
    val infoText = _infoText as LiveData<Event<Triple<RenmeBexProduct.InfoText, Float, Float>>>

    private val _pageIndex = MutableLiveData<Event<Int>>()
    val pageIndex = _pageIndex as LiveData<Event<Int>>

    private val _shareUrl = MutableLiveData<Event<String>>()
    val shareUrl = _shareUrl as LiveData<Event<String>>

    private val _introductionState = MutableLiveData<IntroState>()
    val introductionState = _introductionState as LiveData<IntroState>

    private val _hintState = MutableLiveData<VisibilityState>()
    val hintState = _hintState as LiveData<VisibilityState>

    private val _hint = MutableLiveData<FlowState>()
    val hint = _hint as LiveData<FlowState>

    /**
     * Current icon visibility, copied into every hotspot whenever pages are built or refreshed and
     * passed to ToggleState.flip. It starts as true, so icons show until the user toggles them.
     */
    private var hotspotsVisible = true
    /**
     * Mirrors the last value pushed to _toggleState, so that toggleHotspots and the countdown read
     * it without going through LiveData.
     */
    private var currentToggleState: ToggleState = ToggleState.Inactive(hotspotsVisible)
    private val _toggleState = MutableLiveData<ToggleState>()
    val toggleStateLive = _toggleState as LiveData<ToggleState>

    private val _hotspotsSettings = MutableLiveData<HotspotsSettings>()
    private val hotspotsSettingsLive = _hotspotsSettings as LiveData<HotspotsSettings>

    /**
     * toggleJob holds the pending visibility refresh and countdownJob the pending auto-flip of an
     * Active toggle. Each is cancelled before being replaced, so only the newest one can finish
     * its delay.
     */
    private var toggleJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * Flattened from the pages by updatePages; onHotspotClicked searches it by id across all
     * pages.
     */
    private var hotspots: List<RenmeBexHotspot> = emptyList()
    private var catalogPages = arrayListOf<RenmeBexPage>()

    /**
     * Only updatePages assigns catalogPages and hotspots, so id lookups always match the pages
     * last published.
     */
    private fun updatePages(value: ArrayList<RenmeBexPage>) {
        catalogPages = value
        hotspots = value.flatMap { it.hotspots }
        _pages.value = value
    }

    /**
     * currentToggleState is set before defineToggleCountDown runs, so a countdown that fires later
     * flips the newest state.
     */
    private fun updateToggleState(value: ToggleState) {
        currentToggleState = value
        _toggleState.value = value
        defineToggleCountDown(value)
    }

    private fun trackHotspotOpen(type: String) {
        analytics.trackViewAction("promotions-valteTro-single-hotspot-open")
        analytics.trackEvent("Promotions.ValteTro.Hotspot.Open", EventParams("type", type))
    }

    /**
     * True when a product hotspot on the page has an item whose product is still null; these are
     * the items loadPagesProducts requests. Hotspots with null or empty product lists are skipped.
     */
    private fun RenmeBexPage.hasProductHotspots(): Boolean = hotspots
        .filter { it.type is HotspotType.Product }
        .filterNot { it.hotspotProducts.isNullOrEmpty() }
        .any { hotspot -> hotspot.hotspotProducts?.any { it.product == null } == true }

    /**
     * Active starts or restarts a 5 s timer that flips the toggle through updateToggleState;
     * Inactive drops any pending timer. Example: two Active updates 3 s apart leave a single
     * timer, which ends 5 s after the second update.
     */
    private fun defineToggleCountDown(value: ToggleState) {
        when (value) {
            is ToggleState.Active -> {
                countdownJob?.cancel(CancellationException("New countdown will be started"))
                countdownJob = launch {
                    delay(5_000L)
                    updateToggleState(currentToggleState.flip(hotspotsVisible))
                }
            }
            is ToggleState.Inactive -> {
                countdownJob?.cancel(CancellationException("Toggle was closed manually"))
                countdownJob = null
            }
        }
    }

    /**
     * Uses the same filter as hasProductHotspots but returns the items with a null product from
     * all product hotspots of the page, in order.
     */
    private fun RenmeBexPage.getPageProductItems(): List<RenmeBexHotspotProductItem> {
        return hotspots
            .filter { it.type is HotspotType.Product }
            .filterNot { it.hotspotProducts.isNullOrEmpty() }
            .flatMap { it.hotspotProducts.orEmpty() }
            .filter { it.product == null }
    }

    /**
     * Shows loading and tracks the request. On success it sets the title (empty when name is null)
     * and loads the slug as the first load; on failure it tracks and shows the error. The flow is
     * collected in the view model scope, so every emission repeats these steps.
     */
    private fun loadRenmeBex(id: Int) {
        showLoading()
        trackRequest()
        catalogRepository.getCatalogue(id)
            .onEach { catalogue ->
                catalogue
                    .onFailure { error ->
                        trackRequestError()
                        showError(error)
                    }
                    .onSuccess { catalog ->
                        _title.value = catalog.name.orEmpty()
                        loadRenmeBexSlug(catalog.id, catalog.slug, catalog.groupSlug, true)
                    }
            }
            .launchIn(this)
    }

    /**
     * isFirst separates the initial load, which tracks success and loads products for page 0, from
     * reloads after products were fetched, which only hide loading.
     */
    private fun loadRenmeBexSlug(id: Int, slug: String, groupSlug: String, isFirst: Boolean) {
        catalogRepository.getCatalogueSlug(id, slug, groupSlug)
            .onEach { catalogueSlug ->
                catalogueSlug
                    .onFailure { error ->
                        trackRequestError()
                        showError(error)
                    }
                    .onSuccess { catalog ->
                        val pages = arrayListOf<RenmeBexPage>()
                        // Each spread yields one RenmeBexPage per entry of spread.pages, in order.
                        catalog.spreads.forEach { spread ->
                            val total = spread.pages.size.toFloat()
                            // The split below treats hotspot left and width as fractions of the
                            // whole spread, so page i covers [i/total, (i+1)/total).
                            if (total > 1 && spread.hotspots.isNotEmpty()) {
                                // Split the spread's hotspots per page by their left edge and rescale them to page coordinates
                                var counter = 0
                                // Keyed by left edge so subMap can pick each page's slice in
                                // order. Hotspots with the same left value share one list.
                                val sorted = TreeMap<Float, MutableList<RenmeBexHotspot>>()
                                spread.hotspots.forEach { sorted.getOrPut(it.position.left) { mutableListOf() }.add(it) }
                                spread.pages.forEach { images ->
                                    val currentStart = counter / total
                                    val currentEnd = ++counter / total
                                    // subMap includes currentStart and excludes currentEnd. A left
                                    // edge exactly on a boundary goes to the later page, and a
                                    // left of 1.0 or more goes to no page.
                                    val cartridge = sorted.subMap(currentStart, currentEnd)
                                    val currentHotspots =
                                        if (cartridge.isEmpty()) emptyList()
                                        else ArrayList<RenmeBexHotspot>(cartridge.size).apply {
                                            for (hotspot in cartridge.values.flatten()) {
                                                // With total = 2, a left of 0.75 on the second page
                                                // becomes (0.75 - 0.5) / 0.5 = 0.5. Width is
                                                // multiplied by total, so 0.1 of the spread becomes
                                                // 0.2 of a page; the other position fields are kept
                                                // by copy.
                                                val left = (hotspot.position.left - currentStart) / (currentEnd - currentStart)
                                                val width = hotspot.position.width * total
                                                val position = hotspot.position.copy(left = left, width = width)
                                                // Each copy also takes the current visibility, so
                                                // rebuilt pages keep the toggle setting.
                                                add(hotspot.copy(position = position, isIconVisible = hotspotsVisible))
                                            }
                                        }
                                    pages.add(RenmeBexPage(image = images, hotspots = currentHotspots))
                                }
                            } else {
                                // Single-page spreads, and spreads without hotspots, keep the
                                // spread's hotspots, with the current visibility, on every page.
                                spread.pages.forEach {
                                    pages.add(RenmeBexPage(image = it, hotspots = spread.hotspots.map { h -> h.copy(isIconVisible = hotspotsVisible) }))
                                }
                            }
                        }
                        // Replaces every page at once, including on the reloads triggered by
                        // loadPagesProducts.
                        updatePages(pages)
                        if (isFirst) {
                            trackRequestSuccess()
                            // Loading is still shown at this point. loadPagesProducts hides it
                            // when page 0 needs no products; otherwise the reload it triggers
                            // hides it through the isFirst = false branch.
                            loadPagesProducts(0, shouldTriggerProgress = false)
                        } else hideLoading()
                    }
            }
            .launchIn(this)
    }

    /**
     * NoInternet maps to the can't-connect header string, and any other error maps to the generic
     * unknown-error body.
     */
    private fun showError(error: Throwable) = postIntEvent(
        if (error is APIErrors.NoInternet)
            R.string.General_Error_CantConnectToServer_Header
        else
            R.string.General_Error_Unknown_Body
    )

    /**
     * Tracks the screen, then starts the catalogue load and the intro or hint resolution, each in
     * its own coroutine.
     */
    fun start() {
        trackScreen()
        loadRenmeBex(catalogId)
        defineStates()
    }

    /**
     * posLeft and posTop are used only for info-text products, where they travel with the product
     * in infoText.
     */
    fun onHotspotClicked(hotspot: HotspotItem, posLeft: Float, posTop: Float) {
        when (hotspot.type) {
            is HotspotType.PageReference -> {
                trackHotspotOpen(LinkType.PAGE_LINK.rawValue)
                // pageNumber is treated as 1-based and clamped into the page range. With 20 pages,
                // 0 becomes index 0 and 25 becomes 19. An unknown id or a null pageNumber returns
                // without navigating, after the open event has already been tracked.
                val index = hotspots.find { it.id == hotspot.hotspotId }
                    ?.pageNumber
                    ?.minus(1)
                    ?.let { if (it < 0) 0 else if (it > catalogPages.lastIndex) catalogPages.lastIndex else it }
                    ?: return
                _pageIndex.value = Event(index)
            }
            is HotspotType.ExternalLink -> {
                trackHotspotOpen(LinkType.EXTERNAL_LINK.rawValue)
                val currentHotspot = hotspots.find { it.id == hotspot.hotspotId } ?: return
                // A null url is sent as an empty string.
                _webshopUrl.value = Event(currentHotspot.url.orEmpty())
            }
            is HotspotType.Product -> {
                val singleHotspot =
                    hotspots.find { it.id == hotspot.hotspotId }?.hotspotProducts ?: return
                // A single item is fetched and opened according to its product type, and the open
                // is tracked only on success. Several items emit their ids, and an empty list does
                // nothing.
                if (singleHotspot.size == 1) {
                    catalogRepository.getProduct(singleHotspot.first().id)
                        .onEach { product ->
                            product.onSuccess {
                                when (it) {
                                    is RenmeBexProduct.Article -> {
                                        trackHotspotOpen(LinkType.ARTICLE.rawValue)
                                        _article.value = Event(it)
                                    }
                                    is RenmeBexProduct.ProductLink -> {
                                        trackHotspotOpen(LinkType.EXTERNAL_LINK.rawValue)
                                        _webshopUrl.value = Event(it.webshopUrl)
                                    }
                                    is RenmeBexProduct.InfoText -> {
                                        trackHotspotOpen(LinkType.INFO_TEXT.rawValue)
                                        _infoText.value = Event(Triple(it, posLeft, posTop))
                                    }
                                }
                            }.onFailure { error -> showError(error) }
                        }.launchIn(this)
                } else if (singleHotspot.size > 1) {
                    _productIds.value = Event(singleHotspot.map { it.id }.toLongArray())
                }
            }
            else -> Unit
        }
    }

    /**
     * Applies the new visibility at once and re-activates the toggle, which restarts its 5 s
     * countdown. The page rebuild waits 350 ms and is cancelled by a new click, so rapid clicks
     * rebuild the pages once, with the last value.
     */
    fun onHotspotToggleClicked(value: Boolean) {
        hotspotsVisible = value
        updateToggleState(ToggleState.Active(hotspotsVisible))
        toggleJob?.cancel(CancellationException("Toggle has been clicked"))
        toggleJob = launch {
            delay(350)
            refreshHotspotsVisibility()
        }
    }

    /**
     * flip, given the current visibility, yields the next state. An Active result starts the
     * countdown and an Inactive one cancels it.
     */
    fun toggleHotspots() {
        updateToggleState(currentToggleState.flip(hotspotsVisible))
        trackHotspotsSettings()
    }

    /**
     * Requests the catalogue by catalogId and emits its url on each success; failures emit
     * nothing.
     */
    fun onMenuShareClicked() {
        trackShare()
        catalogRepository.getCatalogue(catalogId)
            .onEach {
                it.onSuccess { catalog ->
                    _shareUrl.value = Event(catalog.url)
                }
            }.launchIn(this)
    }

    /**
     * Releases the stored settings, then re-runs defineStates so the intro and hint states are
     * recomputed.
     */
    fun resetHotspotSettings() {
        hotspotsSettingsManager.release()
        defineStates()
        trackHintClose()
    }

    fun trackZoomPage() = analytics.trackViewAction("promotions-valteTro-single-zoomPage")

    // Log events
    private fun trackRequest() = analytics.trackViewAction("promotions-valteTro-single-request")
    private fun trackHotspotsOff() =
        analytics.trackViewAction("promotions-valteTro-single-hotspotSettings-showHotspots-off")

    private fun trackHotspotsOn() =
        analytics.trackViewAction("promotions-valteTro-single-hotspotSettings-showHotspots-on")

    private fun trackHintClose() =
        analytics.trackViewAction("promotions-valteTro-single-hint-hotspotSettings-close")

    private fun trackHintOpen() =
        analytics.trackViewAction("promotions-valteTro-single-hint-hotspotSettings-show")

    private fun trackHotspotsSettings() =
        analytics.trackViewAction("promotions-valteTro-single-hotspotSettings")

    private fun trackRequestError() =
        analytics.trackViewAction("promotions-valteTro-single-request-error")

    private fun trackRequestSuccess() =
        analytics.trackViewAction("promotions-valteTro-single-request-success")

    private fun trackShare() = analytics.trackViewAction("promotions-valteTro-single-share")
    private fun trackScreen() = analytics.trackViewAppear("promotions-valteTro-single")
    fun trackScreenDisappear() = analytics.trackViewDisappear("promotions-valteTro-single")

    /**
     * If the manager returns a record for Feature.ValteTroSingle, the intro is shown with its id
     * and the hint is Started. Only when it returns null are the hotspot settings collected:
     * TooltipRequired hides the hint, sets Idle and tracks a hint open, while ToggleRequired shows
     * it and sets Completed. Each call launches a new coroutine.
     */
    private fun defineStates() {
        launch {
            val state: RoomVeldeVoEntity? = veldeVoManager
                .getVeldeVo(Feature.ValteTroSingle)
            state?.let { feature ->
                _hint.value = FlowState.Started
                _introductionState.value = IntroState.Showing(feature.id)
            } ?: hotspotsSettingsManager.getSettings()
                .collect {
                    when (it) {
                        is HotspotsSettings.TooltipRequired -> {
                            _hintState.value = VisibilityState.Hidden
                            _hint.value = FlowState.Idle
                            trackHintOpen()
                        }
                        is HotspotsSettings.ToggleRequired -> {
                            _hintState.value = VisibilityState.Shown
                            _hint.value = FlowState.Completed
                        }
                    }
                }
        }
    }

    /**
     * Only the upper bound is checked. onPageSelected passes the selected page and the one after
     * it, and the second can lie past the last page.
     */
    private fun isValidPosition(position: Int) = position <= catalogPages.lastIndex

    /**
     * Runs on Dispatchers.Default. For a page with unloaded product items, it shows loading if
     * asked, fetches the catalogue for its slugs, requests those items and, on success, reloads
     * the slug data so every page is rebuilt. A page without such items hides loading only on a
     * call with shouldTriggerProgress false.
     */
    private suspend fun loadPagesProducts(position: Int, shouldTriggerProgress: Boolean) {
        withContext(Dispatchers.Default) {
            if (isValidPosition(position)) {
                if (catalogPages[position].hasProductHotspots()) {
                    if (shouldTriggerProgress) showLoading()
                    val pageProductIds = catalogPages[position].getPageProductItems()
                    catalogRepository.getCatalogue(catalogId)
                        .collect { catalogue ->
                            catalogue.onSuccess { catalog ->
                                catalogRepository.getProducts(
                                    catalog.slug,
                                    catalog.groupSlug,
                                    pageProductIds
                                ).collect {
                                    it.onSuccess {
                                        loadRenmeBexSlug(catalog.id, catalog.slug, catalog.groupSlug, isFirst = false)
                                    }
                                }
                            }
                        }
                } else if (!shouldTriggerProgress) hideLoading()
            }
        }
    }

    /**
     * Re-runs defineStates, which starts another coroutine each time.
     */
    fun refreshStates() {
        defineStates()
    }

    /**
     * Handles the selected page first, with progress shown, and then the next page without it. The
     * second call starts only after the first one's collection returns.
     */
    fun onPageSelected(it: Int) {
        launch {
            loadPagesProducts(it, true)
            loadPagesProducts(it + 1, false)
        }
    }

    fun trackPageChange() = analytics.trackViewAction("promotions-valteTro-single-changePage")

    fun trackErrorHide() = analytics.trackViewAction("promotions-valteTro-single-error-hide-auto")

    fun trackErrorShow() = analytics.trackViewAction("promotions-valteTro-single-error-show")

    /**
     * Copies every hotspot with the current visibility and republishes through updatePages, which
     * keeps the flattened hotspots in step, then tracks the new setting.
     */
    private fun refreshHotspotsVisibility() {
        updatePages(catalogPages.map { it.copy(hotspots = it.hotspots.map { it.copy(isIconVisible = hotspotsVisible) }) }.toArrayList())
        if (hotspotsVisible) trackHotspotsOn() else trackHotspotsOff()
    }
}
