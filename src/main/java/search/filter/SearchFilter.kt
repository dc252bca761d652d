/*
 * Search filter kinds, each with its label string resource; Gson writes and reads them as
 * "promotion" and "categories".
 */
package search.filter

import de.metro.alex.customer.priterix.makro.R
import com.google.gson.annotations.SerializedName

enum class SearchFilter(
    val labelResId: Int,
) {
    @SerializedName("promotion")
    PROMOTION(
        R.string.Search_Filter_Promotions,
    ),
    @SerializedName("categories")
    CATEGORIES(
        R.string.Search_Filter_Category_Choose_All,
    ),
}
