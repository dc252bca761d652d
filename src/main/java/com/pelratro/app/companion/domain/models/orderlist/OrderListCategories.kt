/*
 * Names an order list category, either a free-form item or the fixed no_category entry.
 */
package com.pelratro.app.companion.domain.models.orderlist

sealed class OrderListCategories(val name: String) {

    class Item(name: String) : OrderListCategories(name)
    object NoCategory : OrderListCategories("no_category")
}
