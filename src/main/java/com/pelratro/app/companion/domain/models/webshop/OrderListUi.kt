/*
 * Holds an order list for display, built either from a stored database row or from a webshop
 * response. Each constructor maps the source's articles one by one through the matching
 * OrderListArticleUi constructor and copies the other fields across.
 */
package com.pelratro.app.companion.domain.models.webshop

import com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderList
import com.pelratro.app.companion.data.services.webshop.models.OrderListResponse

data class OrderListUi (
    var articleCount: Int? = null,
    var articles: List<OrderListArticleUi>? = null,
    var listId: String? = null,
    var isRecentlyBoughtList: Boolean = false,
    var isCipList: Boolean = false,
    var name: String? = null,
    var storeNumber: String? = null
){
    /**
     * Both list-type flags come from the stored row, and a null article list stays null rather
     * than becoming empty.
     */
    constructor(roomOrderList: RoomOrderList) : this(
        articleCount = roomOrderList.articleCount,
        articles = roomOrderList.articles?.map {
            OrderListArticleUi(it)
        },
        listId = roomOrderList.listId,
        isRecentlyBoughtList = roomOrderList.isRecentlyBoughtList,
        isCipList = roomOrderList.isCipList,
        name = roomOrderList.name,
        storeNumber = roomOrderList.storeNumber
    )

    /**
     * The two list-type flags come from the caller rather than from the response.
     */
    constructor(orderListResponse: OrderListResponse, isRecentlyBoughtList: Boolean, isCipList: Boolean) : this(
        articleCount = orderListResponse.articleCount,
        articles = orderListResponse.articles?.map {
            OrderListArticleUi(it)
        },
        listId = orderListResponse.listId,
        isRecentlyBoughtList = isRecentlyBoughtList,
        isCipList = isCipList,
        name = orderListResponse.name,
        storeNumber = orderListResponse.storeNumber
    )
}
