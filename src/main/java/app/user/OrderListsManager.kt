/*
 * Loads a customer's order lists from the webshop API and builds a category-grouped view of a
 * single list's articles. getLists gets an access token and customer id, then zips three Rx
 * streams: the regular lists (filtered by store, sorted by name), the recently bought list and the
 * CIP list. Each stream falls back to an empty value on error. combineLists turns the zipped
 * result into OrderListGroups, saves it in the background through coroutineScope and publishes it
 * on orderListResult. find loads one list, looks up its articles and groups them under sorted
 * category headers, while loadLists reads back what combineLists saved.
 */
package app.user

import app.companion.BearerToken
import app.webshop.WebshopArticleManager
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.categories.RoomArticleCategoryEntity
import com.pelratro.app.companion.data.services.webshop.models.OrderListResponse
import com.pelratro.app.companion.data.services.webshop.models.OrderListSearch
import com.pelratro.app.companion.data.services.webshop.models.OrderListsListResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.FilterMap
import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class OrderListsManager(
    private val webshopService: WebshopApi,
    private val orderListsStorage: OrderListsStorage,
    private val userManager: UserManagerCompanion,
    private val webshopArticleManager: WebshopArticleManager,
    private val categoriesManager: CategoriesManager,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The buffer of one lets tryEmit, called from non-suspending code, succeed while one result
     * waits for a slow collector; with no replay, results emitted while nobody collects are
     * dropped.
     */
    private val mutableOrderListResult = MutableSharedFlow<Result<OrderListGroups>>(extraBufferCapacity = 1)
    /** The outcome of each fetch of the lists by [getLists]. */
    val orderListResult: SharedFlow<Result<OrderListGroups>> = mutableOrderListResult

    /**
     * The two booleans passed to OrderListUi are set one way for the recently bought list and the
     * other way for the CIP list, so the two special lists stay distinguishable.
     */
    private fun combineLists(lists: Triple<List<OrderListUi>, OrderListResponse, OrderListResponse>): OrderListGroups {
        val otherLists = lists.first
        val recentlyBoughtList = lists.second
        val cipList = lists.third
        val recentlyBoughtListUi = OrderListUi(recentlyBoughtList, true, false)
        val cipListUi = OrderListUi(cipList, false, true)
        // Store the fetched lists in the background; empty special lists are stored as null
        coroutineScope.launch {
            // The launch returns at once, so a loadLists call made right after this may run before
            // the write has finished.
            orderListsStorage.insertOrUpdateLists(
                otherLists = otherLists,
                recentlyBoughtList = recentlyBoughtListUi.takeIf { !recentlyBoughtList.isEmpty() },
                cipList = cipListUi.takeIf { !cipList.isEmpty() }
            )
        }
        // Uses the same emptiness rule as the stored copy, so the returned groups and the saved
        // groups agree on which special lists are null.
        return OrderListGroups(
            if (recentlyBoughtList.isEmpty())
                null
            else
                recentlyBoughtListUi,
            if (cipList.isEmpty()) null else cipListUi,
            otherLists
        )
    }

    /**
     * Picks the source in order: recentlyBoughtSearch wins over cipSearch, and listId is read only
     * when both are false. For example, (null, false, false, ...) fails without any network call,
     * while (null, true, true, ...) loads the recently bought list.
     */
    suspend fun find(listId: String?, recentlyBoughtSearch: Boolean, cipSearch: Boolean, queryParams : List<FilterMap>): Result<OrderListSearch> {
        val tokenResult = userManager.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
        if (tokenResult.isSuccess.not()){
            return Result.failure(tokenResult.exceptionOrNull() ?: Exception("Error while fetching order list"))
        }
        val accessToken = tokenResult.getOrNull() ?: return Result.failure(Exception("Error while fetching order list"))
        val token = BearerToken(accessToken)
        val updatedList = if (recentlyBoughtSearch) {
            // A missing customer id is sent as an empty string rather than stopping the call.
            val customerId = userManager.getCustomerId().orEmpty()
            webshopService.getRecentlyBoughtList(
                token.token,
                customerId
            )
        } else if (cipSearch) {
            val customerId = userManager.getCustomerId().orEmpty()
            webshopService.getCipList(
                token.token,
                customerId
            )
        } else {
            listId ?: return Result.failure(Exception("Error while fetching order list"))
            val customerId = userManager.getCustomerId().orEmpty()
            webshopService.getShoppingList(
                token.token,
                customerId,
                listId
            )
        }

        // A response that is not successful becomes a failure, carrying the response's error when
        // there is one and a generic exception otherwise.
        if (updatedList.isSuccess.not()){
             return Result.failure(updatedList.getErrorOrNull() ?: Exception("Error while fetching order list"))
        }
        val list = updatedList.getBodyUnchecked() ?: return Result.failure(Exception("Error while fetching order list"))

        // An article without a shopVariantId is sent as an empty id, and a list with no articles
        // yields an empty id list.
        val shopVariantIds =
            list.articles?.map { it.shopVariantId ?: "" } ?: emptyList()

        val webshopArticleResults = webshopArticleManager.getMultipleCoroutines(accessToken, shopVariantIds, queryParams)

        if (webshopArticleResults.isSuccess.not()) {
            return Result.failure(webshopArticleResults.exceptionOrNull() ?: Exception("Error while fetching order list"))
        }

        val webshopArticles = webshopArticleResults.getOrNull()!!

        val orderList = mutableListOf<OrderListItem>()
        val tempMap =
            mutableMapOf<RoomArticleCategoryEntity?, MutableList<WebshopArticle?>>()
        val categories = categoriesManager.getCachedCategories()
        val categoryItemList = mutableListOf<OrderListCategories>()

        // Articles that are null, have no category ids or match no cached category are grouped
        // under the null key.
        webshopArticles.forEach {
            // The last category that matches one of the article's category ids wins
            val category = it?.categoryIds?.toList()?.let {
                var ident : RoomArticleCategoryEntity? = null
                it.forEach { categoryId ->
                    val category = categories.firstOrNull {val categoryIds = it.categoryIds; categoryIds.contains(categoryId)}
                    if (category != null) {
                        ident = category
                    }
                }
                ident
            }
            // Articles keep their incoming order within each category group.
            if (tempMap.containsKey(category)) {
                tempMap[category] = tempMap[category]?.toMutableList()?.apply {
                    add(it)
                } ?: mutableListOf(it)
            } else {
                tempMap[category] = mutableListOf(it)
            }
        }
        // Sorts the groups with compareCategoryEntities; toMap keeps that sorted order for the
        // loops below.
        val sortedTempMap = tempMap.toList().sortedWith(Comparator<Pair<RoomArticleCategoryEntity?, MutableList<WebshopArticle?>>> { p0, p1 ->
            compareCategoryEntities(
                p0.first,
                p1.first
            )
        }).toMap()
        // Each group adds its header first and then its articles, with null articles becoming
        // placeholders.
        sortedTempMap.forEach { t, u ->
            if (t != null) {
                orderList.add(OrderListItem.Header(OrderListCategories.Item(t.name)))
            } else {
                orderList.add(OrderListItem.Header(OrderListCategories.NoCategory))
            }
            u.forEach {
                if (it != null) {
                    // Finds the list entry with the same shopVariantId to get the bundle id used
                    // by getBundleById.
                    val shopBundleID =
                        list.articles?.first { at -> at.shopVariantId == it.shopVariantId }?.shopBundleId
                    orderList.add(
                        OrderListItem.Item(
                            it,
                            it.getBundleById(shopBundleID)
                        )
                    )
                } else {
                    orderList.add(OrderListItem.PlaceHolder)
                }
            }
        }

        // Builds the category list in the same order as the headers above, one entry per group.
        sortedTempMap.forEach { t, u ->
            if (t != null) {
                categoryItemList.add(OrderListCategories.Item(t.name))
            } else {
                categoryItemList.add(OrderListCategories.NoCategory)
            }
        }
        // The count covers every row, headers and placeholders included, not just articles.
        val orderListSearch = OrderListSearch(orderList, orderList.size, categoryItemList)
        return Result.success(orderListSearch)

    }

    // Sorts categories by name, with the missing category last
    private fun compareCategoryEntities(
        entity1: RoomArticleCategoryEntity?,
        entity2: RoomArticleCategoryEntity?
    ): Int {
        return when {
            entity1 != null && entity2 != null -> {
                // The comparison is case-sensitive, so "Zucchini" sorts before "apple"; against a
                // null entity, "Dairy" returns -1 and comes first.
                val result = entity1.name.compareTo(entity2.name)
                result
            }

            entity1 == null && entity2 != null -> {
                val result = 1
                result
            }

            entity1 != null && entity2 == null -> {
                val result = -1
                result
            }

            else -> {
                val result = 0
                result
            }
        }
    }

    /**
     * The network calls run only when the returned Observable is subscribed, and a success reaches
     * orderListResult only then, inside map. A token failure is published and returned straight
     * away.
     */
    suspend fun getLists(storeNumber: Int): Observable<OrderListGroups> {
        val tokenResult = userManager.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
        if (tokenResult.isSuccess.not()) {
            tokenResult.exceptionOrNull()?.let { mutableOrderListResult.tryEmit(Result.failure(it)) }
            return Observable.error(tokenResult.exceptionOrNull())
        }
        val token = BearerToken(tokenResult.getOrThrow())
        val customerId = userManager.getCustomerId().orEmpty()

        // zip waits for one item from each source. Because each source falls back on error, a
        // single failed call gives an empty list or response instead of failing the whole result.
        return Observables.zip(
            makeCallToLists(token, customerId, storeNumber)
                .onErrorReturn(::emptyListOnError),
            webshopService
                .getRecentlyBoughtListCall(
                    token.token,
                    customerId
                )
                .onErrorReturn(::onRecentError),
            webshopService
                .getCipListCall(
                    token.token,
                    customerId
                )
                .onErrorReturn(::onCipError)
        )
            .map {
                combineLists(it).also { groups -> mutableOrderListResult.tryEmit(Result.success(groups)) }
            }
    }

    /**
     * Pipeline: keep the lists for the store, sort them by name, then wrap each in a plain
     * OrderListUi.
     */
    private fun makeCallToLists(
        bearerToken: BearerToken,
        customerId: String,
        storeNumber: Int
    ): Observable<List<OrderListUi>> =
        webshopService
            .getShoppingLists(
                bearerToken.token,
                customerId
            )!!
            .map {
                filterByStore(storeNumber, it)
            }
            .map(::sortByName)
            .map(::toUiModels)

    /**
     * Returns whatever combineLists last saved.
     */
    suspend fun loadLists(): OrderListGroups = orderListsStorage.getLists()

    // Lists without a store number are kept
    private fun filterByStore(
        storeNumber: Int,
        lists: OrderListsListResponse
    ): List<OrderListResponse> =
        lists.lists
            ?.filter {
                // A list with no store number is kept. With storeNumber 12, "12" is kept and "7"
                // is dropped. A value that is not a number makes toInt throw, and that error ends
                // in emptyListOnError.
                it.storeNumber
                    ?.toInt()
                    ?.equals(storeNumber)
                    ?: true
            }
            .orEmpty()

    /**
     * Names are lowercased with the default locale, so sorting ignores case; compareValues puts
     * lists with a null name first.
     */
    private fun sortByName(lists: List<OrderListResponse>): List<OrderListResponse> =
        lists.sortedWith(
            Comparator { o, o2 ->
                compareValues(
                    o.name?.lowercase(Locale.getDefault()),
                    o2.name?.lowercase(Locale.getDefault())
                )
            }
        )

    private fun toUiModels(lists: List<OrderListResponse>): List<OrderListUi> =
        lists
            .map { OrderListUi(it, false, false) }

    /**
     * Stands in for the regular lists when their call fails, so zip can still emit.
     */
    private fun emptyListOnError(it: Throwable): List<OrderListUi> =
        emptyList()

    /**
     * An empty response counts as an empty list, so combineLists reports no recently bought list.
     */
    private fun onRecentError(it: Throwable): OrderListResponse =
        OrderListResponse()

    /**
     * As with onRecentError, a failed CIP call becomes an empty response, which combineLists turns
     * into a null CIP list.
     */
    private fun onCipError(it: Throwable): OrderListResponse =
        OrderListResponse()

}
