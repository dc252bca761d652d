/*
 * Lets a list report header positions, header layouts and header data, and receive header clicks.
 */
package app.orderlist

import android.view.View

interface StickyHeaderHelper {
    fun isHeader(itemPosition: Int): Boolean
    fun getHeaderLayout(headerPosition: Int): Int
    fun getHeaderPositionForItem(itemPosition: Int): Int
    fun bindHeaderData(view: View, headerPosition: Int)
    fun onHeaderClicked(headerPosition: Int)
}
