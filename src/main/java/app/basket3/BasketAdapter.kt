/*
 * Shows basket rows of two kinds, article rows and stub rows, chosen by each item's
 * viewHolderType. On every bind, article rows receive the adapter's amount-change and delete
 * callbacks. A row leaving the screen has its swiped content slid back before it is reused.
 */
package app.basket3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BasketAdapter(
    private val onAmountChanged: ((articleId: String, newAmount: Int) -> Unit)? = null,
    private val onItemDeleted: ((articleId: String) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BasketRecyclerItem> = emptyList()

    fun setItems(value: List<BasketRecyclerItem>) {
        items = value
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types: 1 = article item, 2 = stub item
        return when (viewType) {
            2 -> BasketStubViewHolder(parent)
            1 -> BasketArticleViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stub holders have nothing to bind, so only article holders are handled.
        when (holder) {
            is BasketArticleViewHolder -> {
                holder.onItemDeleted = onItemDeleted
                holder.onAmountChanged = onAmountChanged
                holder.bind(items[position])
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is ResettableViewHolder) {
            holder.resetTranslation()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Items must carry type 1 or 2, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewHolderType
}
