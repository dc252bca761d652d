/*
 * Backs a search screen's hint panel. It fetches webshop search suggestions for a typed term,
 * exposes the recently searched terms from SearchHintManager, and pushes results to observers
 * through relays and a MediatorLiveData. A fetch resolves an optional compact card code, picks a
 * client or customer token, and calls the webshop API with the country and store captured by
 * loadLocaleAndStore. The latest successful suggestion is cached in currentSuggestion, and
 * recalculateShouldShowFragment reads that cache to decide visibility. Analytics events mark
 * focus, fetch outcomes and bulk deletion.
 */
package app.search2

import androidx.lifecycle.MediatorLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.companion.BarcodeParser
import app.companion.toBearerHeader
import app.extensions.logErrorForObject
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearchSuggestion
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchHintViewModel(
    private val webshopMarsService: WebshopApi,
    private val searchHintManager: SearchHintManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager
) : BaseViewModel(), KoinComponent {

    /**
     * Lowercased country code, filled by loadLocaleAndStore from the first init block, so it is
     * set before any fetch reads it.
     */
    lateinit var country: String
    lateinit var locale: String

    init {
        loadLocaleAndStore()
    }

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * A PublishRelay keeps no last value and never terminates, so a subscriber attached after an
     * emission misses it. These four relays carry the typed term, the fetched suggestion, the
     * recent-term list and the visibility flag.
     */
    val searchTermSubject = com.jakewharton.rxrelay2.PublishRelay.create<String>()
    val suggestionSubject = com.jakewharton.rxrelay2.PublishRelay.create<WebshopSearchSuggestion>()
    val suggestionsListSubject = com.jakewharton.rxrelay2.PublishRelay.create<List<String>>()
    val shouldShowFragmentSubject = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()

    /**
     * Starts with no suggestions, so recalculateShouldShowFragment falls through to the
     * stored-hint check until a fetch succeeds. A term shorter than two characters resets this
     * cache to empty.
     */
    var currentSuggestion: WebshopSearchSuggestion = WebshopSearchSuggestion(emptyList())
    val shownHints = MediatorLiveData<List<String>>()

    // Declared after the first init block, so this initializer runs after it and reads the store
    // itself.
    var storeId: Int = storeManager.getEffectiveStoreId()
        private set

    init {
        launch {
            // Copies each value of the manager's recent-searches LiveData into shownHints. A
            // MediatorLiveData only observes its sources while it has active observers.
            shownHints.addSource(searchHintManager.getRecentlySearchedArticlesLiveData()) { data ->
                shownHints.value = data
            }
        }
    }

    /**
     * Returns a compact code only when the user is logged in with a business and the selected card
     * has a non-empty barcode number. Otherwise it returns null, which is passed to the API as
     * customerId.
     */
    private suspend fun getCustomerId(): String? {
        if (userManagerCompanion.isUserLoggedInAndHasBusiness()) {
            val selectedCustomer = userManagerCompanion.fetchSelectedCustomer()
            val cardBarcodeNumber = selectedCustomer.selectedCardBarcodeNumber

            if (null != cardBarcodeNumber && cardBarcodeNumber.isNotEmpty()) {
                return BarcodeParser.toCompactCode(cardBarcodeNumber)
            }
        }

        return null
    }

    private suspend fun hasSearchHints(): Boolean {
        return searchHintManager.isRecentSearchTermsAvailable()
    }

    /**
     * Uses a client token when no customer card is selected and a customer token for the same
     * realm otherwise. Callers check isSuccess on the returned Result.
     */
    private suspend fun retrieveIdamAccessToken(): Result<String> {
        if (!userManagerCompanion.isCustomerCardSelected()) {
            return userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
        }

        return userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
    }

    /**
     * Blocks the calling thread while the read runs on the IO dispatcher, which lets filterHints
     * stay synchronous.
     */
    private fun getRecentlySearchedArticles(): List<String> = runBlocking(Dispatchers.IO) {
        return@runBlocking searchHintManager.getRecentlySearchedArticles()
    }

    /**
     * The order of checks matters. forceHide wins, then any cached suggestions show the panel, and
     * only when there are no suggestions do stored terms decide. For example, empty suggestions
     * and no stored terms emit false.
     */
    fun recalculateShouldShowFragment(forceHide: Boolean = false) {
        launch {
            when {
                forceHide -> shouldShowFragmentSubject.accept(false)
                currentSuggestion.suggestions.isNotEmpty() -> shouldShowFragmentSubject.accept(true)
                hasSearchHints().not() -> shouldShowFragmentSubject.accept(false)
                else -> shouldShowFragmentSubject.accept(true)
            }

        }
    }

    fun refreshRecentlySearchedArticles() {
        launch { suggestionsListSubject.accept(searchHintManager.getRecentlySearchedArticles()) }
    }

    fun onSearchTextChanged(searchEditText: String) {
        searchTermSubject.accept(searchEditText)
    }

    fun deleteAllHints() {
        analyticsTracker.trackViewAction("search-searchSuggestions-recent-deleteAll")
        launch {
            searchHintManager.deleteAll()
        }
    }

    fun deleteHintItem(hintItem: String) {
        launch {
            searchHintManager.delete(hintItem)
        }
    }

    fun fetchSearchHints(searchTerm: String) {
        launch {
            // The customer lookup runs before the length check, so even a short term triggers it.
            val customerID = getCustomerId()
            // A term such as "a" skips the network and emits an empty suggestion, so the UI drops
            // old results.
            if (searchTerm.length < 2) {
                val empty = WebshopSearchSuggestion(emptyList())
                currentSuggestion = empty
                suggestionSubject.accept(empty)
                return@launch
            }

            val idamToken = retrieveIdamAccessToken()
            // A token failure ends the fetch with no emission and no analytics, and
            // currentSuggestion keeps its previous value.
            if (!idamToken.isSuccess) {
                return@launch
            }

            val authToken = idamToken.getOrThrow().toBearerHeader()
            // The country is sent both as country and wrapped as the webshop locale. storeId and
            // country come from the last loadLocaleAndStore call.
            val getSearchSuggestions = webshopMarsService.getSearchSuggestions(
                bearerToken = authToken,
                country = country,
                webshopLocale = WebshopLocale(country),
                storeId = storeId,
                customerId = customerID,
                query = searchTerm
            )

            when {
                getSearchSuggestions.isSuccess -> {
                    // The cache is updated before the emission, so subscribers that read
                    // currentSuggestion see the new value.
                    val suggestion = getSearchSuggestions.getBodyOrThrow().also {
                        currentSuggestion = it
                    }
                    suggestionSubject.accept(suggestion)
                }

                else -> analyticsTracker.trackViewAction("search-searchSuggestions-fetch-error")
                    .also { getSearchSuggestions.getErrorOrNull()?.logErrorForObject(this, "getSearchHints") }
            }
        }
    }

    /**
     * Does a case-insensitive substring match over recent terms and drops blank ones. For example,
     * "Mil" keeps "milk" and "oat milk". It blocks the caller while reading.
     */
    fun filterHints(text: String): List<String> {
        return getRecentlySearchedArticles().filter { hint ->
            hint.isNotBlank() && hint.contains(text, true)
        }
    }

    fun onFetchEmpty() {
        analyticsTracker.trackViewAction("search-searchSuggestions-fetch-empty")
    }

    /**
     * Records two events per call, the success event first and then the appear event.
     */
    fun logSuggestionsShown() {
        analyticsTracker.trackViewAction("search-searchSuggestions-fetch-success")
        analyticsTracker.trackViewAction("search-searchSuggestions-suggestions-appear")
    }

    /**
     * Paired with onSearchUnfocused to bracket the view appear and disappear events.
     */
    fun onSearchFocused() = beginSearchTracking()

    fun onSearchUnfocused() = endSearchTracking()

    fun onSuggestionsDisappear() {
        analyticsTracker.trackViewAction("search-searchSuggestions-suggestions-disappear")
    }

    private fun beginSearchTracking() {
        analyticsTracker.trackViewAppear("search-searchSuggestions")
    }

    private fun endSearchTracking() {
        analyticsTracker.trackViewDisappear("search-searchSuggestions")
    }

    /**
     * storeId has a private setter and is assigned only here and at its declaration, so calling
     * this again is the only way to replace the store read at construction.
     */
    fun loadLocaleAndStore() {
        storeId = storeManager.getEffectiveStoreId()
        country = countryManager.getCountryCode().lowercase(Locale.getDefault())
        locale = Locale.getDefault().toString()
    }

    companion object
}
