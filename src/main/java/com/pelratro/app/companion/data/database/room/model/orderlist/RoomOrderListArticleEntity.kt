/*
 * Room entity for one article of an order list, tied to order_list by listId with CASCADE, so
 * deleting a list or changing its listId carries over to its articles.
 */
package com.pelratro.app.companion.data.database.room.model.orderlist

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.webshop.OrderListArticleUi
import java.util.UUID

@Entity(
    tableName = "order_list_article",
    foreignKeys = [ForeignKey(
        entity = RoomOrderListEntity::class,
        parentColumns = ["listId"],
        childColumns = ["listId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * id defaults to a fresh random UUID, so each new instance becomes a separate row instead of
 * replacing an earlier one.
 */
data class RoomOrderListArticleEntity(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    var listId: String, var shopBundleId: String?,
    var shopVariantId: String?
) {
    /**
     * Leaves id at its default, so converting the same UI article twice yields two distinct rows.
     */
    constructor(orderListArticleUi: OrderListArticleUi, listId: String) : this(
        listId= listId,
        shopBundleId = orderListArticleUi.shopBundleId,
        shopVariantId = orderListArticleUi.shopVariantId
    )
}
