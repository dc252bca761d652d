/*
 * Groups order-list items with a total count and category list into one search result.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem

/**
 * Only items is reassignable after construction.
 */
data class OrderListSearch(
    var items: List<OrderListItem>,
    val totalCount: Int,
    val categories : List<OrderListCategories>
)
