// Stand-in for the sectioned-RecyclerView library behind sd.* (a section of a sectioned adapter),
// which no registry serves: an optional header, the items, and a footer that can be switched off.
package sd

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class InvoiceSection(val parameters: SectionBuilder) {

    val hasHeader: Boolean = parameters.headerLayout != null

    private var footerShown: Boolean = parameters.footerLayout != null

    fun hasFooter() = footerShown

    fun setHasFooter(hasFooter: Boolean) {
        footerShown = hasFooter && parameters.footerLayout != null
    }

    abstract fun getItemCount(): Int

    /** Rows of this section: header, items and footer. */
    fun getSectionItemsTotal(): Int =
        getItemCount() + (if (hasHeader) 1 else 0) + (if (footerShown) 1 else 0)

    abstract fun createItemViewHolder(view: View): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    open fun createHeaderViewHolder(view: View): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("section without header")

    open fun bindHeader(holder: RecyclerView.ViewHolder) {}

    open fun createFooterViewHolder(view: View): RecyclerView.ViewHolder =
        throw UnsupportedOperationException("section without footer")

    open fun bindFooter(holder: RecyclerView.ViewHolder) {}
}
