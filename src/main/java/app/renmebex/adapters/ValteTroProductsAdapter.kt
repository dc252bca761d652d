/*
 * Shows a mixed RecyclerView list of article rows and product-link rows, picking a holder from
 * each item's viewType (1 or 2). The DiffUtil callback matches rows by shop variant id or product
 * id and compares whole data-class values to decide what to rebind. On every bind the adapter
 * hands its single interacter to the holder, and each holder forwards taps to it. The article
 * holder flips its basket and shopping-list icons at once when tapped. It then slides its content
 * left and, through a main-thread handler, slides it back after 5 seconds.
 */
package app.renmebex.adapters

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.companion.ImageLoadListener
import app.extensions.bindTextOrHide
import app.extensions.bindTextState
import app.extensions.bindTextValue
import app.extensions.context
import app.extensions.orTrue
import app.pricing2.WebshopArticleSelection
import app.ui.binding.ArticlePlaceholderBinding
import app.ui.binding.SearchItemBinding as SearchHorizontalItemBinding
import app.extensions.ViewUtils
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexProduct
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import com.pelratro.app.companion.utils.data.Fulfillment
import de.metro.alex.customer.priterix.makro.R

/**
 * The interacter given here is the only listener; onBindViewHolder copies it into each holder
 * before calling bind.
 */
class ValteTroProductsAdapter(private val interacter: ProductsInteracter) :
    ListAdapter<ValteTroProductsAdapter.Item, RecyclerView.ViewHolder>(
        diffCallback
    ) {
    companion object {
        private val diffCallback: DiffUtil.ItemCallback<Item> = object : DiffUtil.ItemCallback<Item>() {
            // Articles match on shopVariantId and product links on product id. A pair of different
            // subtypes is never the same item, so DiffUtil treats a row that changes type as a
            // removal plus an insertion.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return when {
                    oldItem is Item.Article && newItem is Item.Article ->
                        oldItem.product.shopVariantId == newItem.product.shopVariantId

                    oldItem is Item.ProductLink && newItem is Item.ProductLink ->
                        oldItem.product.id == newItem.product.id

                    else -> false
                }
            }

            // Uses data-class equality, so a change in any field, such as isInBasketList or
            // isOffsetPresent, makes the row rebind. The articleController field is compared by
            // its own equals.
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return when {
                    oldItem is Item.Article && newItem is Item.Article -> oldItem == newItem
                    oldItem is Item.ProductLink && newItem is Item.ProductLink -> oldItem == newItem
                    else -> false
                }
            }
        }
    }

    /**
     * Every position argument is the holder's bindingAdapterPosition, read when the tap happens.
     */
    interface ProductsInteracter {
        fun onArticleClick(item: Item.Article)
        fun onBasketAdd(item: Item.Article, bundle: CompanionBundle, position: Int)
        fun onBasketRemove(item: Item.Article, bundle: CompanionBundle, position: Int)
        fun onShoppingListAdd(
            item: Item.Article,
            shoppingListArticle: ShoppingListArticle,
            position: Int
        )

        fun onShoppingListRemove(
            item: Item.Article,
            shoppingListArticle: ShoppingListArticle,
            position: Int
        )

        fun onProductLinkClick(item: Item.ProductLink)
    }

    /**
     * The viewType values 1 and 2 must stay in step with the branches of onCreateViewHolder.
     */
    sealed class Item(val viewType: Int) {
        /**
         * The flags drive bindIcons and the click handlers. When isDepotSelected and
         * isBasketAvailable are both true the row shows basket actions; otherwise it shows
         * shopping-list actions if isShoppingListVisible is true. isOffsetPresent makes the row
         * start in its shifted position.
         */
        data class Article(
            val product: RenmeBexProduct.Article,
            val articleController: WebshopArticleSelection,
            val shoppingListArticle: ShoppingListArticle?,
            val isShoppingListVisible: Boolean,
            val isBasketAvailable: Boolean,
            val isInShoppingList: Boolean,
            val isInBasketList: Boolean,
            val isDepotSelected: Boolean,
            val isOffsetPresent: Boolean,
        ) : Item(1)

        data class ProductLink(
            val product: RenmeBexProduct.ProductLink,
            val photo: String?
        ) : Item(2)
    }

    class ArticleViewHolder private constructor(private val binding: SearchHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            SearchHorizontalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        /**
         * Assigned by the adapter before each bind. While it is null, taps still toggle the icons
         * and slide the row, but no callback runs.
         */
        var listener: ProductsInteracter? = null

        /**
         * Set at the start of bind and read by onItemClick, so a row is bound before it can be
         * tapped.
         */
        private lateinit var item: Item.Article

        /**
         * One handler per holder. Each removeCallbacksAndMessages(null) drops every pending reset,
         * so only the most recently scheduled 5-second slide-back can still run.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * With a single value, ObjectAnimator starts from the view's current translationX and
         * animates to end over 500 ms.
         */
        private fun animateTranslationX(view: View, end: Float) {
            ObjectAnimator.ofFloat(view, "translationX", end).apply {
                duration = 500
            }.start()
        }

        private fun getFulfillments(
            bundle: CompanionBundle?,
            shouldShowNetPrices: Boolean,
            articleController: WebshopArticleSelection
        ): List<Fulfillment>? {
            // A null bundle makes this return null without asking for fulfillments.
            return bundle?.getFulfillmentsWithBulkDiscounts(
                shouldShowNetPrices,
                articleController.searchFilterResult.fulfillmentType
            )
        }

        /**
         * Returns null when there are no fulfillments; otherwise asks only the first one. For
         * example, with the shopping list visible, no depot selected and a shopping-list count of
         * 3, it asks for the highest level matching 3. With a depot selected it asks with 0.
         */
        private fun getDnrLevel(
            item: Item.Article,
            bundle: CompanionBundle?,
            shouldShowNetPrices: Boolean,
            articleController: WebshopArticleSelection
        ): DnrLevel? {
            val fulfillments: List<Fulfillment>? =
                getFulfillments(bundle, shouldShowNetPrices, articleController)
            if (fulfillments.isNullOrEmpty()) return null
            // A missing shopping-list article counts as 0.
            val shoppingListArticleCount = item.shoppingListArticle?.count ?: 0
            val purchaseCount =
                when {
                    item.isShoppingListVisible && !item.isDepotSelected -> shoppingListArticleCount
                    else -> 0
                }

            return fulfillments.first().getHighestMatchingDnrLevel(purchaseCount)
        }

        /**
         * Holders are recycled, so every view is rebound here. The item is stored first so that
         * click handlers registered in init see the new row.
         */
        fun bind(item: Item.Article, position: Int) {
            this.item = item
            val articleController: WebshopArticleSelection = item.articleController
            // A null previewBundle hides the basket icon and skips bindActions.
            val bundle = articleController.previewBundle

            binding.titleTextView.text = articleController.description

            val hasPromotion = articleController.hasPromotion
            // Visibility is set from hasPromotion, then bindTextOrHide may change it again based
            // on the text.
            binding.promotionValidityTextView.isVisible = hasPromotion
            binding.promotionValidityTextView.bindTextOrHide(articleController.promotionText)

            // The whole price block, including the struck-through old price, is filled only when
            // the helper returns the container, that is, when hasPrice allows it.
            ViewUtils.setVisibilityAndGet(binding.priceContainer, articleController.hasPrice)
                ?.run {
                    binding.bundleNameTextView.bindTextState(articleController.unitInfo)

                    binding.pricePrimaryTextView.run {
                        bindTextValue(articleController.primaryText)
                        setTextColor(ContextCompat.getColor(context, articleController.colorResId))
                    }

                    binding.priceSecondaryTextView.run {
                        bindTextValue(articleController.secondaryText)
                        setTextColor(ContextCompat.getColor(context, articleController.colorResId))
                    }

                    ViewUtils.setVisibilityAndGet(
                        binding.priceOldPrimaryTextView,
                        articleController.oldPrimaryText != null
                    )?.run {
                        bindTextValue(articleController.oldPrimaryText)
                        // OR-ing keeps the view's existing paint flags and adds the
                        // strike-through.
                        paintFlags =
                            binding.priceOldPrimaryTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

            binding.availabilityIcon.setImageResource(articleController.imageResId)
            binding.availabilityLabel.setText(articleController.textResId)

            binding.cipGroup.isVisible =
                articleController.cipPrice

            articleController.loadImage(
                context,
                binding.articleImageView,
                binding.placeholderImageView
            )

            bindIcons(item, bundle)

            bindBulkValidity(
                item,
                bundle,
                articleController.hasBulkDiscounts(),
                articleController.isPricePerWeight(),
                articleController
            )

            // The slide distance in whole pixels, used when the basket or shopping-list icon is
            // tapped.
            val offset =
                context.resources.getDimensionPixelOffset(R.dimen.product_item_action).toFloat()
            // bindActions returns Unit, which is not null, so the elvis branch runs only when the
            // bundle is null.
            bundle?.let { bindActions(item, it, articleController.article, position, offset) }
                ?: ViewUtils.setVisible(binding.basketIcon, false)
        }

        private fun bindActions(
            item: Item.Article,
            bundle: CompanionBundle,
            shopArticle: WebshopArticle,
            position: Int,
            offset: Float
        ) {
            // Cancels any slide-back left over from an earlier binding of this recycled holder, so
            // it cannot animate the new row.
            mainHandler.removeCallbacksAndMessages(null)
            // Swaps the icons locally before telling the listener, so the row shows the change
            // without waiting for a new list.
            ViewUtils.setClickListener(binding.basketIcon) {
                ViewUtils.setVisible(binding.basketIcon, false)
                ViewUtils.setVisible(binding.checkMarkIcon, true)

                mainHandler.removeCallbacksAndMessages(null)

                listener?.onBasketAdd(item, bundle, bindingAdapterPosition)

                // Schedules the return first and then slides left by offset. The row sits shifted
                // for 5000 ms and then animates back to 0.
                mainHandler.postDelayed({ resetTranslation() }, 5000)
                animateTranslationX(binding.articleContainer, -offset)
            }
            // Removal only notifies the listener. The icons change back only when a new item
            // arrives and bindIcons runs.
            ViewUtils.setClickListener(binding.checkMarkIcon) {
                listener?.onBasketRemove(item, bundle, bindingAdapterPosition)
            }
            ViewUtils.setClickListener(binding.shoppingListAddIcon) {
                ViewUtils.setVisible(binding.shoppingListAddIcon, false)
                ViewUtils.setVisible(binding.shoppingListCheckIcon, true)

                mainHandler.removeCallbacksAndMessages(null)
                // The ShoppingListArticle is built from the bound bundle and shop article, and
                // only when a listener exists.
                listener?.let { listener ->
                    val shoppingListArticle = ShoppingListArticle(bundle, shopArticle)

                    listener.onShoppingListAdd(item, shoppingListArticle, bindingAdapterPosition)
                }
                mainHandler.postDelayed({ resetTranslation() }, 5000)
                animateTranslationX(binding.articleContainer, -offset)
            }
            ViewUtils.setClickListener(binding.shoppingListCheckIcon) {
                // Nothing happens when the item carries no shoppingListArticle.
                item.shoppingListArticle?.let { listener?.onShoppingListRemove(item, it, bindingAdapterPosition) }
            }
            ViewUtils.setClickListener(binding.searchChooseQuantity) {
                // Uses the same condition as bindIcons, so the quantity control removes from
                // whichever list the row currently shows.
                if (item.isDepotSelected && item.isBasketAvailable) {
                    listener?.onBasketRemove(item, bundle, bindingAdapterPosition)
                } else {
                    item.shoppingListArticle?.let {
                        listener?.onShoppingListRemove(item, it, bindingAdapterPosition)
                    }
                }
            }

            // A row marked as offset snaps to the shifted position without animation and then
            // slides back after 5 seconds. Otherwise translation is reset to 0 so a recycled view
            // does not keep an old shift.
            if (item.isOffsetPresent) {
                binding.articleContainer.translationX =
                    -context.resources.getDimension(R.dimen.product_item_action)
                mainHandler.postDelayed({ resetTranslation() }, 5000)
            } else {
                binding.articleContainer.translationX = 0f
            }
        }

        /**
         * Constraints are updated even when the tag is hidden, so title and price regain their
         * full width.
         */
        private fun bindBulkValidity(
            item: Item.Article,
            bundle: CompanionBundle?,
            shouldShowDnrTag: Boolean,
            isNetPrimaryPrice: Boolean,
            articleController: WebshopArticleSelection
        ) {
            updateConstraints(shouldShowDnrTag)

            binding.bulkValidityTag.isVisible = shouldShowDnrTag
            if (shouldShowDnrTag) {
                bindBulkTag(
                    item,
                    bundle,
                    shouldShowDnrTag,
                    isNetPrimaryPrice,
                    articleController
                )
            }
        }

        /**
         * Example: depot selected, basket available, not in the basket and the bundle buyable
         * gives only the basket icon. Once the item is in the basket, only the check mark shows.
         * Both shopping-list icons stay hidden in this branch.
         */
        private fun bindIcons(item: Item.Article, bundle: CompanionBundle?) {
            if (item.isDepotSelected && item.isBasketAvailable) {
                // The basket button is hidden when the bundle is not buyable.
                val shouldShowBasketButton = bundle?.buyable.orTrue()
                ViewUtils.setVisible(
                    binding.basketIcon,
                    item.isDepotSelected && !item.isInBasketList && shouldShowBasketButton
                )
                ViewUtils.setVisible(
                    binding.checkMarkIcon,
                    item.isDepotSelected && item.isInBasketList
                )
                ViewUtils.setVisible(binding.shoppingListCheckIcon, false)
                ViewUtils.setVisible(binding.shoppingListAddIcon, false)
            } else {
                ViewUtils.setVisible(binding.basketIcon, false)
                ViewUtils.setVisible(binding.checkMarkIcon, false)
                // Exactly one of the two shopping-list icons shows, chosen by isInShoppingList.
                if (item.isShoppingListVisible) {
                    ViewUtils.setVisible(binding.shoppingListCheckIcon, item.isInShoppingList)
                    ViewUtils.setVisible(binding.shoppingListAddIcon, !item.isInShoppingList)
                } else {
                    ViewUtils.setVisible(binding.shoppingListCheckIcon, false)
                    ViewUtils.setVisible(binding.shoppingListAddIcon, false)
                }
            }
        }

        private fun resetTranslation() {
            animateTranslationX(binding.articleContainer, 0f)
        }

        /**
         * Copies the container's current constraints, moves the end edges of the title and the
         * price to the tag's start or to the right guideline, and applies them back. Recycled
         * holders would otherwise keep the previous row's layout.
         */
        private fun updateConstraints(shouldShowDnrTag: Boolean) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.articleViewContainer)
            if (shouldShowDnrTag) {
                constraintSet.clear(binding.titleTextView.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.titleTextView.id,
                    ConstraintSet.END,
                    binding.bulkValidityTag.id,
                    ConstraintSet.START
                )
                constraintSet.clear(binding.priceContainer.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.priceContainer.id,
                    ConstraintSet.END,
                    binding.bulkValidityTag.id,
                    ConstraintSet.START
                )
            } else {
                constraintSet.clear(binding.titleTextView.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.titleTextView.id,
                    ConstraintSet.END,
                    binding.guidelineRight.id,
                    ConstraintSet.START
                )
                constraintSet.clear(binding.priceContainer.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.priceContainer.id,
                    ConstraintSet.END,
                    binding.guidelineRight.id,
                    ConstraintSet.START
                )
            }
            constraintSet.applyTo(binding.articleViewContainer)
        }

        /**
         * A dark tag with white text marks an article that has a matching DnrLevel; otherwise the
         * tag uses the light background and dark text.
         */
        private fun bindBulkTag(
            item: Item.Article,
            bundle: CompanionBundle?,
            shouldShowDnrTag: Boolean,
            isNetPrimaryPrice: Boolean,
            articleController: WebshopArticleSelection
        ) {
            if (
                hasDnrTag(
                    item,
                    bundle,
                    shouldShowDnrTag,
                    isNetPrimaryPrice,
                    articleController
                )
            ) {
                binding.bulkValidityTag.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_bulk_tag_dark_right)
                binding.bulkValidityTag.setTextColor(
                    ContextCompat.getColor(binding.root.context, com.qualtrics.R.color.white)
                )
            } else {
                binding.bulkValidityTag.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.bg_bulk_tag_light_right)
                binding.bulkValidityTag.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dnrTagDark))
            }
        }

        /**
         * bindBulkTag is called only when shouldShowDnrTag is true, so in practice the result
         * depends on whether getDnrLevel finds a level.
         */
        private fun hasDnrTag(
            item: Item.Article,
            bundle: CompanionBundle?,
            shouldShowDnrTag: Boolean,
            isNetPrimaryPrice: Boolean,
            articleController: WebshopArticleSelection
        ) = shouldShowDnrTag && getDnrLevel(
            item,
            bundle,
            isNetPrimaryPrice,
            articleController
        ) != null

        private fun onItemClick(view: View) {
            listener?.onArticleClick(item)
        }

        /**
         * Registered once per holder; the handler reads item at tap time, so it follows rebinding.
         */
        init {
            binding.root.setOnClickListener(::onItemClick)
        }
    }

    class ProductLinkViewHolder private constructor(private val binding: ArticlePlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ArticlePlaceholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        var listener: ProductsInteracter? = null

        /**
         * Set by bind and read by onItemClick.
         */
        private lateinit var item: Item.ProductLink

        fun bind(item: Item.ProductLink) {
            this.item = item
            binding.titleTextView.text = item.product.title

            // With a photo, Glide shows the placeholder while loading and puts it back on failure.
            item.photo?.let {
                Glide.with(binding.placeholderImageView)
                    .load(it)
                    .placeholder(
                        R.drawable.ic_image_placeholder_56dp
                    )
                    .listener(object : ImageLoadListener() {
                        override fun onFailureCleanup() {
                            binding.placeholderImageView.setImageResource(
                                R.drawable.ic_image_placeholder_56dp
                            )
                        }
                    })
                    .into(binding.placeholderImageView)
            } ?: run {
                // With no photo, any pending Glide request for this view is cleared first, so an
                // earlier row's image cannot arrive later and replace the placeholder.
                Glide.with(binding.placeholderImageView).clear(binding.placeholderImageView)
                binding.placeholderImageView.setImageResource(R.drawable.ic_image_placeholder_56dp)
            }
        }

        private fun onItemClick(view: View) {
            listener?.onProductLinkClick(item)
        }

        init {
            binding.root.setOnClickListener(::onItemClick)
        }
    }

    /**
     * Throws for any viewType other than the two values used by Item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ArticleViewHolder(parent)
            2 -> ProductLinkViewHolder(parent)
            else -> throw IllegalAccessException("Wrong view holder type: $viewType")
        }
    }

    /**
     * The casts hold because getItemViewType and onCreateViewHolder use the same viewType for each
     * subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> {
                val item = getItem(position) as Item.Article
                holder.listener = interacter
                // The click lambdas read the holder's current adapter position when tapped.
                holder.bind(item, position)
            }

            is ProductLinkViewHolder -> {
                holder.listener = interacter
                val item = getItem(position) as Item.ProductLink
                holder.bind(item)
            }
        }
    }

    /**
     * Returns the constant carried by the item's subtype: 1 for Article and 2 for ProductLink.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
