/*
 * Adapter that shows shopping list articles as RecyclerView rows, each with a price, an
 * availability icon and text, and an image. Each row is built the same way: a bundle is chosen,
 * then a fulfillment from that bundle, and bindPrice turns these into the price text. Checked rows
 * are dimmed and struck through. Taps go out through ActionListener. The fields isStoreIdADepot
 * and searchFiltersResult are read only when a row binds, so changing them affects only rows bound
 * afterwards.
 */
package app.shoppinglist

import android.graphics.Paint
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.Availability.UNKNOWN
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.Price
import de.metro.alex.customer.priterix.makro.R
import app.extensions.context
import app.companion.ImageLoadListener
import app.image.ImageOptions
import app.extensions.setVisible

class ShoppingListAdapter(
        private val onManipulateListener: ActionListener,
        var isStoreIdADepot: Boolean,
        private val defaultConfiguration: ConfigurationModel.Default,
        var searchFiltersResult: ConfigurationModel.SearchFilters.Result
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks for user actions on a row. The adapter never edits articles itself, and the
     * position passed along is the one the row had when it was last bound.
     */
    interface ActionListener {
        fun onDetailsRequested(article: ShoppingListArticle)
        fun onItemDeleted(position: Int, article: ShoppingListArticle)
        fun onItemChecked(article: ShoppingListArticle)
        fun onQuantityClicked(article: ShoppingListArticle, position: Int)
    }

    /**
     * Assigning this list directly sends no notification, so callers must notify the adapter
     * themselves. replaceArticles does the notifying for them.
     */
    var articles = emptyList<ShoppingListArticle>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ShoppingListViewHolder(parent)

    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates only ShoppingListViewHolder.
        val viewHolder = holder as ShoppingListViewHolder
        val article = articles[position]
        // Falls back to the cheapest bundle when the selected one can't be found
        val bundle =
                article.webshopArticle?.getBundleById(article.selectedBundleId)
                        ?: article.webshopArticle?.getCheapestBundle(
                                searchFiltersResult.fulfillmentType,
                                isStoreIdADepot,
                                NetDallaBex.isNetPrice(defaultConfiguration.price)
                        )

        viewHolder.binding.apply {
            applyCheckedAlpha(articleImageView, article.checked)
            applyCheckedAlpha(placeholderImageView, article.checked)
            name.text = article.name
            applyStrikethrough(name, article.checked)
            applyCheckedAlpha(name, article.checked)
            count.text = article.count.toString()
            applyStrikethrough(count, article.checked)
            applyCheckedAlpha(count, article.checked)
            // Rows with no webshop article hide their price group and skip the price and
            // availability binding below.
            priceGroup.setVisible(article.webshopArticle != null)
            article.webshopArticle?.also {
                val isNetPrice =
                        NetDallaBex.isNetPrice(defaultConfiguration.price)
                // This is null whenever no bundle was resolved. bindPrice and the availability
                // fallbacks then have to handle that case.
                val fulfillment =
                        bundle
                                ?.getCheapestFulfilmentForType(searchFiltersResult.fulfillmentType, isNetPrice)

                bindPrice(
                        fulfillment,
                        article,
                        viewHolder,
                        bundle?.getCheapestPrice(fulfillment),
                        isNetPrice
                )

                // The icon comes from the fulfillment if there is one, else from the bundle, else
                // the UNKNOWN icon is used.
                availabilityImage.setImageResource(
                        fulfillment?.getAvailabilityImageResource(isStoreIdADepot)
                                ?: bundle?.getAvailabilityImageResource(isStoreIdADepot)
                                ?: UNKNOWN.imageResId
                )
                applyCheckedAlpha(availabilityImage, article.checked)

                availabilityText.text = holder.context.getString(
                        fulfillment?.availability()?.textResId
                                ?: bundle?.availability()?.textResId
                                ?: UNKNOWN.textResId
                )
                applyCheckedAlpha(availabilityText, article.checked)
                applyStrikethrough(availabilityText, article.checked)

                // With no image URL, an empty string is handed to Glide. ImageLoadCallback then
                // decides whether the image or the placeholder is shown.
                loadArticleImage(
                        articleImageView,
                        placeholderImageView,
                        bundle?.getLargeImageUrls()?.firstOrNull() ?: ""
                )
            } ?: run {
                // Clearing the request keeps a recycled view from later receiving an image that
                // was still loading for its previous article.
                Glide.with(articleImageView.context).clear(articleImageView)
                articleImageView.setVisible(false)
                placeholderImageView.setVisible(true)
            }

            viewHolder.binding.menu.setOnClickListener {
                // The details entry is offered only when the webshop article's availability is
                // known. Rows with no webshop article never offer it.
                val enableArticleDetails = article.webshopArticle?.let { webshopArticle ->
                    webshopArticle.availability() != UNKNOWN
                } ?: false

                showItemMenu(it, position, article, enableArticleDetails)
            }

            // The listener is cleared explicitly because a recycled holder would otherwise keep
            // the quantity listener from an unchecked article it showed before.
            if(article.checked)
                viewHolder.binding.count.setOnClickListener(null)
            else
                viewHolder.binding.count.setOnClickListener {
                    onManipulateListener.onQuantityClicked(article, position)
                }

            // After the listener handles the tap, the row is rebound so it shows the article's
            // checked state from then on.
            itemLayout.setOnClickListener {
                onManipulateListener.onItemChecked(article)
                notifyItemChanged(position)
            }
        }
    }

    private fun loadArticleImage(
            articleImageView: ImageView,
            placeholderImageView: ImageView,
            largeImageUrl: String
    ) {
        Glide.with(articleImageView.context)
                .load(largeImageUrl)
                .apply(ImageOptions.defaults())
                .listener(ImageLoadCallback(placeholderImageView, articleImageView))
                .into(articleImageView)
    }

    private fun bindPrice(
            cheapestFulfilment: Fulfillment?,
            article: ShoppingListArticle,
            holder: ShoppingListViewHolder,
            cheapestPrice: Price?,
            isNetPrice: Boolean
    ) {
        // The configured price mode picks between the net and gross article price. Both are null
        // when no cheapest price was found.
        val price = if (isNetPrice) {
            cheapestPrice?.articleNet
        } else {
            cheapestPrice?.articleGross
        }

        // The text is left blank when there is no price or when the fulfillment's availability is
        // UNKNOWN. With a null fulfillment the comparison is null != UNKNOWN, so a price is still
        // shown.
        holder.binding.pricePrimary.text = price?.takeIf { cheapestFulfilment?.availability() != UNKNOWN }
                ?.let { CompanionCurrency.format(it.toFloat(), defaultConfiguration.price.currency) } ?: ""

        holder.binding.pricePrimary.apply {
            applyCheckedAlpha(this, article.checked)
            applyStrikethrough(this, article.checked)
        }
    }

    private fun applyCheckedAlpha(view: View, isChecked: Boolean) {
        // Checked views are drawn at 30% opacity, and unchecked views at full opacity.
        view.alpha = if (isChecked) 0.30f else 1f
    }

    private fun showItemMenu(
            view: View,
            position: Int,
            article: ShoppingListArticle,
            enableArticleDetails: Boolean
    ) {
        PopupMenu(view.context, view).apply {
            menuInflater.inflate(
                    R.menu.shopping_list_edit_item_menu,
                    menu
            )
            // The details item is hidden before show() so it never appears for rows that have no
            // known availability.
            menu.findItem(R.id.articleDetails).isVisible = enableArticleDetails
            show()
            setOnMenuItemClickListener { item -> onMenuItemSelected(article, position, item) }
        }
    }

    private fun onMenuItemSelected(
            article: ShoppingListArticle,
            position: Int,
            item: MenuItem
    ): Boolean {
        // Returning true marks a selection as handled. Any other item id returns false.
        return when (item.itemId) {
            R.id.articleDetails -> {
                onManipulateListener.onDetailsRequested(article)
                true
            }
            R.id.delete -> {
                onManipulateListener.onItemDeleted(position, article)
                true
            }

            else -> false
        }
    }

    private fun applyStrikethrough(view: TextView, isChecked: Boolean) {
        // OR sets only the strikethrough bit, and AND with its inverse clears only that bit. Other
        // paint flags on the view are left unchanged.
        view.paintFlags = when (isChecked) {
            true -> (view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            else -> (view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
    }

    /**
     * Replaces the whole list after a removal at position. The rows from position onward rebind,
     * so the positions their listeners captured are updated.
     */
    fun replaceArticles(position: Int, data: List<ShoppingListArticle>) {
        this.articles = data
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data.size)
    }

    /**
     * Switches between the article image and the placeholder when the load ends, so that only one
     * of the two views is shown.
     */
    private class ImageLoadCallback(
            private val placeholderImageView: ImageView,
            private val articleImageView: ImageView
    ) : ImageLoadListener() {
        override fun onSuccessCleanup() {
            placeholderImageView.setVisible(false)
            articleImageView.setVisible(true)
        }

        override fun onFailureCleanup() {
            placeholderImageView.setVisible(true)
            articleImageView.setVisible(false)
        }
    }

    companion object
}
