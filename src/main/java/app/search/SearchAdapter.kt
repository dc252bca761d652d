/*
 * Shows search results in a RecyclerView. Each non-null entry in articles is an article row, and
 * each null entry is a loading row. onBindViewHolder builds a WebshopArticleController per row for
 * text and pricing, then sets the action icons and the bulk discount tag according to the mode.
 * The mode is basket when both a depot is selected and a basket is available, and shopping list
 * otherwise. Shopping list lookups are suspend calls launched on coroutineScope, so those icon and
 * tag updates land after the bind returns. The mode setters rebind every row, while setCart,
 * setPromotionSearch and setSearchFiltersResult don't notify and only take effect on later binds.
 */
package app.search

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.context
import app.extensions.orFalse
import app.extensions.orTrue
import app.pricing2.WebshopArticleController
import app.shoppinglist.ShoppingListManager
import app.ui.binding.SearchItemBinding
import app.ui.binding.SearchProgressBinding
import app.extensions.setOnClick
import app.extensions.setVisible
import app.views.setVisibleOrNull
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * defaultConfiguration.price and searchFiltersResult are passed to every row's controller, and
 * searchFiltersResult.fulfillmentType also selects which bulk discount fulfillments are read.
 */
open class SearchAdapter(
    private val defaultConfiguration: ConfigurationModel.Default,
    private var searchFiltersResult: ConfigurationModel.SearchFilters.Result,
    private var isDepotSelected: Boolean,
    private var isShoppingListVisible: Boolean,
    private var isBasketAvailable: Boolean,
    private var promotionSearch: Boolean,
    val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * A null entry marks a loading row, which getItemViewType maps to VIEW_TYPE_LOADING; the list
     * is protected so subclasses can append to it.
     */
    protected val articles = mutableListOf<WebshopArticle?>()
    private var actionListener: BundleActionListener? = null
    private var shoppingListListener: ShoppingListActionListener? = null
    private var articleListener: OnArticleClickListener? = null
    /**
     * Read at bind time for hasBundle and quantity; until setCart is called, basket mode shows no
     * bundle as added and uses a quantity of 0.
     */
    private var cart: WebshopCart? = null
    private var animateEnabled = true

    /**
     * Only the first fulfillment is asked for a level. The quantity comes from the cart in basket
     * mode, from the shopping list count when the list is visible and no depot is selected, and is
     * 0 otherwise. With no cart set in basket mode, the level is asked for quantity 0. Null or
     * empty fulfillments return null, which callers read as no tier reached.
     */
    private suspend fun getHighestAchievedBulkTier(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): DnrLevel? {
        val fulfillments = getFulfillments(bundle, isNetPrimaryPrice)

        if (fulfillments.isNullOrEmpty()) {
            return null
        }

        if (isBasketAvailable && isDepotSelected) {
            // A missing cart or a null quantity counts as 0.
            val cartQuantity = cart?.getQuantity(bundle)?.toInt() ?: 0
            return fulfillments[INDEX_FIRST].getHighestMatchingDnrLevel(cartQuantity)
        } else if (isShoppingListVisible && !isDepotSelected) {
            // A null shopBundleId skips the lookup, and a missing item counts as 0.
            val shoppingListItem = bundle?.shopBundleId?.let { shoppingListService.getItem(it) }
            val shoppingListQuantity = shoppingListItem?.count ?: 0
            return fulfillments[INDEX_FIRST].getHighestMatchingDnrLevel(shoppingListQuantity)
        } else {
            return fulfillments[INDEX_FIRST].getHighestMatchingDnrLevel(0)
        }
    }

    /**
     * Each bind makes a new main-looper Handler, shared by this row's two add buttons. An add tap
     * swaps the icon at once, reports to the listener, and slides the row left by iconSize over
     * 500 ms. It then slides the row back after 5000 ms (500 * 10).
     */
    private fun bindActionIcons(binding: SearchItemBinding, bundle: CompanionBundle, webshopArticle: WebshopArticle, position: Int, iconSize: Float) {
        val handler = Handler(Looper.getMainLooper())
        binding.basketIcon.setOnClick {
            binding.basketIcon.setVisible(false)
            binding.checkMarkIcon.setVisible(true)
            // A second add tap within the 5 seconds drops the earlier slide-back, so only the
            // newest timer returns the row.
            handler.removeCallbacksAndMessages(null) // cancel pending callbacks

            actionListener?.onBundleAdded(bundle, position)
            if (animateEnabled) {
                handler.postDelayed({ animateTranslationX(binding.articleContainer, 0F) }, 500 * 10L)
                animateTranslationX(binding.articleContainer, -iconSize)
            }
        }

        // Only reports the removal; the icons change only when a rebind follows.
        binding.checkMarkIcon.setOnClick {
            actionListener?.onBundleRemoved(bundle, position)
        }

        binding.shoppingListAddIcon.setOnClick {
            binding.shoppingListAddIcon.setVisible(false)
            binding.shoppingListCheckIcon.setVisible(true)
            handler.removeCallbacksAndMessages(null) // cancel pending callbacks

            shoppingListListener?.onShoppingListItemAdd(ShoppingListArticle(bundle, webshopArticle), position)
            if (animateEnabled) {
                handler.postDelayed({ animateTranslationX(binding.articleContainer, 0F) }, 500 * 10L)
                animateTranslationX(binding.articleContainer, -iconSize)
            }
        }

        // Looks up the stored item asynchronously; a missing id or item makes the tap do nothing.
        binding.shoppingListCheckIcon.setOnClick {
            coroutineScope.launch {
                val shoppingListItem = shoppingListService.getItem(bundle.shopBundleId ?: return@launch) ?: return@launch
                shoppingListListener?.onShoppingListItemClick(shoppingListItem, position)
            }
        }

        // In basket mode this removes the bundle from the cart; otherwise it opens the shopping
        // list item the same way the check icon does.
        binding.searchChooseQuantity.setOnClick {
            if (isDepotSelected && isBasketAvailable) {
                actionListener?.onBundleRemoved(bundle, position)
            } else {
                coroutineScope.launch {
                    val shoppingListItem = shoppingListService.getItem(bundle.shopBundleId ?: return@launch) ?: return@launch
                    shoppingListListener?.onShoppingListItemClick(shoppingListItem, position)
                }
            }
        }
    }

    /**
     * Constraints and tag visibility are set synchronously, and the tag colour is set later in a
     * coroutine, only when the tag is shown.
     */
    private fun initDnrLayout(binding: SearchItemBinding, bundle: CompanionBundle?, shouldShowDnrTag: Boolean, isNetPrimaryPrice: Boolean) {
        applyDnrConstraints(binding, shouldShowDnrTag)
        binding.bulkValidityTag.visibility = if (shouldShowDnrTag) View.VISIBLE else View.GONE
        if (shouldShowDnrTag) {
            coroutineScope.launch {
                updateDnrComponents(binding, bundle, shouldShowDnrTag, isNetPrimaryPrice)
            }
        }
    }

    /**
     * Basket mode shows only the basket and checkmark icons. Otherwise only the shopping list
     * icons can appear, and only for a row with a bundle, as no listener is bound without one. A
     * bundle whose buyable is null counts as buyable.
     */
    private fun initItemSymbols(binding: SearchItemBinding, bundle: CompanionBundle?) {
        // In basket mode both shopping list icons are hidden, and only one of basket or checkmark
        // shows for a buyable bundle.
        if (isDepotSelected && isBasketAvailable) {
            val isBundleAddedToCart = cart?.hasBundle(bundle).orFalse()
            binding.basketIcon.setVisible(isDepotSelected && !isBundleAddedToCart && bundle?.buyable.orTrue())
            binding.checkMarkIcon.setVisible(isDepotSelected && isBundleAddedToCart)
            binding.shoppingListCheckIcon.setVisible(false)
            binding.shoppingListAddIcon.setVisible(false)
        } else {
            binding.basketIcon.setVisible(false)
            binding.checkMarkIcon.setVisible(false)
            if (isShoppingListVisible && bundle != null) {
                coroutineScope.launch {
                    // The check and add icons are set as a pair, so exactly one shows once the
                    // lookup returns; until then the views keep their previous state.
                    val isBundleAddedToShoppingList = bundle?.shopBundleId?.let { shoppingListService.containsBundle(it) } ?: false
                    binding.shoppingListCheckIcon.setVisible(isBundleAddedToShoppingList)
                    binding.shoppingListAddIcon.setVisible(!isBundleAddedToShoppingList)
                }
            } else {
                binding.shoppingListCheckIcon.setVisible(false)
                binding.shoppingListAddIcon.setVisible(false)
            }
        }
    }

    /**
     * Returns false when the tag is hidden, and otherwise true when any tier is reached.
     */
    private suspend fun isBulkDiscountApplied(bundle: CompanionBundle?, shouldShowDnrTag: Boolean, isNetPrimaryPrice: Boolean): Boolean {
        if (shouldShowDnrTag.not()) return false
        return getHighestAchievedBulkTier(bundle, isNetPrimaryPrice) != null
    }

    /**
     * Re-anchors the end edges of the title and the price to the tag's start when the tag shows,
     * otherwise to guidelineRight, so the text doesn't run under the tag. Cloning keeps the
     * container's other constraints. Each edge is cleared first because a recycled row may carry
     * the other anchoring.
     */
    private fun applyDnrConstraints(binding: SearchItemBinding, shouldShowDnrTag: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.articleViewContainer)
        if (shouldShowDnrTag) {
            constraintSet.clear(binding.titleTextView.id, ConstraintSet.END)
            constraintSet.connect(binding.titleTextView.id, ConstraintSet.END, binding.bulkValidityTag.id, ConstraintSet.START)

            constraintSet.clear(binding.priceContainer.id, ConstraintSet.END)
            constraintSet.connect(binding.priceContainer.id, ConstraintSet.END, binding.bulkValidityTag.id, ConstraintSet.START)
        } else {
            constraintSet.clear(binding.titleTextView.id, ConstraintSet.END)
            constraintSet.connect(binding.titleTextView.id, ConstraintSet.END, binding.guidelineRight.id, ConstraintSet.START)

            constraintSet.clear(binding.priceContainer.id, ConstraintSet.END)
            constraintSet.connect(binding.priceContainer.id, ConstraintSet.END, binding.guidelineRight.id, ConstraintSet.START)
        }
        constraintSet.applyTo(binding.articleViewContainer)
    }

    /**
     * A reached tier gives a dark background with white text; otherwise the tag gets a light
     * background with dark text.
     */
    private suspend fun updateDnrComponents(binding: SearchItemBinding, bundle: CompanionBundle?, shouldShowDnrTag: Boolean, isNetPrimaryPrice: Boolean) {
        val isApplied = isBulkDiscountApplied(bundle, shouldShowDnrTag, isNetPrimaryPrice)
        if (isApplied) {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(binding.root.context, de.metro.alex.customer.priterix.makro.R.drawable.bg_bulk_tag_dark_right)
            binding.bulkValidityTag.setTextColor(ContextCompat.getColor(binding.root.context, com.qualtrics.R.color.white))
        } else {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(binding.root.context, de.metro.alex.customer.priterix.makro.R.drawable.bg_bulk_tag_light_right)
            binding.bulkValidityTag.setTextColor(ContextCompat.getColor(binding.root.context, de.metro.alex.customer.priterix.makro.R.color.dnrTagDark))
        }
    }

    /**
     * Animates from the view's current translationX to the target over 500 ms, so repeated calls
     * start from wherever the row is.
     */
    private fun animateTranslationX(view: View, translation: Float) {
        val animation = ObjectAnimator.ofFloat(view, "translationX", translation)
        animation.duration = 500 * 1L // in milliseconds
        animation.start()
    }

    /**
     * A null bundle yields null, which getHighestAchievedBulkTier treats as no tier.
     */
    private fun getFulfillments(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean) =
        bundle?.getFulfillmentsWithBulkDiscounts(isNetPrimaryPrice, searchFiltersResult.fulfillmentType)

    /**
     * The appended null becomes a loading row; each call adds one more.
     */
    fun addLoadingItem() {
        articles.add(null)
        notifyItemInserted(articles.size - 1)
    }

    /**
     * Removes whatever the last entry is and notifies at the new size, which is the old last
     * index. For example, a size of 21 removes index 20 and notifies position 20.
     */
    fun removeLoadingItem() {
        if (articles.size > 0) {
            articles.removeAt(articles.size - 1)
        }
        notifyItemRemoved(articles.size)
    }

    /**
     * Loading rows are left untouched; only non-null articles in a SearchResultViewHolder are
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = articles[position]
        if (article != null && holder is SearchResultViewHolder) {
            val controller = WebshopArticleController(holder.context, article, promotionSearch, isDepotSelected, defaultConfiguration.price, searchFiltersResult)

            holder.binding.titleTextView.text = controller.description
            holder.binding.promotionValidityTextView.setVisibleOrNull(controller.shouldShowPromotionValidity)?.text = controller.promotionValidity
            // Bundle name and prices are filled only when setVisibleOrNull yields the container
            // for controller.hasPricing.
            holder.binding.priceContainer.setVisibleOrNull(controller.hasPricing)?.let {
                holder.binding.bundleNameTextView.text = controller.bundleDescriptor
                holder.binding.pricePrimaryTextView.apply {
                    text = controller.pricePrimary
                    setTextColor(controller.priceColor)
                }
                holder.binding.priceSecondaryTextView.apply {
                    text = controller.priceSecondary
                    setTextColor(controller.priceColor)
                }

                holder.binding.priceOldPrimaryTextView.setVisibleOrNull(controller.priceOldPrimary.isNotBlank())?.apply {
                    text = controller.priceOldPrimary
                    // ORing in the strike-through flag keeps the view's other paint flags.
                    paintFlags = holder.binding.priceOldPrimaryTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            holder.binding.availabilityIcon.setImageResource(controller.availabilityImageResource)
            holder.binding.availabilityLabel.text = controller.availabilityLabel
            holder.binding.cipGroup.visibility = if (controller.isCipPrice) View.VISIBLE else View.GONE

            controller.loadImage(holder.binding.articleImageView, holder.binding.placeholderImageView)

            // previewBundle drives both the icons and the tag; without it, no action click
            // handlers are bound and the basket icon is hidden.
            val bundle = controller.previewBundle
            initItemSymbols(holder.binding, bundle)
            initDnrLayout(holder.binding, bundle, controller.hasBulkDiscounts(), controller.isNetPrice)
            if (bundle != null) {
                // The icon dimension in pixels is the distance the row slides left after an add
                // tap.
                val iconSize = holder.context.resources.getDimensionPixelOffset(de.metro.alex.customer.priterix.makro.R.dimen.product_item_action).toFloat()
                bindActionIcons(holder.binding, bundle, article, position, iconSize)
            } else {
                holder.binding.basketIcon.setVisible(false)
            }
            bindArticleClick(holder.binding, article, position)
        }
    }

    /**
     * viewType comes from getItemViewType; any value other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ARTICLE -> SearchResultViewHolder(parent)
            VIEW_TYPE_LOADING -> LoadingViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

    /**
     * Resets the slide and the placeholder so a reused view starts flat; the basket and checkmark
     * states set here stay only until the next bind runs initItemSymbols.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SearchResultViewHolder) {
            holder.binding.placeholderImageView.visibility = View.VISIBLE
            holder.binding.articleContainer.translationX = 0F
            holder.binding.basketIcon.setVisible(true)
            holder.binding.checkMarkIcon.setVisible(false)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Notifies the range from the old size; a null articlesList notifies zero items. The method is
     * open so subclasses can change how data is appended.
     */
    open fun appendToDataSet(articlesList: List<WebshopArticle>? = null, orderList: List<OrderListItem>? = null) {
        val len = articles.size
        if (articlesList != null) articles.addAll(articlesList)
        notifyItemRangeInserted(len, articles.size - len)
    }

    /**
     * Basket availability decides the mode, so every row is rebound to redraw its icons and tag.
     */
    fun setBasketAvailable(basketAvailable: Boolean) {
        this.isBasketAvailable = basketAvailable
        notifyDataSetChanged()
    }

    /**
     * The depot selection decides both the mode and the quantity source for the tag, so every row
     * is rebound.
     */
    fun setDepotSelected(isSelected: Boolean) {
        this.isDepotSelected = isSelected
        notifyDataSetChanged()
    }

    /**
     * Every row is rebound so the shopping list icons show or hide.
     */
    fun setShoppingListVisible(isShoppingListVisible: Boolean) {
        this.isShoppingListVisible = isShoppingListVisible
        notifyDataSetChanged()
    }

    /**
     * Also drops any loading row, since that row is an entry in the same list.
     */
    fun clearArticles() {
        articles.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = articles.size

    /**
     * The null sentinel decides the row type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (articles[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ARTICLE
    }

    /**
     * The whole article container is the tap target; the method is protected so subclasses can
     * reuse it.
     */
    protected fun bindArticleClick(binding: SearchItemBinding, article: WebshopArticle, position: Int) {
        binding.articleContainer.setOnClickListener {
            articleListener?.onArticleSelected(article, position)
        }
    }

    fun setArticleListener(listener: OnArticleClickListener) {
        this.articleListener = listener
    }

    /**
     * No notify is sent, so only rows bound afterwards use the new value.
     */
    fun setPromotionSearch(enabled: Boolean) {
        this.promotionSearch = enabled
    }

    /**
     * No notify is sent, so only later binds and fulfillment lookups use the new filters.
     */
    fun setSearchFiltersResult(filters: ConfigurationModel.SearchFilters.Result) {
        this.searchFiltersResult = filters
    }

    fun setShoppingListListener(shoppingListListener: ShoppingListActionListener) {
        this.shoppingListListener = shoppingListListener
    }

    /**
     * The click lambdas read this field at tap time, so the change applies to the next tap on any
     * bound row.
     */
    fun setAnimateEnabled(enabled: Boolean) {
        this.animateEnabled = enabled
    }

    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SearchProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    interface OnArticleClickListener {
        fun onArticleSelected(article: WebshopArticle, position: Int)
    }

    interface BundleActionListener {
        fun onBundleAdded(bundle: CompanionBundle, position: Int)
        fun onBundleRemoved(bundle: CompanionBundle, position: Int)
    }

    interface ShoppingListActionListener {
        fun onShoppingListItemClick(article: ShoppingListArticle, position: Int)
        fun onShoppingListItemAdd(article: ShoppingListArticle, position: Int)
    }

    companion object {
        const val VIEW_TYPE_ARTICLE = 0
        const val VIEW_TYPE_LOADING = 1
        /**
         * Only the first fulfillment is consulted for bulk tiers.
         */
        private const val INDEX_FIRST = 0
    }

    /**
     * Resolved through Koin on first use, which is the first shopping list lookup.
     */
    private val shoppingListService: ShoppingListManager by inject()
    fun getCartId(): String? = cart?.cartId

    /**
     * No notify is sent, so icons and tags reflect the new cart only on later binds.
     */
    fun setCart(cart: WebshopCart) {
        this.cart = cart
    }

    /**
     * Receives add and remove events from the basket, checkmark and quantity buttons.
     */
    fun setActionListener(actionListener: BundleActionListener) {
        this.actionListener = actionListener
    }
}
