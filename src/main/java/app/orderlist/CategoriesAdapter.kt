/*
 * Shows order-list categories as a single-choice row of chips. The selection lives in two places:
 * each CategoriesDataHolder's mutable isSelected flag, and selectedPosition. Both are updated
 * together by a chip tap, by onCurrentListChanged after a new list is submitted, and by
 * selectCategory for a choice made in code. A tap clears the previous holder's flag, rebinds that
 * row and reports the new item and position to categorySelected.
 */
package app.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import app.ui.binding.CategoriesChipBinding
import de.metro.alex.customer.priterix.makro.R

class CategoriesAdapter(
    private val categorySelected: (CategoriesDataHolder, Int) -> Unit,
) :
    ListAdapter<CategoriesDataHolder, CategoriesAdapter.CategoryViewHolder>(diffCallback) {

    /**
     * Index of the selected holder in currentList; it is 0 when no holder is flagged.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.searchPromotionsChipBinding.categoriesChip) {
            // NoCategory has no usable name, so it shows the localized unknown-category label.
            text = when (val category = item.category) {
                is OrderListCategories.Item -> category.name
                is OrderListCategories.NoCategory -> holder.itemView.context.getString(R.string.ArticleDetails_Category_Unknown)
            }
            isChecked = item.isSelected
            // The selected chip is disabled so tapping it again cannot uncheck it and leave
            // nothing selected.
            isEnabled = !item.isSelected
            setOnClickListener {
                val selectedChip = it as Chip
                // React only to a user tap that checked the chip; the previous selection is cleared.
                if (selectedChip.isChecked && selectedChip.isPressed) {
                    holder.searchPromotionsChipBinding.categoriesChip.isEnabled = false
                    item.isSelected = selectedChip.isChecked
                    // Example: row 0 is selected and the user taps row 3. Row 0's flag is cleared
                    // and the row is redrawn, then selectedPosition becomes 3.
                    if (selectedPosition != holder.absoluteAdapterPosition) {
                        currentList[selectedPosition].isSelected = false
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = holder.absoluteAdapterPosition
                    // The position passed on is the row's current adapter position.
                    categorySelected(item, selectedPosition)
                }
            }
        }
    }

    override fun onCurrentListChanged(
        previousList: List<CategoriesDataHolder>,
        currentList: List<CategoriesDataHolder>
    ) {
        // indexOfFirst returns -1 when no holder is flagged, and coerceAtLeast turns that into 0.
        selectedPosition = currentList.indexOfFirst { it.isSelected }.coerceAtLeast(0)
    }

    /**
     * Clears every flag, then flags the given index, which must lie inside currentList. All rows
     * are redrawn because any chip's state may have changed.
     */
    fun selectCategory(position: Int) {
        currentList.forEach { it.isSelected = false }
        selectedPosition = position
        currentList[position].isSelected = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(CategoriesChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class CategoryViewHolder(val searchPromotionsChipBinding: CategoriesChipBinding) :
        RecyclerView.ViewHolder(searchPromotionsChipBinding.root)

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<CategoriesDataHolder> =
            object : DiffUtil.ItemCallback<CategoriesDataHolder>() {
                // Rows are matched by category name, so two categories with equal names count as
                // the same row.
                override fun areItemsTheSame(
                    oldItem: CategoriesDataHolder,
                    newItem: CategoriesDataHolder
                ) = oldItem.category.name == newItem.category.name

                override fun areContentsTheSame(
                    oldItem: CategoriesDataHolder,
                    newItem: CategoriesDataHolder
                ) = oldItem == newItem
            }
    }
}
