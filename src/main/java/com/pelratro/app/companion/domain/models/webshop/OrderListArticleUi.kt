/*
 * Holds the bundle and variant ids of one order-list article, built either from a stored database
 * entity or from a webshop response.
 */
package com.pelratro.app.companion.domain.models.webshop

import com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderListArticleEntity
import com.pelratro.app.companion.data.services.webshop.models.OrderListArticleResponse

data class OrderListArticleUi(
    var shopBundleId: String? = null,
    var shopVariantId: String? = null
){

    /**
     * Both secondary constructors copy the two ids unchanged, so a null id in the source stays
     * null.
     */
    constructor(roomOrderListArticleEntity: RoomOrderListArticleEntity) : this(
        shopBundleId = roomOrderListArticleEntity.shopBundleId,
        shopVariantId = roomOrderListArticleEntity.shopVariantId
    )

    constructor(orderListArticleResponse: OrderListArticleResponse) : this(
        shopBundleId = orderListArticleResponse.shopBundleId,
        shopVariantId = orderListArticleResponse.shopVariantId
    )
}
