/*
 * Splits a flat list of suggestions into horizontally scrolling pages, each page a view holder
 * with four fixed article cells. setSuggestions and setItemsPerPage recompute pageCount and rebind
 * every page. onBindViewHolder then takes the slice for a page position, fills the cells through a
 * WebshopArticleController and hides the cells left over. The adapter must be attached to a
 * RecyclerView before any bind or setItemsPerPage call, because both read the lateinit
 * recyclerView. Check-box taps go to OnSuggestionClickListener.
 */
package app.suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.context
import app.pricing2.WebshopArticleController
import app.pricing2.WebshopArticleController2
import app.ui.binding.ArticleItemBinding
import app.ui.binding.SuggestionItemsBinding
import app.extensions.setMargins
import app.extensions.setVisible
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.Availability
import de.metro.alex.customer.priterix.makro.R
import kotlin.math.ceil
import kotlin.math.min

class SuggestionsAdapter(
    private val onManipulateListener: OnSuggestionClickListener,
    private var isStoreADepot: Boolean,
    private val defaultConfiguration: ConfigurationModel.Default,
    private val searchFiltersResult: ConfigurationModel.SearchFilters.Result,
    private val bottomSheetHelper: BottomSheetDimensions
) : RecyclerView.Adapter<SuggestionsAdapter.PageViewHolder>() {

    /**
     * Assigned in onAttachedToRecyclerView; reading it before attachment throws.
     */
    private lateinit var recyclerView: RecyclerView
    private var suggestions: List<SuggestionItem> = listOf()
    /**
     * Starts at the sheet's column count and is replaced only through setItemsPerPage.
     */
    private var itemsPerPage = bottomSheetHelper.columnCount
    /**
     * Computed as ceil(size / itemsPerPage), so 10 suggestions at 4 per page give 3 pages.
     */
    private var pageCount = 0

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val isLastPage = position == (itemCount - 1)
        val rightPadding = holder.context.resources.getDimension(R.dimen.suggestions_peek_right).toInt()

        // Every page but the last leaves room so the next page peeks in
        holder.itemView.let { view ->
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Pages before the last are narrower than the list by the peek dimension. The last
            // page takes the full width and pads its right side by the same amount instead.
            layoutParams.width = recyclerView.width - if (isLastPage) 0 else rightPadding
            view.layoutParams = layoutParams

            view.setPadding(view.paddingLeft, holder.itemView.paddingTop, if (isLastPage) rightPadding else 0, holder.itemView.paddingBottom)
        }

        val beginIndex = position * itemsPerPage
        // For example, with 10 suggestions, 4 per page and position 2, begin is 8 and end is min(8
        // + 4, 10) = 10, so the page gets two items. Capping by holder.items.size keeps i within
        // the four cell bindings even if itemsPerPage is larger.
        val endIndex = min(position * itemsPerPage + min(itemsPerPage, holder.items.size), suggestions.size)
        val suggestionsPage = suggestions.subList(beginIndex, endIndex)

        for ((i, suggestion) in suggestionsPage.withIndex()) {
            val articleBinding = holder.items[i]
            // A controller is built on every bind from the current isStoreADepot value, so a
            // setStoreADepot change shows up on the next rebind.
            val articleController: WebshopArticleController2 = WebshopArticleController(holder.context, suggestion.suggestion.article, false, isStoreADepot, defaultConfiguration.price, searchFiltersResult)

            articleController.loadImage(articleBinding.articleImage, articleBinding.placeholderImage)

            articleBinding.title.text = articleController.description

            articleBinding.availabilityIcon.setImageResource(articleController.availabilityImageResource)
            articleBinding.availabilityLabel.text = articleController.availabilityLabel

            // A price appears only when the controller has pricing and a known availability.
            // Otherwise the price and divider are hidden, the bundle name gets a left margin, and
            // the price text is emptied.
            articleBinding.pricePrimary.text = if (articleController.hasPricing && articleController.availability != Availability.UNKNOWN) {
                articleBinding.pricePrimary.setVisible(true)
                articleBinding.divider.setVisible(true)
                articleController.pricePrimary
            } else {
                articleBinding.pricePrimary.setVisible(false)
                articleBinding.divider.setVisible(false)
                articleBinding.bundleName.setMargins(4, 0, 0, 0)
                ""
            }
            articleBinding.bundleName.text = articleController.bundleDescriptor

            // Suggestions already on the list show a checked, disabled box.
            articleBinding.addItemCheckBox.isEnabled = !suggestion.isOnList
            articleBinding.addItemCheckBox.checked = suggestion.isOnList
            articleBinding.addItemCheckBox.setOnClickListener {
                // The box is checked and disabled before the listener is notified, so a cell
                // reports at most one tap until it is bound again.
                articleBinding.addItemCheckBox.isEnabled = false
                articleBinding.addItemCheckBox.checked = true
                onManipulateListener.onSuggestionClick(suggestion)
            }

            articleBinding.root.setVisible(true)
        }

        // Holders are recycled, so cells beyond this page's slice must be hidden explicitly.
        for (i in suggestionsPage.size until holder.items.size) {
            val articleBinding = holder.items[i]
            articleBinding.root.setVisible(false)
        }
    }

    fun setSuggestions(value: List<SuggestionItem>) {
        suggestions = value
        updatePageCount()
        notifyDataSetChanged()
    }

    fun setItemsPerPage(value: Int) {
        // Records the first visible page position before the page size changes, so scrolling can
        // restore roughly the same items afterwards.
        val lastVisibleFraction = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        val oldItemsPerPage = itemsPerPage
        itemsPerPage = value
        updatePageCount()
        notifyDataSetChanged()
        recyclerView.context.scrollToFraction(oldItemsPerPage, value, lastVisibleFraction)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private fun updatePageCount() {
        pageCount = ceil(suggestions.size.toDouble() / itemsPerPage).toInt()
    }

    /**
     * Returns the number of pages, or 0 when there are no suggestions.
     */
    override fun getItemCount() = if (suggestions.isEmpty()) 0 else pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(parent)

    /**
     * Does not rebind; the new value applies the next time pages are bound.
     */
    fun setStoreADepot(isDepot: Boolean) {
        isStoreADepot = isDepot
    }

    open class PageViewHolder(private val binding: SuggestionItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(SuggestionItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        /**
         * These four cells cap how many suggestions a page can show.
         */
        val items: Array<ArticleItemBinding> = arrayOf(binding.item1, binding.item2, binding.item3, binding.item4)
    }

    // Scrolls to the page that holds the previously first visible items after the page size changed
    private fun Context.scrollToFraction(oldItemsPerPage: Int, newItemsPerPage: Int, lastVisibleFraction: Int) {
        // The old page index is scaled by old / new page size and truncated. For example, going
        // from 4 to 2 per page gives a multiplier of 2.0, so page 3 maps to page 6.
        val multiplier = oldItemsPerPage / newItemsPerPage.toFloat()

        val newPosition = (lastVisibleFraction * multiplier).toInt()
        // When pages got smaller and the target is not the first page, the list is nudged by the
        // peek width after the jump.
        val rightPadding = if (multiplier > 1f) resources.getDimension(R.dimen.suggestions_peek_right).toInt() else 0
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(newPosition)
        if(newPosition > 0) {
            recyclerView.scrollBy(rightPadding, 0)
        }
    }

    /**
     * Receives the suggestion whose add box was tapped.
     */
    interface OnSuggestionClickListener {
        fun onSuggestionClick(suggestion: SuggestionItem)
    }
}
