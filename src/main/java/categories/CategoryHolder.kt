package categories

/**
 * One row of the category filter: the category (a null id is the All row), its article count,
 * its indentation level and whether it has children, is expanded, can be chosen and is chosen.
 * FilterManager stores the chosen one as JSON.
 */
data class CategoryHolder(
    val id: String?,
    val name: String,
    val amount: Int?,
    val indentation: Int,
    val isExpandable: Boolean,
    val isExpanded: Boolean,
    val isSelectable: Boolean,
    val isSelected: Boolean
)
