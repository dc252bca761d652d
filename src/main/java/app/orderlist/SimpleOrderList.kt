/*
 * Holds an order list's display title, item count and underlying OrderListUi.
 */
package app.orderlist

import com.pelratro.app.companion.domain.models.webshop.OrderListUi

data class SimpleOrderList(
    val title: String,
    val amount: Int,
    val orderList: OrderListUi,
)
