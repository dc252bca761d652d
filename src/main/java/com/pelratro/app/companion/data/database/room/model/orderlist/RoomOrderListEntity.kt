/*
 * Room entity for one order_list row keyed by listId; it is open so RoomOrderList can inherit
 * these columns and add its articles relation.
 */
package com.pelratro.app.companion.data.database.room.model.orderlist

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_list")
open class RoomOrderListEntity(
    @PrimaryKey var listId: String,
    var articleCount: Int?,
    var name: String?,
    var storeNumber: String?,
    var isCipList: Boolean = false,
    var isRecentlyBoughtList: Boolean = false
) {

}
