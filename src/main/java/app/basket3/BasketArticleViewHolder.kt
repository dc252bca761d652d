/*
 * Shows one basket article row and forwards stepper and delete-button events to callbacks that the
 * adapter assigns. The listeners are set once in init but read the current article and callbacks
 * only when an event fires, so a recycled row reports events for whatever it was last bound to.
 */
package app.basket3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BasketItemBinding

class BasketArticleViewHolder(
    private val binding: BasketItemBinding
) : RecyclerView.ViewHolder(binding.root), ContentViewProvider, ResettableViewHolder {

    var onAmountChanged: ((articleId: String, newAmount: Int) -> Unit)? = null
    var onItemDeleted: ((articleId: String) -> Unit)? = null

    /**
     * bind must set this before any stepper or delete event, or reading it throws.
     */
    private lateinit var article: BasketArticleData

    constructor(parent: ViewGroup) : this(
        BasketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    init {
        binding.stepper.onAmountChanged = { amount -> onAmountChanged?.invoke(article.id, amount) }
        binding.deleteButton.setOnClickListener {
            onItemDeleted?.invoke(article.id)
        }
    }

    override fun getContentView(): View = binding.contentLayout

    fun bind(item: BasketRecyclerItem) {
        // An item without an article is skipped, so the row keeps its previous article and text.
        val article = item.article ?: return
        this.article = article

        binding.title.text = article.description
        binding.price.text = article.price
        binding.stepper.updateAmount(article.amount)
        binding.stepper.isEnabled = article.isQuantityChangeAllowed
    }

    override fun resetTranslation() {
        getContentView().translationX = 0f
    }

}
