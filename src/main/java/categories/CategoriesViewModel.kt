/*
 * Turns the category tree held by FilterManager into a flat, indented row list for the filter
 * screen and reports user actions to analytics. The current selection starts as the previously
 * saved category. selectItem replaces it and republishes the list, while resetFilter saves it and
 * emits it, or an "all" row, on onApply. Each publish builds either the top-level list or the path
 * down to the selected category. It then sorts the rows by article count and sends them with the
 * selected index on onDataChanged. A Context is passed per call only to read the "all" label.
 */
package categories

import android.content.Context
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.orFalse
import app.user.FilterManager
import com.pelratro.app.companion.data.services.webshop.models.Categories
import de.metro.alex.customer.priterix.makro.R

typealias CategorieHolder = CategoryHolder

class CategoriesViewModel(
    private val filterManager: FilterManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    private var selectedItem: CategorieHolder? = filterManager.getPrevSelectedCategory()

    val onApply: com.jakewharton.rxrelay2.PublishRelay<CategorieHolder> = com.jakewharton.rxrelay2.PublishRelay.create()
    val onDataChanged: com.jakewharton.rxrelay2.PublishRelay<Pair<List<CategorieHolder>, Int>> = com.jakewharton.rxrelay2.PublishRelay.create()

    private fun Categories.isLeaf(): Boolean = children.isEmpty()

    /**
     * Converts one tree node into a row, with a null name becoming an empty string and the child
     * check deciding the expandable flag.
     */
    private fun Categories.createCategoryItem(
        expanded: Boolean,
        indentation: Int,
        isSelectable: Boolean,
        isSelected: Boolean
    ) =
        CategorieHolder(
            categoryId,
            name ?: "",
            articleCount,
            indentation,
            children.isNotEmpty(),
            expanded,
            isSelectable,
            isSelected
        )

    /** Creates a temporary tree and returns if the search was successful */
    private fun addPathToList(
        tree: Categories,
        targetCategoryId: String,
        outList: MutableList<CategorieHolder>
    ): Boolean {
        // Only direct children are checked here, and the first matching id wins. A leaf match
        // yields all its siblings at indentation 1, with only the match selected. A match that has
        // children yields the match as an expanded, selected row at indentation 0, followed by its
        // children at indentation 1.
        val exactMatch = tree.children.firstOrNull { it.categoryId == targetCategoryId }
        if (exactMatch != null) {
            if (exactMatch.isLeaf()) {
                tree.children.forEach { item ->
                    if (item == exactMatch) {
                        outList.add(item.createCategoryItem(false, 1, true, true))
                    } else {
                        outList.add(item.createCategoryItem(false, 1, false, false))
                    }
                }
            } else {
                outList.add(
                    exactMatch.createCategoryItem(
                        true,
                        0,
                        true,
                        true
                    )
                )
                exactMatch.children.forEach { item ->
                    outList.add(item.createCategoryItem(false, 1, false, false))
                }
            }
            return true
        }

        // On a match deeper down, the child is prepended as an unselected header at indentation 0.
        // It is marked expanded only if no row in outList is expanded yet. Example: for root→A→C→B
        // with leaf B, C's header is added first and gets expanded, then A's header is added
        // unexpanded, giving [A, C, B and its siblings].
        tree.children.forEach { child ->
            if (addPathToList(child, targetCategoryId, outList)) {
                val reverseIndentation = outList.any { it.isExpanded }
                val header = child.createCategoryItem(
                    !reverseIndentation, 0,
                    true,
                    false
                )
                outList.add(0, header)
                return true
            }
        }
        return false
    }

    /**
     * A missing tree gives no rows. No selection, or a selection with a null id (the "all" row),
     * gives the top-level list. Otherwise the path is shown below an unexpanded, unselected "all"
     * row, and an id absent from the tree falls back to the top level.
     */
    private fun buildItems(context: Context): List<CategorieHolder> =
        filterManager.getCategories()?.let { items ->
            val selected = selectedItem
            when {
                selected == null -> buildTopLevelItems(items, context)
                selected.id == null -> buildTopLevelItems(items, context)
                else -> {
                    val selectedPath = mutableListOf<CategorieHolder>()
                    if (addPathToList(items, selected.id, selectedPath)) {
                        listOf(createAllItem(false, false, context)) + selectedPath
                    } else {
                        buildTopLevelItems(items, context)
                    }
                }
            }

        } ?: emptyList()

    /**
     * The "all" row has a null id, the total article count from FilterManager, and indentation 0.
     */
    private fun createAllItem(
        isExpanded: Boolean,
        isSelected: Boolean,
        context: Context
    ) = CategorieHolder(
        null,
        context.getString(R.string.Search_Filter_Category_Choose_All),
        filterManager.getCategoriesTotalAmount(),
        0,
        true,
        isExpanded,
        true,
        isSelected
    )

    /**
     * The "all" row comes first, expanded and selected, followed by every root child at
     * indentation 1, none of them selected.
     */
    private fun buildTopLevelItems(tree: Categories, context: Context): List<CategorieHolder> {
        val allItem = createAllItem(true, true, context)
        val otherItems = tree.children.map { item ->
            item.createCategoryItem(false, 1, false, false)
        }
        return listOf(allItem) + otherItems
    }

    fun resetFilter(context: Context) {
        filterManager.setPrevSelectedCategory(selectedItem)
        // When nothing is selected, a fresh "all" row is emitted. It is not stored in
        // selectedItem.
        onApply.accept(selectedItem ?: createAllItem(true, true, context))
        trackSelection(selectedItem?.isExpandable.orFalse())
    }

    fun publishItems(context: Context) {
        // The sort covers the whole list, headers and the "all" row included. sortedWith is
        // stable, so rows with equal counts keep their build order.
        val items = buildItems(context).sortedWith(ArticleCountComparator())
        // With no selection, the null id matches the "all" row. indexOfFirst gives -1 when nothing
        // matches, which is raised to 0.
        val i = items.indexOfFirst { it.id == selectedItem?.id }.coerceAtLeast(0)
        onDataChanged.accept(items to i)
    }

    /**
     * A collapse event fires when the new row's count exceeds the previous one, with null counts
     * taken as 0. For example, previous 12 and new 40 fires it. An expand event fires for any
     * expandable row, so both events can fire for one tap.
     */
    private fun trackSelectionChange(item: CategorieHolder) {
        val prevItem = selectedItem
        if (prevItem != null) {
            if ((item.amount ?: 0) > (prevItem.amount ?: 0)) {
                trackingClient.trackViewAction("search-categories-item-collapse")
            }
        }
        if (item.isExpandable) {
            trackingClient.trackViewAction("search-categories-item-expand")
        }
    }

    private fun trackSelection(showAll: Boolean) {
        if (showAll) {
            trackingClient.trackViewAction("search-categories-item-showAll")
        } else {
            trackingClient.trackViewAction("search-categories-item-select")
        }
    }

    fun selectItem(item: CategorieHolder, context: Context) {
        // Only expandable rows that are not already expanded are reported.
        if (!item.isExpanded && item.isExpandable) {
            trackSelectionChange(item)
        }
        selectedItem = item
        publishItems(context)
    }

    fun trackScreenOpen() {
        trackingClient.trackViewAppear("search-categories")
    }

    fun trackScreenClose() {
        trackingClient.trackViewDisappear("search-categories")
    }

    fun trackScrollEnd() {
        trackingClient.trackViewAction("search-categories-scroll")
    }

    class ArticleCountComparator : Comparator<CategorieHolder> {
        override fun compare(left: CategorieHolder, right: CategorieHolder): Int {
            // Arguments are swapped for descending order. compareValues ranks null below any
            // count, so rows with a null amount sort last.
            return compareValues(right.amount, left.amount)
        }
    }

}
