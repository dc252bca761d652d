/*
 * Keeps order lists in a Room DAO as three groups: a recently bought list, a CIP list and all
 * other lists. insertOrUpdateLists tags each group with two flags and writes the list rows, then
 * their articles. getLists reads every row back and splits the rows by those flags. A blank list
 * ID is set to null on the caller's object, and the stored row then gets a random UUID instead.
 */
package com.pelratro.app.companion.data.storages.models

import app.user.OrderListGroups
import com.pelratro.app.companion.data.database.room.model.orderlist.OrderListRoomDao
import com.pelratro.app.companion.data.database.room.model.orderlist.RoomOrderList
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import java.util.UUID

class OrderListsStorage(
    private val orderListRoomDao: OrderListRoomDao
) {

    private suspend fun insertOrderListUi(
        orderList: OrderListUi,
        isRecentlyBoughtList: Boolean,
        isCipList: Boolean
    ) {
        if (orderList.listId?.isBlank() == true) {
            orderList.listId = null
        }
        // RoomOrderList takes isCipList before isRecentlyBoughtList, which is the reverse of this
        // method's parameter order.
        val roomList = RoomOrderList(
            orderList,
            orderList.listId ?: UUID.randomUUID().toString(),
            isCipList,
            isRecentlyBoughtList
        )
        orderListRoomDao.insertOrderList(roomList)
        roomList.articles?.let {
            orderListRoomDao.insertOrderListArticles(it)
        }
    }

    private suspend fun insertOrderListUiList(
        orderLists: List<OrderListUi>,
        isRecentlyBoughtList: Boolean,
        isCipList: Boolean
    ) {
        // Blank IDs are nulled inside map, so this changes the caller's objects as a side effect.
        val roomLists = orderLists.map {
            if (it.listId?.isBlank() == true) {
                it.listId = null
            }
            RoomOrderList(it, it.listId ?: UUID.randomUUID().toString(), isCipList, isRecentlyBoughtList)
        }
        orderListRoomDao.insertOrderLists(roomLists)
        // Articles from every list go into one insert, and lists with null articles add nothing.
        // An empty input still calls both DAO methods, with empty lists.
        orderListRoomDao.insertOrderListArticles(roomLists.mapNotNull { it.articles}.flatten())
    }

    suspend fun getLists(): OrderListGroups {
        val orderListsRoom = orderListRoomDao.getOrderList()
        // find takes the first flagged row. Any further row with the same flag is in no result,
        // because the filters below exclude it. A null flag counts as false.
        val recentlyOrderedList = orderListsRoom.find { it.isRecentlyBoughtList == true }
        val cipList = orderListsRoom.find { it.isCipList == true }
        val otherLists = orderListsRoom.filter { it.isRecentlyBoughtList != true }
            .filter { it.isCipList != true }
        return OrderListGroups(
            recentlyOrderedList?.let { OrderListUi(recentlyOrderedList) },
            cipList?.let { OrderListUi(cipList) },
            otherLists.map { OrderListUi(it) }
        )
    }

    /**
     * Flags are (recently bought, CIP): true/false for the first list, false/true for the second,
     * and false/false for the others. A null single list is skipped.
     */
    suspend fun insertOrUpdateLists(
        recentlyBoughtList: OrderListUi?,
        cipList: OrderListUi?,
        otherLists: List<OrderListUi>
    ) {
        recentlyBoughtList?.let {
            insertOrderListUi(it, true, false)
        }
        cipList?.let {
            insertOrderListUi(it, false, true)
        }
        insertOrderListUiList(otherLists, false, false)
    }

    suspend fun clearLists() {
        orderListRoomDao.deleteAllOrderList()
    }
}
