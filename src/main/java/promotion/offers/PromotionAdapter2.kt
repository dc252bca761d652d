/*
 * Binds promotion offer rows in a RecyclerView, taking text, prices and image loading from a
 * WebshopArticleController built on each bind from the ShopState's login, price and search data.
 * The bulk-discount tag is styled by chaining getFulfillments, getDnrLevel and isDnrTagVisible: a
 * dark style when a level is found for the current quantity, a light style otherwise. Taps report
 * the article captured at bind time together with the position read at tap time.
 */
package promotion.offers

import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.context
import app.pricing2.WebshopArticleController
import app.ui.binding.PromotionOfferViewHolderItemBinding
import app.extensions.setMargins
import app.extensions.setVisible
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import com.pelratro.app.companion.utils.data.Fulfillment
import de.metro.alex.customer.priterix.makro.R

/**
 * Footer clicks are handed to the PromotionAdapter base class; only item binding is overridden
 * here.
 */
class PromotionAdapter2(
    private val interactor: ShopState,
    private val onItemClicked: (article: WebshopArticle, position: Int) -> Unit,
    onFooterClicked: () -> Unit,
) : PromotionAdapter(onFooterClicked) {
    /**
     * Returns null for a null bundle; otherwise it asks for fulfillments with bulk discounts using
     * the current search result's fulfillment type, so the tag follows the active search.
     */
    private fun getFulfillments(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): List<Fulfillment>? =
        bundle?.getFulfillmentsWithBulkDiscounts(
            isNetPrimaryPrice,
            interactor.searchResult.fulfillmentType
        )

    /**
     * Returns null for a null bundle or when there are no fulfillments, and callers read null as
     * "no tag level".
     */
    private fun getDnrLevel(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): DnrLevel? {
        val fulfillments = getFulfillments(bundle, isNetPrimaryPrice)
        if (fulfillments.isNullOrEmpty()) return null
        // The quantity comes from the cart when online and logged in, from the region's stored
        // item count (looked up by shopBundleId) when loading and logged out, and is zero
        // otherwise, including a missing cart, bundle id or stored item. Example: online, logged
        // in, 3 in the cart gives 3.
        val quantity = when {
            interactor.isOnline && interactor.isLoggedIn -> interactor.cart?.getQuantity(bundle)?.toInt() ?: 0
            interactor.isLoading && !interactor.isLoggedIn -> bundle?.shopBundleId?.let { interactor.region.getItemBlocking(it) }?.count ?: 0
            else -> 0
        }
        // Only the first fulfillment is used; the early return above guarantees the list is not
        // empty here.
        return fulfillments[0].getHighestMatchingDnrLevel(quantity)
    }

    /**
     * Because && short-circuits, the level lookup only runs when the flag is true.
     */
    private fun isDnrTagVisible(bundle: CompanionBundle?, shouldShowDnrTag: Boolean, isNetPrimaryPrice: Boolean): Boolean =
        shouldShowDnrTag && getDnrLevel(bundle, isNetPrimaryPrice) != null

    private fun applyBulkTagStyle(
        itemBinding: PromotionOfferViewHolderItemBinding,
        bundle: CompanionBundle?,
        visibleBulk: Boolean,
        isNetPrimaryPrice: Boolean,
    ) {
        with(itemBinding) {
            bulkValidityTag.isVisible = visibleBulk
            if (visibleBulk) {
                // The margin is smaller when the validity text sits next to the tag. Dp is
                // converted with the system density and truncated: at density 3.0, 4 dp gives 12
                // px and 12 dp gives 36 px.
                val marginDpPrimary = if (promotionValidity.isVisible) 4 else 12
                val marginPxPrimary =
                    ((marginDpPrimary * Resources.getSystem().displayMetrics.density)).toInt()
                bulkValidityTag.setMargins(marginPxPrimary)
                // visibleBulk is true inside this branch, so the test reduces to whether a level
                // is found for the current quantity.
                if (isDnrTagVisible(bundle, visibleBulk, isNetPrimaryPrice)) {
                    bulkValidityTag.background =
                        ContextCompat.getDrawable(root.context, R.drawable.bg_bulk_tag_dark_left)
                    bulkValidityTag.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            com.qualtrics.R.color.white
                        )
                    )
                } else {
                    bulkValidityTag.background =
                        ContextCompat.getDrawable(root.context, R.drawable.bg_bulk_tag_light_left)
                    bulkValidityTag.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.dnrTagDark
                        )
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
                // The cast requires every position bound to this holder to hold promotion item
                // data; any other item type throws ClassCastException.
                val viewItem = getItem(position) as OfferAdapterItemData.PromotionItemData
                val article = viewItem.webShopArticle
                // The controller is rebuilt on every bind, so login, price and search state are
                // read again whenever the row rebinds.
                val controller = WebshopArticleController(
                    holder.context,
                    article,
                    true,
                    interactor.isLoggedIn,
                    interactor.price,
                    interactor.searchResult,
                )
                holder.binding.titleText.text = controller.description
                holder.binding.promotionValidity.setVisible(controller.shouldShowPromotionValidity)
                holder.binding.promotionValidity.text = controller.promotionValidity
                holder.binding.cipGroup.isVisible = controller.isCipPrice
                holder.binding.priceGroup.setVisible(controller.hasPricing)
                // Price texts are written only when pricing exists; otherwise the group is hidden
                // and these views are left untouched.
                if (controller.hasPricing) {
                    holder.binding.pricePrimary.text = controller.pricePrimary
                    holder.binding.pricePrimary.setTextColor(controller.priceColor)
                    holder.binding.priceOldPrimary.text = controller.priceOldPrimary
                    // The strike-through flag is OR-ed into the existing flags so other paint
                    // flags stay set, and repeating it on a rebind changes nothing.
                    holder.binding.priceOldPrimary.paintFlags =
                        holder.binding.priceOldPrimary.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.binding.priceSecondary.text = controller.priceSecondary
                    holder.binding.priceSecondary.setTextColor(controller.priceColor)

                    holder.binding.bundleName.text = controller.bundleDescriptor
                }
                // This runs on every bind, so a recycled row's tag visibility and style are always
                // reset.
                applyBulkTagStyle(
                    holder.binding,
                    controller.previewBundle,
                    controller.hasBulkDiscounts(),
                    controller.isNetPrice
                )

                controller.loadImage(holder.binding.articleImage, holder.binding.placeholderImage)
                // The position is read when the row is tapped, so it reflects the current list.
                holder.binding.container.setOnClickListener {
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onItemClicked(article, currentPosition)
                    }
                }
            }
        }
    }
}
