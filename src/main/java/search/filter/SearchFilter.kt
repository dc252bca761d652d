package search.filter

import de.metro.alex.customer.priterix.makro.R
import h6.c_2

/**
 * Each filter carries the string resource shown as its label.
 */
enum class SearchFilter(
    val labelResId: Int,
) {
    @c_2("promotion")
    PROMOTION(
        R.string.Search_Filter_Promotions,
    ),
    @c_2("categories")
    CATEGORIES(
        R.string.Search_Filter_Category_Choose_All,
    ),
}
