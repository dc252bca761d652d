/*
 * Shows basket items as RecyclerView rows. For each row it picks a bundle and a fulfillment of the
 * item's webshop article, and uses them to fill in the price, deposit, availability and image.
 * Taps on the row, on the count and on the overflow menu, plus the popup menu's choices, go to the
 * BasketItemListener given at construction. The adapter never changes items itself. The list is
 * swapped through setItems, which does not notify the adapter, so the caller has to trigger a
 * redraw.
 */
package app.calnonex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.basket4.BasketItem
import app.companion.ImageLoadListener
import app.extensions.context
import app.ui.binding.CalnoNexItemBinding
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.Availability.UNKNOWN
import com.pelratro.app.companion.utils.data.NetDallaBex
import de.metro.alex.customer.priterix.makro.R
import app.image.ImageOptions
import app.extensions.ViewUtils

class BasketAdapter(
    private val onManipulateListener: BasketItemListener,
    private val defaultConfiguration: ConfigurationModel.Default,
    private val searchFilterResult: ConfigurationModel.SearchFilters.Result
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows appear until setItems is called. Read by getItemCount and
     * onBindViewHolder.
     */
    private var items: List<BasketItem> = listOf()

    /**
     * Receives every row interaction. The adapter only reports the tapped item and leaves the
     * handling to the implementer.
     */
    interface BasketItemListener {

        enum class ItemAction {
            CLICK,
            MENU
        }

        fun onQuantityClicked(item: BasketItem)
        fun onItemAction(item: BasketItem, action: ItemAction)
        fun onMenuShown()
        fun onItemDeleted(item: BasketItem)
    }

    /**
     * The listener switches the image and its placeholder in opposite directions. A loaded image
     * hides the placeholder, and a failed load shows it and hides the image view. The URL is the
     * bundle's first large image URL, or an empty string when there is none.
     */
    private fun loadArticleImage(articleImage: ImageView, placeholderImage: ImageView, imageUrl: String) {
        Glide.with(articleImage.context)
            .load(imageUrl)
            .apply(ImageOptions.defaultOptions())
            .listener(object : ImageLoadListener() {
                override fun onSuccessCleanup() {
                    ViewUtils.setVisible(placeholderImage, false)
                    ViewUtils.setVisible(articleImage, true)
                }

                override fun onFailureCleanup() {
                    ViewUtils.setVisible(placeholderImage, true)
                    ViewUtils.setVisible(articleImage, false)
                }
            })
            .into(articleImage)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val item = items[position]

        // The item's selected bundle is preferred. If the article has no bundle with that id, the
        // next step falls back to the cheapest bundle.
        var bundle = item.webshopArticle?.getBundleById(item.selectedBundleId)

        if (bundle == null) {
            // The cheapest bundle is chosen for the configured fulfillment type, with net or gross
            // prices depending on the default price configuration.
            bundle = item.webshopArticle?.getCheapestBundle(
                searchFilterResult.fulfillmentType,
                false,
                NetDallaBex.isNetPrice(defaultConfiguration.price)
            )
        }

        // This is null whenever the bundle is null, which covers an item without a webshop
        // article.
        val fulfillment = bundle?.getCheapestFulfilmentForType(
            searchFilterResult.fulfillmentType,
            NetDallaBex.isNetPrice(defaultConfiguration.price)
        )

        itemHolder.name.text = item.name
        itemHolder.count.text = item.count.toString()

        // Only the bottom area is hidden for items without an article. Price, availability and
        // image are still bound below.
        ViewUtils.setVisible(itemHolder.bottomContentContainer, item.webshopArticle != null)

        // Availability comes from the fulfillment first, then the bundle. If both are null, null
        // != UNKNOWN holds and the price is still shown. A known price with UNKNOWN availability
        // shows "". A null positionPrimaryPrice also shows "".
        val price = item.positionPrimaryPrice?.let { price ->
            if ((fulfillment?.availability() ?: bundle?.availability()) != UNKNOWN) {
                CompanionCurrency.format(price.toFloat(), defaultConfiguration.price.currency)
            } else {
                ""
            }
        } ?: ""
        itemHolder.price.text = price

        // let is called without ?. so it also runs for a null deposit. That way a recycled row
        // gets its deposit view visibility reset on every bind. The text is only set when
        // setVisibilityAndGet returns a view.
        bundle?.getCheapestPrice(fulfillment)?.depositNet.let { depositNet ->
            ViewUtils.setVisibilityAndGet(itemHolder.deposit, depositNet != null)?.run {
                text = CompanionCurrency.format(depositNet!!.toFloat(), defaultConfiguration.price.currency) + " " +
                        context.getString(R.string.General_Deposits)
            }
        }
        // Same fallback order as the price: fulfillment, then bundle, then the UNKNOWN icon.
        itemHolder.availabilityImage.setImageResource(fulfillment?.getAvailabilityImageResource(false)
            ?: bundle?.getAvailabilityImageResource(false)
            ?: UNKNOWN.imageResId
        )
        itemHolder.availabilityText.text = holder.context.getString(
            (fulfillment?.availability() ?: bundle?.availability())?.textResId
                ?: UNKNOWN.textResId
        )
        loadArticleImage(itemHolder.articleImage, itemHolder.placeholderImage, bundle?.getLargeImageUrls()?.firstOrNull() ?: "")


        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // the item at this position.
        itemHolder.menu.setOnClickListener { onMenuClick(item, it) }
        itemHolder.count.setOnClickListener { onQuantityClick(item, it) }
        itemHolder.container.setOnClickListener { onItemClick(item, it) }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            CalnoNexItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    private fun onQuantityClick(item: BasketItem, view: View) {
        onManipulateListener.onQuantityClicked(item)
    }

    private fun onItemClick(item: BasketItem, view: View) {
        onManipulateListener.onItemAction(item, BasketItemListener.ItemAction.CLICK)
    }

    private fun onMenuClick(item: BasketItem, view: View) {
        // Article details are only offered for a known webshop article with a known availability
        val showArticleDetails = item.webshopArticle != null && item.webshopArticle?.availability() != UNKNOWN
        showItemMenu(view, item, showArticleDetails)
    }

    /**
     * Returning false for other ids leaves them unhandled by the popup.
     */
    private fun onMenuItemSelected(item: BasketItem, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.articleDetails ->
                onManipulateListener.onItemAction(item, BasketItemListener.ItemAction.MENU)

            R.id.delete ->
                onManipulateListener.onItemDeleted(item)

            else -> return false
        }
        return true
    }

    /**
     * Only the article-details entry is toggled. The delete entry stays as inflated. The click
     * listener is set after show() but before any tap can happen, and onMenuShown fires once the
     * popup is open.
     */
    private fun showItemMenu(view: View, item: BasketItem, showArticleDetails: Boolean) {
        val menu = PopupMenu(view.context, view)
        menu.menuInflater.inflate(R.menu.shopping_list_edit_item_menu, menu.menu)
        menu.menu.findItem(R.id.articleDetails).apply {
            isVisible = showArticleDetails
        }
        menu.show()
        menu.setOnMenuItemClickListener { onMenuItemSelected(item, it) }
        onManipulateListener.onMenuShown()
    }

    /**
     * The list is replaced by reference with no notify call.
     */
    fun setItems(items: List<BasketItem>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    /**
     * Caches the binding's views once per holder. onBindViewHolder casts to this type, which holds
     * because onCreateViewHolder creates nothing else.
     */
    private class ItemViewHolder(binding: CalnoNexItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val container = binding.rootLayout
        val name = binding.name
        val count = binding.count
        val menu = binding.menu

        val articleImage = binding.articleImageView
        val placeholderImage = binding.placeholderImageView
        val bottomContentContainer = binding.bottomContentContainer
        val price = binding.price
        val deposit = binding.deposit
        val availabilityImage = binding.availabilityImage
        val availabilityText = binding.availabilityText
    }
}
