/*
 * Search adapter reused for the basket that lists articles and appends one footer row whose button
 * runs a caller-supplied action. setResults replaces the articles and sets the empty flag; while
 * empty, no rows are shown at all, not even the footer.
 */
package app.basket

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchAdapter
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import kotlinx.coroutines.CoroutineScope

class BasketAdapter(
    defaultConfiguration: ConfigurationModel.Default,
    searchFiltersResult: ConfigurationModel.SearchFilters.Result,
    isDepotSelected: Boolean,
    isShoppingListVisible: Boolean,
    isBasketAvailable: Boolean,
    coroutineScope: CoroutineScope
) : SearchAdapter(
    defaultConfiguration,
    searchFiltersResult,
    isDepotSelected,
    isShoppingListVisible,
    isBasketAvailable,
    true,
    coroutineScope
) {

    companion object {
        private const val VIEW_TYPE_FOOTER = 3
    }

    // region Private Properties

    private var emptyAction: (() -> Unit)? = null
    /**
     * Starts true, so nothing is shown until setResults or setEmpty(false) is called.
     */
    private var empty = true

    // endregion

    // region Public API

    fun setResults(results: List<WebshopArticle>) {
        articles.clear()
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        articles.addAll(results.toList())
        setEmpty(results.isEmpty())
    }

    fun setEmpty(value: Boolean) {
        empty = value
        notifyDataSetChanged()
    }

    // endregion

    // region RecyclerView.Adapter

    override fun getItemCount() = when {
        // Example: three articles give four rows; positions 0 to 2 are articles and position 3 is
        // the footer.
        empty -> 0
        else -> articles.size + 1
    }

    override fun getItemViewType(position: Int): Int = when {
        isFooterPosition(position) -> VIEW_TYPE_FOOTER
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // The cast holds because getItemViewType gives the footer type for this same position.
            getArticleCount() -> (holder as BasketViewHolder).apply {
                this.setAction(emptyAction)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_FOOTER -> BasketViewHolder(parent)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    // endregion

    // region Private Methods

    private fun isFooterPosition(currentPosition: Int) = currentPosition == getArticleCount()

    private fun getArticleCount() = articles.size

    // endregion

    fun setEmptyAction(action: (() -> Unit)?) {
        this.emptyAction = action
    }
}
