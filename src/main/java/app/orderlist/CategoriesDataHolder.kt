/*
 * Pairs an order-list category with the mutable selection flag that CategoriesAdapter toggles.
 */
package app.orderlist

import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories

data class CategoriesDataHolder(
    val category: OrderListCategories,
    var isSelected: Boolean,
)
