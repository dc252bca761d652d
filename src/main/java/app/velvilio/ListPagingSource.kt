package app.velvilio

import androidx.paging.PagingSource
import androidx.paging.PagingState

class ListPagingSource(private val items: List<StoreListItem>) : PagingSource<Int, StoreListItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StoreListItem> {
        // Keys are item indexes, not page numbers: key 20 with loadSize 10 over 25 items returns
        // items 20 to 24, a short page, so loading stops.
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize
        // A prepend key is the end index of the page to load, so pages end where the next one starts
        val fromIndex = if (params is LoadParams.Prepend) maxOf(0, pageNumber - pageSize) else pageNumber
        val toIndex = if (params is LoadParams.Prepend) pageNumber else fromIndex + pageSize
        // Clamp the end index to the list size
        val pagedItems = when {
            items.isEmpty() -> emptyList()
            toIndex >= items.size -> items.subList(fromIndex, items.size)
            else -> items.subList(fromIndex, toIndex)
        }
        // No previous key at the start of the list
        val prevKey = if (fromIndex == 0) null else fromIndex
        // A short page means the end of the list has been reached
        val nextKey = if (pagedItems.size < pageSize) null else toIndex
        return LoadResult.Page(
            data = pagedItems,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }
    /**
     * anchorPosition is an item index, which matches the index-based keys.
     */
    override fun getRefreshKey(state: PagingState<Int, StoreListItem>): Int? {
        return state.anchorPosition
    }
}
