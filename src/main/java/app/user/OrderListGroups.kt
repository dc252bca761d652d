/*
 * Splits order lists into two optional special lists and the rest, and trims the rest once, at
 * construction, so special and other lists together number at most five.
 */
package app.user

import com.pelratro.app.companion.domain.models.webshop.OrderListUi

class OrderListGroups(
    val recentlyBoughtList: OrderListUi?,
    val cipList: OrderListUi?,
    val allOtherLists: List<OrderListUi>,
) {
    private companion object {
        // Max amount of lists that should be shown
        const val MAX_VISIBLE_LISTS = 5
    }

    // Other lists that are visible
    val visibleOtherLists: List<OrderListUi>

    // Is false if allOtherLists equals visibleOtherLists
    val hasOverflow: Boolean

    init {
        val amountSpecialLists = countIfPresent(recentlyBoughtList) + countIfPresent(cipList)

        // Both special lists present leave three slots: seven other lists give capacity three and
        // overflow, while two other lists are capped at two with no overflow.
        val maxOtherListsCapacity =
            (MAX_VISIBLE_LISTS - amountSpecialLists).coerceAtMost(allOtherLists.size)

        visibleOtherLists = allOtherLists.slice(0..<maxOtherListsCapacity)
        hasOverflow = maxOtherListsCapacity < allOtherLists.size
    }

    val hasAnyLists: Boolean
        get() = recentlyBoughtList != null ||
                cipList != null ||
                allOtherLists.isNotEmpty()

    private fun countIfPresent(item: OrderListUi?) = if (item != null) 1 else 0
}
