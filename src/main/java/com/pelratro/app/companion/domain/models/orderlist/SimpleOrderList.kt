/*
 * Pairs an order list UI model with a display title and an integer amount.
 */
package com.pelratro.app.companion.domain.models.orderlist

import com.pelratro.app.companion.domain.models.webshop.OrderListUi

class SimpleOrderList(
    val title: String,
    val amount: Int,
    val orderList: OrderListUi
) {
}
