/*
 * Exposes a ranked promotions list to the screen and reports how the user interacts with it. A
 * load starts in onCreated and runs again in onStoreChanged or onSwipeToRefresh. Each load asks
 * RankedPromotionsManager for up to 50 articles through an Rx chain, then routes success or
 * failure into the loading, empty, message and article LiveData. The private articles list holds
 * the same list as articlesState and backs the index lookups. Tracking calls go to
 * AnalyticsTracker and to the shared PromotionsAssortmentTracker session.
 */
package app.promotion.ranked

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelratro.app.companion.data.services.suggestions.models.RankedPromotionsList
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.assortment.tracking.ArticleInteraction
import com.pelratro.app.companion.utils.data.CompanionBundle

import de.metro.alex.customer.priterix.makro.R

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.extensions.coerceIndex
import app.extensions.nextIndex
import app.filters.ArticleFilter
import app.tracking.PromotionsAssortmentTracker
import app.user.CountryManager
import app.user.RankedPromotionsManager
import app.user.StoreManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class RankedPromotionViewModel(
    private val userTypeMatcher: UserTypeMatcher,
) : BaseViewModel() {

    /**
     * Referenced without a constructor, so every instance of this view model shares one tracker
     * and its session state.
     */
    private val promotionsTracker = PromotionsAssortmentTracker

    // region services
    private val rankedPromotionsManager by inject<RankedPromotionsManager>()

    private val configStore by inject<CountryManager>()

    private val basketStore by inject<StoreManager>()

    private val analytics by inject<AnalyticsTracker>()

    /**
     * Lazy, so the delivery modes are computed once, using whatever isDepot() returned on first
     * access; later store changes do not recompute them.
     */
    val searchFilters by lazy {
        ArticleFilter.getDeliveryModes(
            countryManager = configStore,
            feature = Feature.Promotions,
            isAddressSelected = basketStore.isDepot()
        )
    }
    // endregion services

    // region properties
    private val loadingLiveData = MutableLiveData<Boolean>()

    override val loading: LiveData<Boolean> = loadingLiveData

    private val messageLiveData = MutableLiveData<Event<Int>>()

    val messageEvents: LiveData<Event<Int>> = messageLiveData

    private val emptyLiveData = MutableLiveData<Boolean>()

    val empty: LiveData<Boolean> = emptyLiveData

    /**
     * Plain copy of the last loaded list, kept so position and id lookups can read it without
     * going through LiveData.
     */
    private var articles = emptyList<WebshopArticle>()

    private val articlesLiveData = MutableLiveData<List<WebshopArticle>>()

    val articlesState: LiveData<List<WebshopArticle>> = articlesLiveData

    private val basketAvailableLiveData = MutableLiveData<Boolean>()

    val basketAvailable: LiveData<Boolean> = basketAvailableLiveData

    private val shoppingListAvailableLiveData = MutableLiveData<Boolean>()

    val shoppingListAvailable: LiveData<Boolean> = shoppingListAvailableLiveData


    // endregion properties

    // region logic
    private suspend fun fetchRankedPromotions() {
        // The spinner is set to true only when hasPromotions() returns false, so a reload with
        // promotions already held shows no spinner.
        loadingLiveData.value = !rankedPromotionsManager.hasPromotions()

        // Subscribing returns at once, and the result arrives later on the main thread. Callers in
        // the same coroutine therefore continue before the list is loaded. The subscription is
        // added to the base class's disposables.
        rankedPromotionsManager.getRankedPromotions(isDepotSelected = isDepotStore(), limit = 50)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onPromotionsLoaded,
                ::onPromotionsError
            )
            .addTo(disposables)
    }

    private fun showRequestError() {
        analytics.trackViewAction("promotions-rankedPromotions-request-error")

        loadingLiveData.value = false
        // Every failure shows the same generic message, given as a string resource id wrapped in
        // an Event.
        messageLiveData.value = Event(R.string.General_Error_Unknown_Body)
    }

    private fun handleRankedPromotionsSuccess(rankedPromotionsList: RankedPromotionsList) {
        analytics.trackViewAction("promotions-rankedPromotions-request-success")

        articles = rankedPromotionsList.list
        articlesLiveData.value = articles
        loadingLiveData.value = false
        // Checked on the new list, so a successful but empty response shows the empty state rather
        // than an error.
        emptyLiveData.value = rankedPromotionsList.list.isEmpty()
    }

    private suspend fun refreshRankedPromotionsList() {
        // Refresh runs before the fetch, so the fetch asks the manager after its refresh.
        rankedPromotionsManager.refreshPromotions()
        fetchRankedPromotions()
    }

    private suspend fun checkBasketAvailability() {
        // When the basket is unavailable, visibility is never asked, and the result is false.
        if (!userTypeMatcher.isBasketAvailable()) {
            basketAvailableLiveData.value = false
            return
        }
        basketAvailableLiveData.value = userTypeMatcher.isBasketVisible()
    }

    private suspend fun checkShoppingListAvailability() {
        shoppingListAvailableLiveData.value = userTypeMatcher.isShoppingListVisible()
    }

    // endregion logic

    // region interactions
    fun getVisibleArticles(firstVisibleItemIndex: Int, lastVisibleItemIndex: Int) =
        articles.subList(
            articles.coerceIndex(firstVisibleItemIndex),
            articles.nextIndex(lastVisibleItemIndex)
        )

    fun onCreated() {
        clearPendingNavigation()
        trackScreenShown()
        analytics.trackViewAction("promotions-rankedPromotions-refresh-auto")
        // The three steps run in order in one coroutine on the base class's scope. The
        // availability checks start right after the fetch subscribes, not after the list arrives.
        launch {
            fetchRankedPromotions()
            checkBasketAvailability()
            checkShoppingListAvailability()
        }
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            trackScreenShown()
        } else {
            trackScreenHidden()
        }
    }

    fun onArticleSelected(position: Int) {
        // A position equal to the list size opens nothing, yet the selection is still tracked with
        // that index. For example, with 5 articles, position 5 logs index 5 only.
        if (position != articles.size) {
            openArticle(ArticleInteraction.OpenDetails(), articles[position], position)
        }
        analytics.trackViewAction("promotions-rankedPromotions-item-select")
        analytics.trackEvent("Promotions.Ranked.Item.Select", EventParams("index", position))
    }

    fun onLoadMore() {
        trackScreenShown()
        if (articles.isNotEmpty()) {
            loadMoreArticles()
        }
    }

    fun onSwipeToRefresh() {
        analytics.trackViewAction("promotions-rankedPromotions-refresh-manual")

        launch {
            refreshRankedPromotionsList()
        }
    }

    fun indexOfArticle(adapterItemId: String): Int {
        // Returns -1 when no article has that shopVariantId.
        return articles.indexOfFirst { it.shopVariantId == adapterItemId }
    }

    /**
     * Read from configStore on every access, not cached.
     */
    val defaultConfiguration: ConfigurationModel.Default
        get() = configStore.getDefault2()

    fun isDepotStore(): Boolean {
        return basketStore.isDepot()
    }

    fun asViewModel(): RankedPromotionViewModel {
        return this
    }

    fun openArticle(interaction: ArticleInteraction, webshopArticle: WebshopArticle, position: Int) {
        promotionsTracker.onArticleInteracted(interaction, webshopArticle, position)
    }

    fun openBundle(
        interaction: ArticleInteraction,
        bundle: CompanionBundle,
        position: Int?
    ) {
        promotionsTracker.onBundleArticleInteracted(interaction, bundle, position)
    }

    fun clearPendingNavigation() {
        // Despite its name, this only starts a new tracker session.
        promotionsTracker.startSession()
    }

    fun resetStoreState() {
        promotionsTracker.restartSession()
    }

    fun loadMoreArticles() {
        promotionsTracker.onArticleListShown()
    }

    // endregion interactions
    fun onPause() {
        trackScreenHidden()
    }

    /**
     * Only type 2 is tracked; any other hide type is ignored.
     */
    fun onErrorHidden(type: Int) {
        // 2 is the automatic hide of the error message
        if (type == 2) {
            analytics.trackViewAction("promotions-rankedPromotions-error-hide-auto")
        }
    }

    fun onErrorShown() {
        analytics.trackViewAction("promotions-rankedPromotions-error-show")
    }

    fun onStop() {
        trackScreenHidden()
    }

    fun onScrolled() {
        analytics.trackViewAction("promotions-rankedPromotions-scroll")
    }

    fun onStoreChanged() {
        launch {
            // The tracker session restarts before availability is checked and the list refreshed,
            // so events for the new store fall in a fresh session.
            resetStoreState()
            checkBasketAvailability()
            checkShoppingListAvailability()
            // Runs last, after both availability LiveData values are updated.
            refreshRankedPromotionsList()
        }
    }

    fun onShowMore() {
        analytics.trackViewAction("promotions-rankedPromotions-showMore")
    }

    private fun trackScreenShown() {
        analytics.trackViewAppear("promotions-rankedPromotions")
    }

    private fun trackScreenHidden() {
        analytics.trackViewDisappear("promotions-rankedPromotions")
    }

    private fun onPromotionsLoaded(rankedPromotionsList: RankedPromotionsList) {
        handleRankedPromotionsSuccess(rankedPromotionsList)
    }

    private fun onPromotionsError(throwable: Throwable) {
        // The throwable is not inspected, so every error takes the same path as showRequestError.
        showRequestError()
    }
}
