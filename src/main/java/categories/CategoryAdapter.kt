/*
 * Shows a list of CategoryHolder rows in a RecyclerView. setItems swaps the whole list and redraws
 * every row, and each bound row sends its own holder to the constructor's callback when tapped.
 */
package categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setVisible
import app.ui.binding.CategoriesItemBinding

/** The rows of the category filter; a tap on a row goes to [onItemClick]. */
class CategoryAdapter(private val onItemClick: (CategoryHolder) -> Unit) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    private var items: List<CategoryHolder> = emptyList()

    /**
     * Keeps the given list object itself and redraws every row, with no diffing; a list changed
     * later without calling this again is not redrawn.
     */
    fun setItems(items: List<CategoryHolder>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CategoriesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            categoryName.text = item.name
            // A null amount shows an empty count, not the text "null".
            categoryCount.text = item.amount?.toString().orEmpty()
            // An expanded row shows only the expanded marker, so the two markers are never visible
            // together.
            categoryExpandable.setVisible(item.isExpandable && !item.isExpanded)
            categoryExpanded.setVisible(item.isExpanded)
            checkBox.setVisible(item.isSelectable)
            checkBox.isChecked = item.isSelected
            // Indents 24 dp per level, converted to pixels: level 2 at density 3.0 gives 2 * 24 *
            // 3 = 144 px of start padding. The other paddings are kept.
            root.setPaddingRelative((item.indentation * 24 * root.resources.displayMetrics.density).toInt(), root.paddingTop, root.paddingEnd, root.paddingBottom)
            root.setOnClickListener { onItemClick(item) }
        }
    }

    class ViewHolder(val binding: CategoriesItemBinding) : RecyclerView.ViewHolder(binding.root)
}
