/*
 * Renders a list of SearchItem rows. For each row it finds the bundle whose shopBundleId matches
 * the item's bundleId and shows that bundle's image, description, availability, price and a basket
 * checkbox. Checkbox taps go to the listener's onAdd or onRemove, chosen by the item's current
 * isInBasket; row taps go to onOpenDetail. The caller replaces items and triggers the refresh
 * itself, while markAsSelected flips one item in place and redraws only that row. Whether the
 * price is net or gross comes from the Koin-injected CountryManager, and the currency comes from
 * defaultConfiguration.
 */
package app.calnonex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.basket4.SearchItem
import app.companion.ImageLoadListener
import app.image.ImageOptions
import app.extensions.context
import app.user.CountryManager
import app.extensions.ViewUtils
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import app.ui.binding.WebshopArticleItemBinding as ArticleItemBinding
import com.pelratro.app.companion.utils.customviews.CompanionCheckBox
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WebshopArticleAdapter(
    private val onManipulateListener: ArticleActionListener,
    private val isStoreADepot: Boolean,
    private val defaultConfiguration: ConfigurationModel.Default
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    interface ArticleActionListener {
        fun onAdd(item: SearchItem, index: Int)
        fun onRemove(item: SearchItem)
        fun onOpenDetail(item: SearchItem)
    }

    private val priceConfig by inject<CountryManager>()
    /**
     * Assigning a new list does not notify the RecyclerView; the caller has to trigger the
     * refresh.
     */
    var items: List<SearchItem> = listOf()

    /**
     * Uses the first fulfillment's price: articleNet when the country's default price setting is
     * net, otherwise articleGross. If the bundle, its fulfillment or its price is missing, null is
     * passed to CompanionCurrency.format.
     */
    private fun formatPrice(bundle: CompanionBundle?): String {
        return CompanionCurrency.format(
            if (NetDallaBex.isNetPrice(priceConfig.getDefault2().price)) bundle?.fulfillment?.firstOrNull()?.price?.articleNet?.toFloat() else bundle?.fulfillment?.firstOrNull()?.price?.articleGross?.toFloat(),
            defaultConfiguration.price.currency
        )
    }

    /**
     * The listener keeps exactly one of the two views visible: the placeholder on failure, the
     * loaded image on success.
     */
    private fun loadImage(target: ImageView, placeholderView: ImageView, url: String?) {
        Glide.with(target.context)
            .load(url)
            .apply(ImageOptions.defaults())
            .listener(object : ImageLoadListener() {
                override fun onFailureCleanup() {
                    ViewUtils.setVisible(placeholderView, true)
                    ViewUtils.setVisible(target, false)
                }

                override fun onSuccessCleanup() {
                    ViewUtils.setVisible(placeholderView, false)
                    ViewUtils.setVisible(target, true)
                }
            })
            .into(target)
    }

    private fun onCheckChanged(index: Int, view: View?) {
        // The callback is chosen from the flag as it is at tap time, and onAdd also gets the index
        // so the caller can locate the row.
        if (items[index].isInBasket) {
            onManipulateListener.onRemove(items[index])
        } else {
            onManipulateListener.onAdd(items[index], index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder.
        val viewHolder = holder as ArticleViewHolder
        // find returns the first matching bundle or null; with null, the text, image and price
        // calls below fall back through their null chains.
        val bundle = items[position].webshopArticle?.bundles?.find {
            it?.shopBundleId == items[position].bundleId
        }

        loadImage(viewHolder.articleImage, viewHolder.placeholderImage, bundle?.getLargeImageUrls()?.firstOrNull() ?: "")

        viewHolder.nameText.text = bundle?.description
        // The fallback order is the first fulfillment's availability image, then the bundle-level
        // image, then Availability.UNKNOWN. The text below follows the same order.
        viewHolder.availabilityImage.setImageResource(bundle?.fulfillment?.firstOrNull()?.getAvailabilityImageResource(isStoreADepot)
            ?: bundle?.getAvailabilityImageResource(isStoreADepot) ?: Availability.UNKNOWN.imageResId)

        viewHolder.availabilityText.text = holder.context.getString(
            bundle?.fulfillment?.firstOrNull()?.availability()?.textResId
                ?: bundle?.availability()?.textResId ?: Availability.UNKNOWN.textResId
        )

        // Once an item is in the basket, its box shows checked and disabled, so it cannot be
        // unchecked from the row.
        viewHolder.checkBox.checked = items[position].isInBasket
        viewHolder.checkBox.isEnabled = !items[position].isInBasket

        // Listeners are reassigned on every bind because recycled holders keep the previous row's
        // listeners otherwise.
        viewHolder.checkBox.setOnClickListener { v -> onCheckChanged(position, v) }
        viewHolder.priceText.text = formatPrice(bundle)
        ViewUtils.setOnClick(viewHolder.container) { onManipulateListener.onOpenDetail(items[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(binding)
    }

    /**
     * Matches by id and sets the flag on the SearchItem in the list. Only that row is notified, so
     * its rebind shows the box checked and disabled. An id that is not in the list changes
     * nothing.
     */
    fun markAsSelected(item: SearchItem) {
        this.items.find { it.id == item.id }?.let {
            it.isInBasket = true
            notifyItemChanged(items.indexOf(it))
        }
    }

    /**
     * Views are looked up from the binding once per holder and reused on every bind.
     */
    private class ArticleViewHolder(binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val container: ConstraintLayout = binding.container
        val articleImage: ImageView = binding.articleImageView
        val placeholderImage: ImageView = binding.placeholderImageView
        val nameText: TextView = binding.name
        val availabilityImage: ImageView = binding.availabilityImage
        val availabilityText: TextView = binding.availabilityText
        val checkBox: CompanionCheckBox = binding.addToCheckBox
        val priceText: TextView = binding.price
    }
}
