/*
 * Holds the list rows with their selected positions; selectedItem is the row at the first selected
 * index, or null when either collection is empty.
 */
package app.velvilio

data class StoresAdapterData(
    val items: List<StoreListItem> = emptyList(),
    val selectedItemIndexes: MutableSet<Int> = mutableSetOf()
) {
    val selectedItem: StoreListItem?
        get() = if (selectedItemIndexes.isNotEmpty() && items.isNotEmpty()) items[selectedItemIndexes.first()] else null
}
