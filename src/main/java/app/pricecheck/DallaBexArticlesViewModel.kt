/*
 * Holds the article list for the price-check screens as LiveData, along with one-shot events for
 * adding to the shopping list and showing a snackbar, and remembers the selected tab. setArticles
 * must run before findArticleIndex, because the lookup searches the stored list and returns 0
 * until then. Shopping-list lookups block the caller while the repository is queried on the IO
 * dispatcher. Visibility is refreshed asynchronously and delivered through shoppingListVisibility.
 */
package app.pricecheck

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.companion.createManager
import app.companion.createResettableLazy
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.filters.ArticleFilter
import app.shoppinglist.ShoppingListManager
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject
import shoppinglist.ArticleAdapter.ViewHolderData
import shoppinglist.ArticleAdapter.ViewHolderData.ArticleInfo

class DallaBexArticlesViewModel : BaseViewModel() {
    private val configuration: CountryManager by inject()
    private val searchRepository: StoreManager by inject()
    private val shoppingListRepository: ShoppingListManager by inject()
    private val dallaBexRepository: UserTypeMatcher by inject()

    private val trackerFactory by lazy { createManager() }
    /**
     * Computed on the first read of searchFiltersResults from the country configuration, the
     * Search feature and the depot flag from searchRepository.
     */
    private val searchFiltersResultDelegate =
        createResettableLazy<ConfigurationModel.SearchFilters.Result>(
            trackerFactory
        ) {
            ArticleFilter.getDeliveryModes(
                configuration,
                Feature.Search,
                searchRepository.isDepot()
            )
        }
    val searchFiltersResults by searchFiltersResultDelegate

    /**
     * A plain copy is kept next to the LiveData so index lookups can read a non-null list
     * synchronously.
     */
    private var articles = emptyList<ViewHolderData>()
    private val articlesData = MutableLiveData<List<ViewHolderData>>()

    val articlesLiveData: LiveData<List<ViewHolderData>> get() = articlesData

    private val shoppingListVisibilityData = MutableLiveData<Boolean>()
    val shoppingListVisibility: LiveData<Boolean> get() = shoppingListVisibilityData

    private val addToShoppingListEventData = MutableLiveData<Event<Unit>>()
    val addToShoppingListEvent: LiveData<Event<Unit>> get() = addToShoppingListEventData

    private val snackbarEventData = MutableLiveData<Event<Unit>>()
    val snackbarEvent: LiveData<Event<Unit>> get() = snackbarEventData

    /**
     * -1 means no tab has been set yet, so isTabThreeSelected stays false until setSelectedTab is
     * called.
     */
    private var selectedTab = -1

    fun setArticles(value: List<ViewHolderData>) {
        articles = value
        articlesData.value = articles
    }

    // Falls back to the first position when no article matches.
    fun findArticleIndex(articleInfo: ArticleInfo): Int =
        articles.firstOrNull { it.articleInfo == articleInfo }?.let { articles.indexOf(it) } ?: 0

    /**
     * runBlocking holds the calling thread until the repository call on Dispatchers.IO finishes.
     */
    fun getShoppingListItem(bundleId: String): ShoppingListArticle? = runBlocking(Dispatchers.IO) {
        shoppingListRepository.getItem(bundleId)
    }

    fun doesShoppingListContainBundle(bundleId: String): Boolean = runBlocking(Dispatchers.IO) {
        shoppingListRepository.containsBundle(bundleId)
    }

    fun isSearchAvailable() = searchRepository.isDepot()
    fun getDefaults() = configuration.getDefault2()
    fun isTabThreeSelected() = selectedTab == 3

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    fun emitAddToShoppingList() {
        // Each call posts a new Event instance, so repeated calls give distinct values even though
        // the payload is always Unit; setting value must happen on the main thread.
        addToShoppingListEventData.value = Event(Unit)
    }

    fun emitSnackbar() {
        snackbarEventData.value = Event(Unit)
    }

    fun refreshShoppingListVisibility() {
        // The coroutine is cancelled with the ViewModel, and the result is set from
        // viewModelScope's main dispatcher.
        viewModelScope.launch {
            shoppingListVisibilityData.value = dallaBexRepository.isShoppingListVisible()
        }
    }
}
