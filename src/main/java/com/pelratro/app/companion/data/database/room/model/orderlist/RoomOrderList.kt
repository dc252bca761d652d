/*
 * Read model that extends an order_list row with its order_list_article rows; Room fills articles
 * by matching listId when getOrderList runs. A secondary constructor builds one from an
 * OrderListUi and stamps the caller's listId on every article.
 */
package com.pelratro.app.companion.data.database.room.model.orderlist

import androidx.room.Relation
import com.pelratro.app.companion.domain.models.webshop.OrderListUi

class RoomOrderList(
    listId: String,
    articleCount: Int?,
    name: String?,
    storeNumber: String?,
    isCipList: Boolean = false,
    isRecentlyBoughtList: Boolean = false,
    @Relation(
        entity = RoomOrderListArticleEntity::class,
        entityColumn = "listId",
        parentColumn = "listId"
    )
    var articles: List<RoomOrderListArticleEntity>?
) : RoomOrderListEntity(
    listId,
    articleCount,
    name,
    storeNumber,
    isCipList,
    isRecentlyBoughtList
) {

    /**
     * listId comes from the caller, not from orderListUi; null UI articles stay null and do not
     * become an empty list.
     */
    constructor(
        orderListUi: OrderListUi,
        listId: String,
        isCipList: Boolean,
        isRecentlyBoughtList: Boolean
    ) :
            this(
                listId,
                orderListUi.articleCount,
                orderListUi.name,
                orderListUi.storeNumber,
                isCipList,
                isRecentlyBoughtList,
                orderListUi.articles?.map { RoomOrderListArticleEntity(it, listId) }
            )

    /**
     * True only if all four fields are null; an empty articles list counts as not empty, and
     * listId and flags are ignored.
     */
    fun isEmpty(): Boolean {
        return articleCount == null && articles == null && name == null && storeNumber == null
    }
}
