/*
 * Sizes the suggestions bottom sheet from dimension and integer resources plus the height of its
 * parent. Callers set the parent height first, then call updateDimensions to derive the expanded
 * offset and half-expanded ratio, and finally applyTo to push both onto a Material
 * BottomSheetBehavior. Column count, row limit and items per row are fixed once the object is
 * built.
 */
package app.suggestions

import android.content.Context
import android.content.res.Resources
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.extensions.logErrorForObject
import de.metro.alex.customer.priterix.makro.R
import kotlin.math.max

class BottomSheetDimensions(context: Context) {

    private val resources: Resources = context.resources

    private val suggestionsHeight =
        resources.getDimension(R.dimen.suggestions_height)
    private val suggestionsPeekHeight =
        resources.getDimension(R.dimen.suggestions_peek_height)
    private val suggestionsSpaceHeight =
        resources.getDimension(R.dimen.suggestions_space_height)

    val maxRows =
        resources.getInteger(R.integer.suggestions_max_rows)

    val columnCount = 2

    /**
     * Two rows give 3 items per row; any other maxRows value gives 6.
     */
    private val itemsPerRow = if(maxRows == 2) 3 else 6

    private var halfExpandedRatio: Float = 0.5f
    private var expandedOffset: Int = 0

    private var parentHeight = 0

    fun updateDimensions() {
        // Clamped at 0 because the behavior rejects a negative offset, e.g. parent 500px with
        // suggestions 600px gives 0, while parent 1000px gives 400.
        expandedOffset = max(0, parentHeight - suggestionsHeight.toInt())

        // approximations of half expanded state per row
        val halfExpandedMultiplier = when (maxRows) {
            3 -> 0.605f
            4 -> 0.5f
            else -> 0.0001f
        }

        // Float division, e.g. (600 + 40 + 60) / 2000 * 0.605 for three rows is about 0.21; a
        // parentHeight of 0 yields Infinity.
        halfExpandedRatio = (suggestionsHeight +
                suggestionsSpaceHeight + suggestionsPeekHeight) /
                parentHeight * halfExpandedMultiplier
    }

    fun applyTo(bottomSheetBehavior: BottomSheetBehavior<LinearLayout>) {
        // The ratio setter throws for values not strictly between 0 and 1; such a failure is
        // logged, and expandedOffset is then not applied either.
        try {
            bottomSheetBehavior.halfExpandedRatio = halfExpandedRatio
            bottomSheetBehavior.expandedOffset = expandedOffset
        } catch (exception: IllegalArgumentException) {
            logErrorForObject(exception, this, "setBottomSheetDimensions with a parent height of ${parentHeight}px")
        }
    }

    @JvmName("columnCountOf")
    fun getColumnCount(): Int{
        return columnCount
    }

    @JvmName("maxRowsOf")
    fun getMaxRows(): Int{
        return maxRows
    }

    fun getItemsPerRow(): Int{
        return itemsPerRow
    }

    fun setParentHeight(height: Int){
        parentHeight = height
    }

}
