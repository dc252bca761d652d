/*
 * Lists articles of one view type and turns each stepper change into an updated article passed to
 * a callback. A non-null amount is first compared with the stored amount to fire an increase or
 * decrease tracking call, then written into the article and handed on. setItems replaces the list
 * whole and redraws every row, and getItems returns that same list whose articles this adapter
 * mutates.
 */
package app.basket3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle

class FendeMexAdapter(
    private val onArticleChangeAmount: (FendeMexArticle) -> Unit,
    private val trackQuantityIncrease: () -> Unit,
    private val trackQuantityDecrease: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private var items: List<FendeMexRecyclerItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the article item view type (1) is supported
        return when (viewType) {
            1 -> {
                FendeMexArticleViewHolder(parent)
            }
            else -> throw IllegalArgumentException("Wrong view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FendeMexArticleViewHolder -> {
                holder.bind(items[position].article) { amount ->
                    if (amount != null) {
                        // Tracking must run before the write below, or old and new amounts would
                        // already match and nothing would be tracked.
                        trackAmountChange(oldAmount = items[position].article.amount, newAmount = amount)
                        items[position].article.amount = amount
                        onArticleChangeAmount(items[position].article)
                    }
                }
            }
        }
    }

    fun getItems() = items
    fun setItems(items: List<FendeMexRecyclerItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].viewHolderType

    private fun trackAmountChange(oldAmount: Int, newAmount: Int) {
        // Equal amounts, e.g. 3 to 3, fire neither tracking call.
        when {
            oldAmount < newAmount -> trackQuantityIncrease()
            oldAmount > newAmount -> trackQuantityDecrease()
            else -> { }
        }
    }
}
