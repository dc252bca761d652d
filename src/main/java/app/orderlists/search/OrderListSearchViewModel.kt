/*
 * setOrderList stores the list to search, and it must be called before any search. startSearch and
 * refresh then reload that list, filter it and post the result pair to LiveData. Relays carry the
 * loading flag, errors and a no-match signal.
 */
package app.orderlists.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filters.ArticleFilter
import app.user.CountryManager
import app.user.OrderListsManager
import app.user.StoreManager
import com.jakewharton.rxrelay2.PublishRelay
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import stream.EventStream

/**
 * Searches inside one order list: OrderListsManager loads the list's articles grouped under their
 * categories, and the search term keeps the articles whose name holds it (every article for a
 * blank term), with the headers of the groups that keep an article. A list comes in one answer,
 * so there is never a next page.
 */
class OrderListSearchViewModel : KoinComponent {

    private val orderListsManager: OrderListsManager by inject()
    private val countryManager: CountryManager by inject()
    private val storeManager: StoreManager by inject()

    /**
     * Null until setOrderList runs. While it is null, load returns at once and sends no loading
     * event.
     */
    private var orderList: OrderListUi? = null
    private var loading = false
    private val results = MutableLiveData<Pair<List<OrderListCategories>, List<OrderListItem>>>()
    private val emptyResults = PublishRelay.create<Unit>()
    private val errors = PublishRelay.create<Throwable>()
    private val loadingStates = PublishRelay.create<Boolean>()

    var searchTerm: String = ""
        private set

    val hasNoNextPage: Boolean = true

    fun setOrderList(list: OrderListUi) {
        orderList = list
    }

    fun getResults(): LiveData<Pair<List<OrderListCategories>, List<OrderListItem>>> = results

    fun getEmptyResultStream(): EventStream<Unit> = emptyResults

    fun getErrorStream(): EventStream<Throwable> = errors

    fun getLoadingStream(): EventStream<Boolean> = loadingStates

    fun isLoading(): Boolean = loading

    fun isPromotionFilterActive(): Boolean = false

    suspend fun startSearch(term: String) {
        searchTerm = term
        load()
    }

    suspend fun refresh() = load()

    private suspend fun load() {
        val list = orderList ?: return
        setLoading(true)
        // The query filters depend on the country, the order-lists feature and whether a depot
        // store is selected. They are sent with the list's id and its two kind flags.
        val queryParams = ArticleFilter.createQueryFilters(countryManager, Feature.OrderLists, storeManager.isDepot()).toList()
        orderListsManager.find(list.listId, list.isRecentlyBoughtList, list.isCipList, queryParams)
            .onSuccess { search ->
                val items = matching(search.items, searchTerm.trim())
                val categories = items.filterIsInstance<OrderListItem.Header>().map { it.category }
                results.postValue(categories to items)
                // Fires after a successful load when no article row survives, so a result holding
                // only headers or placeholders counts as empty.
                if (items.none { it is OrderListItem.Item }) emptyResults.accept(Unit)
            }
            .onFailure { errors.accept(it) }
        setLoading(false)
    }

    /**
     * Walks the rows in order and holds the latest header until an article under it matches. That
     * header is added once, just before its first match. Headers with no matching article and
     * every PlaceHolder are dropped. Example: [H1, "Apple", "Pear", H2, "Pineapple"] with "apple"
     * gives [H1, "Apple", H2, "Pineapple"].
     */
    private fun matching(items: List<OrderListItem>, term: String): List<OrderListItem> {
        if (term.isEmpty()) return items
        val kept = mutableListOf<OrderListItem>()
        var header: OrderListItem.Header? = null
        for (item in items) {
            when (item) {
                is OrderListItem.Header -> header = item
                is OrderListItem.Item -> if (item.article.name.orEmpty().contains(term, ignoreCase = true)) {
                    header?.let { kept.add(it) }
                    // Clearing the held header stops a second match in the same group from adding
                    // it again.
                    header = null
                    kept.add(item)
                }
                is OrderListItem.PlaceHolder -> Unit
            }
        }
        return kept
    }

    private fun setLoading(value: Boolean) {
        loading = value
        loadingStates.accept(value)
    }
}
