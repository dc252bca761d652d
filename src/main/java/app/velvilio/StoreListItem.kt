/*
 * Models the rows of a store-and-address list as three sealed kinds. Each kind passes its
 * position, its selection flag and a fixed view type number to the shared base, so a list can pick
 * a row layout from that number.
 */
package app.velvilio

import androidx.annotation.StringRes

/**
 * viewHolderType is 1 for stores, 2 for addresses and 3 for section headers.
 */
sealed class StoreListItem(
    val itemIndex: Int,
    open var isSelected: Boolean,
    val viewHolderType: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreListItem) return false
        if (itemIndex != other.itemIndex) return false
        if (isSelected != other.isSelected) return false
        return viewHolderType == other.viewHolderType
    }

    override fun hashCode(): Int {
        var result = itemIndex
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + viewHolderType.hashCode()
        return result
    }

    data class StoreItem(
        val title: String,
        val debugInfo: String,
        val storeId: Int,
        override var isSelected: Boolean,
        val index: Int
    ) : StoreListItem(index, isSelected, 1)

    data class AddressItem(
        val title: String,
        val info: String,
        val showInfo: Boolean,
        val debugInfo: String,
        val addressId: String,
        override var isSelected: Boolean,
        val index: Int
    ) : StoreListItem(index, isSelected, 2)

    /**
     * Headers pass false to the base, so they never start selected.
     */
    data class SectionItem(
        @StringRes
        val title: Int,
        val index: Int
    ) : StoreListItem(index, false, 3)
}
