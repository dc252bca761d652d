/*
 * Feeds a RecyclerView with category headers, article rows, availability placeholders and a
 * trailing loading row, and gives a sticky-header helper its header positions and header data.
 * Every list change goes through show, so `items` and the ListAdapter's list are set together, and
 * the loading row is added or dropped from `items`. Each article row is bound through a
 * WebshopArticleController built at bind time. Its basket, shopping-list and bulk-tag state comes
 * from the held cart, the three constructor flags and the shopping-list listener. Taps go to
 * listeners set after construction, and the cart and listeners should be in place before rows
 * bind, since binding reads them and their setters do not rebind.
 */
package app.orderlist

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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

import app.extensions.context
import app.extensions.orFalse
import app.extensions.orTrue
import app.pricing2.WebshopArticleController
import app.ui.binding.ArticleAvailabilityPlaceholderBinding
import app.ui.binding.ItemOrderlistHeaderBinding
import app.ui.binding.SearchItemBinding as SearchHorizontalItemBinding
import app.ui.binding.SearchProgressBinding
import app.extensions.onClick
import app.views.setVisibleOrNull as showIf
import app.extensions.visible

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel

import de.metro.alex.customer.priterix.makro.R

/**
 * The depot, shopping-list and basket flags decide which action icons a row shows and which
 * quantity the DNR lookup counts; defaultConfiguration.price and searchFiltersResult go into every
 * controller built in onBindViewHolder.
 */
class OrderListAdapter(
    private val defaultConfiguration: ConfigurationModel.Default,
    private var searchFiltersResult: ConfigurationModel.SearchFilters.Result,
    private var isDepotSelected: Boolean,
    private var isShoppingListVisible: Boolean,
    private var isBasketAvailable: Boolean,
) : ListAdapter<OrderListItem, OrderListAdapter.OrderListViewHolder>(DIFF_CALLBACK), StickyHeaderHelper,
    org.koin.core.component.KoinComponent {

    /**
     * Read by bindIconVisibility and getHighestDnrLevel; while it is null, no bundle counts as in
     * the basket and the basket quantity is 0.
     */
    private var cart: WebshopCart? = null

    // The list last submitted; the loading row is added and removed by submitting a copy, so it
    // never races a list whose difference is still being worked out.
    private var items: List<OrderListItem?> = emptyList()

    /**
     * A null list is turned into an empty one, so `items` is never null and hideLoadingItem can
     * always inspect it.
     */
    override fun submitList(list: List<OrderListItem>?) = show(list.orEmpty())

    /**
     * Keeping this assignment next to super.submitList makes the loading-row methods build on the
     * list last handed over, not on currentList, which ListAdapter replaces only once its diff
     * completes.
     */
    private fun show(list: List<OrderListItem?>) {
        items = list
        super.submitList(list)
    }

    private var articleListener: ArticleListener? = null
    private var categoryListener: CategoryListener? = null
    private var bundleListener: BundleListener? = null
    private var shoppingListListener: ShoppingListListener? = null

    /**
     * Passed unchanged to every WebshopArticleController built in onBindViewHolder.
     */
    private var dnrEnabled: Boolean = false
    /**
     * Gates the slide-out and slide-back animation that follows a basket or shopping-list add.
     */
    private var swipeEnabled: Boolean = true

    override fun onBindViewHolder(
        holder: OrderListViewHolder,
        position: Int,
    ) {
        // The loading row is a null entry; it has nothing to bind, because LoadingViewHolder only
        // shows its inflated layout.
        val item = getItem(position) ?: return
        when (item) {
            is OrderListItem.Header -> {
                // A holder whose class does not match the item is left unbound, not cast.
                if (holder is HeaderViewHolder) {
                    holder.binding.categoryTitle.text = when (item.category) {
                        is OrderListCategories.Item -> item.category.name
                        is OrderListCategories.NoCategory -> holder.itemView.context.getString(R.string.ArticleDetails_Category_Unknown)
                    }
                }
            }

            is OrderListItem.PlaceHolder -> {
                (holder as? PlaceholderViewHolder)?.bindPlaceholder(isDepotSelected)
            }

            is OrderListItem.Item -> {
                val article = item.article
                // The item's own bundle wins; otherwise the first non-null bundle of the article
                // is used, and an empty or all-null list gives null. Example: bundles [null, B1,
                // B2] with no item bundle yields B1.
                val bundle = item.bundle ?: article.bundles?.filterNotNull()?.takeIf { it.isNotEmpty() }?.first()
                if (holder is ItemViewHolder) {
                    // A fresh controller per bind reads the depot flag, the DNR flag and the
                    // filters as they are now, so a flag change shows only after a rebind, such as
                    // the notifyDataSetChanged in setBasketAvailable.
                    val controller = WebshopArticleController(
                        holder.context,
                        article,
                        dnrEnabled,
                        isDepotSelected,
                        defaultConfiguration.price,
                        searchFiltersResult
                    )

                    holder.binding.titleTextView.text = controller.description
                    // The text is set only when showIf yields the view, which happens when the
                    // controller says the validity should show.
                    holder.binding.promotionValidityTextView.showIf(controller.shouldShowPromotionValidity)?.text = controller.promotionValidity
                    holder.binding.priceContainer.showIf(controller.hasPricing)?.let {
                        holder.binding.bundleNameTextView.text = controller.bundleDescriptor
                        holder.binding.pricePrimaryTextView.apply {
                            text = controller.pricePrimary
                            setTextColor(controller.priceColor)
                        }
                        holder.binding.priceSecondaryTextView.apply {
                            text = controller.priceSecondary
                            setTextColor(controller.priceColor)
                        }
                        holder.binding.priceOldPrimaryTextView.showIf(controller.priceOldPrimary.isNotBlank())?.apply {
                            text = controller.priceOldPrimary
                            // The strike-through flag is ORed into the existing paint flags, so
                            // other flags on the view are kept.
                            paintFlags = holder.binding.priceOldPrimaryTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                    holder.binding.availabilityIcon.setImageResource(controller.availabilityImageResource)
                    holder.binding.availabilityLabel.text = controller.availabilityLabel
                    holder.binding.cipGroup.isVisible = controller.isCipPrice
                    controller.loadImage(holder.binding.articleImageView, holder.binding.placeholderImageView)

                    // The first pass drives icons, bulk tag and click actions from the
                    // controller's preview bundle.
                    val controllerBundle = controller.previewBundle
                    bindIconVisibility(holder.binding, controllerBundle)
                    updateBulkTag(holder.binding, controllerBundle, controller.hasBulkDiscounts(), controller.isNetPrice)
                    if (controllerBundle != null) {
                        val swipeOffset = holder.context.resources.getDimensionPixelOffset(
                            R.dimen.product_item_action
                        )
                        bindItemActions(holder.binding, controllerBundle, article, position, swipeOffset.toFloat())
                    } else {
                        // Without a preview bundle no action handlers are attached in this pass
                        // and the basket icon is hidden.
                        holder.binding.basketIcon.visible(false)
                    }

                    // Bind again, this time with the item's own bundle and its description as title
                    holder.binding.titleTextView.text = bundle?.description ?: controller.description
                    holder.binding.promotionValidityTextView.showIf(controller.shouldShowPromotionValidity)?.text = controller.promotionValidity
                    holder.binding.priceContainer.showIf(controller.hasPricing)?.let {
                        holder.binding.bundleNameTextView.text = controller.bundleDescriptor
                        holder.binding.pricePrimaryTextView.apply {
                            text = controller.pricePrimary
                            setTextColor(controller.priceColor)
                        }
                        holder.binding.priceSecondaryTextView.apply {
                            text = controller.priceSecondary
                            setTextColor(controller.priceColor)
                        }
                        holder.binding.priceOldPrimaryTextView.showIf(controller.priceOldPrimary.isNotBlank())?.apply {
                            text = controller.priceOldPrimary
                            paintFlags = holder.binding.priceOldPrimaryTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                    holder.binding.availabilityIcon.setImageResource(controller.availabilityImageResource)
                    holder.binding.availabilityLabel.text = controller.availabilityLabel
                    holder.binding.cipGroup.isVisible = controller.isCipPrice
                    controller.loadImage(holder.binding.articleImageView, holder.binding.placeholderImageView)

                    // This pass sets icon visibility and the bulk tag again from the item's chosen
                    // bundle, so what shows comes from `bundle`, not the preview bundle.
                    bindIconVisibility(holder.binding, bundle)
                    updateBulkTag(holder.binding, bundle, controller.hasBulkDiscounts(), controller.isNetPrice)
                    // When `bundle` is null, the handlers attached in the first pass for the
                    // preview bundle are left as they are.
                    if (bundle != null) {
                        val swipeOffset = holder.context.resources.getDimensionPixelOffset(
                            R.dimen.product_item_action
                        )
                        bindItemActions(holder.binding, bundle, article, position, swipeOffset.toFloat())
                    }
                    // The position captured here is the one at bind time; the listener receives it
                    // only when the row's current position is unknown.
                    bindArticleClick(holder.binding, article, position)
                }
            }
        }
    }

    /**
     * Maps the codes from getItemViewType to holders; any other code throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OrderListViewHolder =
        when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(parent)
            TYPE_ITEM -> ItemViewHolder(parent)
            TYPE_LOADING -> LoadingViewHolder(parent)
            TYPE_PLACEHOLDER -> PlaceholderViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }

    /**
     * Wires the basket, check-mark, shopping-list and quantity controls of one row to the
     * listeners, with each report carrying the row's live position from currentPosition.
     */
    private fun bindItemActions(
        binding: SearchHorizontalItemBinding,
        bundle: CompanionBundle,
        article: WebshopArticle,
        articlePosition: Int,
        swipeOffset: Float
    ) {
        // One Handler per call, shared by this call's closures; clearing its queue cancels only
        // slide-backs posted by taps wired here.
        val h = Handler(Looper.getMainLooper())

        // The icons are swapped at once, before the listener runs; a later bind sets them again
        // from the cart.
        binding.basketIcon.onClick {
            binding.basketIcon.visible(false)
            binding.checkMarkIcon.visible(true)

            h.removeCallbacksAndMessages(null)
            bundleListener?.onBasketAdd(bundle, currentPosition(binding, articlePosition))

            if (swipeEnabled) {
                // The slide-back is queued before the 500 ms slide-out starts. Example: the row
                // moves left by the R.dimen.product_item_action pixel offset, then returns to 0
                // about 5000 ms after the tap.
                h.postDelayed({ animateTranslationX(binding.articleContainer, 0f) }, 5000)
                animateTranslationX(binding.articleContainer, -swipeOffset)
            }
        }
        // Only reports the removal; icon state changes when the row is bound again.
        binding.checkMarkIcon.onClick {
            bundleListener?.onBasketRemove(bundle, currentPosition(binding, articlePosition))
        }
        binding.shoppingListAddIcon.onClick {
            binding.shoppingListAddIcon.visible(false)
            binding.shoppingListCheckIcon.visible(true)

            h.removeCallbacksAndMessages(null)
            shoppingListListener?.addArticle(ShoppingListArticle(bundle, article), currentPosition(binding, articlePosition))

            if (swipeEnabled) {
                h.postDelayed({ animateTranslationX(binding.articleContainer, 0f) }, 5000)
                animateTranslationX(binding.articleContainer, -swipeOffset)
            }
        }

        binding.shoppingListCheckIcon.onClick {
            // When the listener has no article for this shopBundleId, nothing is removed.
            shoppingListListener?.getArticle(bundle.shopBundleId)?.let {
                shoppingListListener?.removeArticle(it, currentPosition(binding, articlePosition))
            }
        }

        binding.searchChooseQuantity.onClick {
            // With a depot selected and the basket available the quantity control removes from the
            // basket; in every other case it removes from the shopping list.
            when (isDepotSelected && isBasketAvailable()) {
                true -> bundleListener?.onBasketRemove(bundle, currentPosition(binding, articlePosition))
                false -> shoppingListListener?.getArticle(bundle.shopBundleId)?.let {
                    shoppingListListener?.removeArticle(it, currentPosition(binding, articlePosition))
                }
            }
        }
    }

    /**
     * Undoes a slide and the basket and check-mark swap from a tap, so a reused row starts
     * unshifted; the shopping-list icons are set again by bindIconVisibility on the next bind.
     */
    override fun onViewRecycled(holder: OrderListViewHolder) {
        if (holder is ItemViewHolder) {
            holder.binding.placeholderImageView.visibility = View.VISIBLE
            holder.binding.articleContainer.translationX = 0f
            holder.binding.basketIcon.visible(true)
            holder.binding.checkMarkIcon.visible(false)
        }

        super.onViewRecycled(holder)
    }

    /**
     * A null entry maps to the loading type; the remaining branches follow the item's class.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) == null -> TYPE_LOADING
            getItem(position) is OrderListItem.Header -> TYPE_HEADER
            getItem(position) is OrderListItem.Item -> TYPE_ITEM
            getItem(position) is OrderListItem.PlaceHolder -> TYPE_PLACEHOLDER
            else -> TYPE_PLACEHOLDER
        }
    }

    /**
     * Counts the loading row too, since it is a null entry in currentList.
     */
    override fun getItemCount(): Int = currentList.size

    override fun isHeader(itemPosition: Int): Boolean =
        getItem(itemPosition) is OrderListItem.Header

    /**
     * Walks back from itemPosition to the nearest header and returns 0 when none is found.
     * Example: with headers at 0 and 5, item 7 checks 7, 6, 5 and returns 5; item 3 returns 0; a
     * header returns its own position.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var position = itemPosition
        do {
            if (this.isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        } while (position >= 0)
        return headerPosition
    }

    /**
     * All sticky headers share one layout, the same one HeaderViewHolder inflates.
     */
    override fun getHeaderLayout(headerPosition: Int) = R.layout.item_orderlist_header

    override fun bindHeaderData(
        header: View,
        headerPosition: Int,
    ) {
        // The sticky header view is wrapped in a new HeaderViewHolder only to reach its binding; a
        // NoCategory header shows the same unknown-category string used in onBindViewHolder.
        val category = getItem(headerPosition)
        if (category is OrderListItem.Header) {
            HeaderViewHolder(ItemOrderlistHeaderBinding.bind(header)).binding.categoryTitle.text = when (category.category) {
                is OrderListCategories.Item -> category.category.name
                is OrderListCategories.NoCategory -> header.context.getText(R.string.ArticleDetails_Category_Unknown)
            }
        }
    }

    override fun onHeaderClicked(headerPosition: Int) {
        // The cast requires headerPosition to hold a Header; the category's name is what the
        // listener receives.
        val category = getItem(headerPosition) as OrderListItem.Header
        categoryListener?.onCategorySelected(category.category.name)
    }

    /**
     * Called only from updateBulkTag, and only while the tag is visible.
     */
    private fun bindBulkTagStyle(
        binding: SearchHorizontalItemBinding,
        bundle: CompanionBundle?,
        hasBulkDiscounts: Boolean,
        isNetPrimaryPrice: Boolean
    ) {
        // Here hasBulkDiscounts fills shouldShowDnrTag. The dark style is used only when a DNR
        // level matches the current quantity; otherwise the light style is used.
        if (shouldShowBulkTag(bundle, hasBulkDiscounts, isNetPrimaryPrice)) {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_dark_right
            )
            binding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
        } else {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_light_right
            )
            binding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.dnrTagDark
                )
            )
        }
    }

    /**
     * Re-points the END side of the title and the price container to the bulk tag's start when the
     * tag shows, otherwise to guidelineRight. It runs on every bind because a reused row may still
     * carry the other layout. Each END is cleared before connecting so the old target is dropped.
     */
    private fun setBulkTagAnchor(
        binding: SearchHorizontalItemBinding,
        hasBulkDiscounts: Boolean
    ) {
        val set = ConstraintSet()
        set.clone(binding.articleViewContainer)
        if (hasBulkDiscounts) {
            set.clear(binding.titleTextView.id, ConstraintSet.END)
            set.connect(binding.titleTextView.id, ConstraintSet.END, binding.bulkValidityTag.id, ConstraintSet.START)

            set.clear(binding.priceContainer.id, ConstraintSet.END)
            set.connect(binding.priceContainer.id, ConstraintSet.END, binding.bulkValidityTag.id, ConstraintSet.START)
        } else {
            set.clear(binding.titleTextView.id, ConstraintSet.END)
            set.connect(binding.titleTextView.id, ConstraintSet.END, binding.guidelineRight.id, ConstraintSet.START)

            set.clear(binding.priceContainer.id, ConstraintSet.END)
            set.connect(binding.priceContainer.id, ConstraintSet.END, binding.guidelineRight.id, ConstraintSet.START)
        }
        set.applyTo(binding.articleViewContainer)
    }

    /**
     * Animates from the view's current translationX to the target over 500 ms, driven by the
     * property name.
     */
    private fun animateTranslationX(view: View, translationX: Float) {
        val animator = ObjectAnimator.ofFloat(view, "translationX", translationX)
        animator.duration = 500
        animator.start()
    }

    /**
     * Visible rows are not refreshed; the new cart is read at their next bind.
     */
    fun setCart(cart: WebshopCart) {
        this.cart = cart
    }

    /**
     * Appends a null entry as the loading row; two calls add two, and each hideLoadingItem call
     * removes one.
     */
    fun showLoadingItem() {
        show(items + null)
    }

    fun hideLoadingItem() {
        // Only the loading row (the null entry last) is removed.
        if (items.isNotEmpty() && items.last() == null) {
            show(items.dropLast(1))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        // An empty list goes through the diff like any other, not through a full notify.
        show(emptyList())
    }

    /**
     * Matches headers by category name; the first header with that name wins.
     */
    fun findCategoryPosition(selectedCategory: CategoriesDataHolder): Int {
        currentList.let {
            val position = it.firstOrNull {
                if (it is OrderListItem.Header) {
                    it.category.name == selectedCategory.category.name
                } else {
                    false
                }
            }
            return it.indexOf(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBasketAvailable(isBasketAvailable: Boolean) {
        // A full rebind is needed because icon visibility, the quantity control's target and the
        // DNR count of each row depend on this flag.
        this.isBasketAvailable = isBasketAvailable
        notifyDataSetChanged()
    }

    fun isBasketAvailable(): Boolean {
        return this.isBasketAvailable
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShoppingListVisible(visible: Boolean) {
        // Rows read this flag in bindIconVisibility and getHighestDnrLevel, so every row is bound
        // again.
        this.isShoppingListVisible = visible
        notifyDataSetChanged()
    }

    /**
     * Common base so one adapter can hold all four holder kinds.
     */
    open class OrderListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The binding is only built from a parent through the secondary constructor.
     */
    class PlaceholderViewHolder private constructor(
        private val binding: ArticleAvailabilityPlaceholderBinding
    ) :
        OrderListViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(ArticleAvailabilityPlaceholderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        /**
         * Always shows the UNKNOWN availability; the onBindViewHolder caller passes the depot flag
         * as isFSD to pick the icon variant.
         */
        fun bindPlaceholder(isFSD: Boolean) {
            with(binding) {
                val availability = Availability.UNKNOWN
                availabilityIcon.setImageResource(
                    if (isFSD) availability.imageResIdFsd else availability.imageResId
                )
                availabilityLabel.setText(availability.textResId)
            }
        }
    }

    /**
     * Has no bind step; the inflated progress layout is shown as is.
     */
    class LoadingViewHolder(parent: ViewGroup) :
        OrderListViewHolder(SearchProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    class ItemViewHolder(val binding: SearchHorizontalItemBinding) :
        OrderListViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            SearchHorizontalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The public binding constructor lets bindHeaderData wrap the sticky header view it is given.
     */
    class HeaderViewHolder(val binding: ItemOrderlistHeaderBinding) :
        OrderListViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemOrderlistHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * With a depot selected and the basket available, the check mark shows when the cart holds the
     * bundle and the basket icon shows when it does not and the bundle is buyable, with a null
     * bundle or null buyable counting as buyable. Otherwise only the shopping-list icons can show,
     * and only while the shopping list is visible.
     */
    private fun bindIconVisibility(binding: SearchHorizontalItemBinding, bundle: CompanionBundle?) {
        if (isDepotSelected && isBasketAvailable) {
            val bundleInBasket = cart?.hasBundle(bundle).orFalse()
            binding.basketIcon.visible(isDepotSelected && !bundleInBasket && bundle?.buyable.orTrue())
            binding.checkMarkIcon.visible(isDepotSelected && bundleInBasket)
            binding.shoppingListCheckIcon.visible(false)
            binding.shoppingListAddIcon.visible(false)
        } else {
            binding.basketIcon.visible(false)
            binding.checkMarkIcon.visible(false)
            if (isShoppingListVisible) {
                val articleInShoppingList =
                    shoppingListListener?.containsArticle(bundle?.shopBundleId) ?: false
                binding.shoppingListCheckIcon.visible(articleInShoppingList)
                binding.shoppingListAddIcon.visible(!articleInShoppingList)
            } else {
                binding.shoppingListCheckIcon.visible(false)
                binding.shoppingListAddIcon.visible(false)
            }
        }
    }

    /**
     * Anchoring and visibility are set on every bind so a reused row drops the previous row's tag;
     * the style is set only when the tag shows.
     */
    private fun updateBulkTag(
        binding: SearchHorizontalItemBinding,
        bundle: CompanionBundle?,
        hasBulkDiscounts: Boolean,
        isNetPrimaryPrice: Boolean
    ) {
        setBulkTagAnchor(binding, hasBulkDiscounts)
        binding.bulkValidityTag.isVisible = hasBulkDiscounts

        if (hasBulkDiscounts) {
            bindBulkTagStyle(binding, bundle, hasBulkDiscounts, isNetPrimaryPrice)
        }
    }

    /**
     * A null bundle gives null, which getHighestDnrLevel treats like no fulfillments.
     */
    private fun getFulfillments(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean) =
        bundle?.getFulfillmentsWithBulkDiscounts(
            isNetPrimaryPrice,
            searchFiltersResult.fulfillmentType
        )

    /**
     * Only the first fulfillment is checked against the quantity. Example: depot selected, basket
     * available and a cart quantity of 3 give getHighestMatchingDnrLevel(3); depot selected with
     * the basket unavailable counts 0.
     */
    private fun getHighestDnrLevel(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): DnrLevel? {
        val fulfillments = getFulfillments(bundle, isNetPrimaryPrice)
        if (fulfillments.isNullOrEmpty()) return null
        val articleCount = when {
            isBasketAvailable && isDepotSelected -> cart?.getQuantity(bundle)?.toInt() ?: 0
            isShoppingListVisible && !isDepotSelected -> shoppingListListener?.getArticle(bundle?.shopBundleId)?.count ?: 0
            else -> 0
        }
        return fulfillments[0].getHighestMatchingDnrLevel(articleCount)
    }

    private fun shouldShowBulkTag(
        bundle: CompanionBundle?,
        shouldShowDnrTag: Boolean,
        isNetPrimaryPrice: Boolean
    ): Boolean {
        // Needs both the flag and a DNR level that matches the current quantity.
        return shouldShowDnrTag && getHighestDnrLevel(bundle, isNetPrimaryPrice) != null
    }

    /**
     * setOnClickListener replaces the previous row's listener, so a reused row reports only its
     * current article.
     */
    private fun bindArticleClick(
        binding: SearchHorizontalItemBinding,
        article: WebshopArticle,
        articlePosition: Int
    ) {
        binding.articleContainer.setOnClickListener {
            articleListener?.onArticleSelected(article, currentPosition(binding, articlePosition))
        }
    }

    /**
     * Prefers the holder's live adapter position and falls back to the bind-time position when the
     * row is not in a RecyclerView or its holder reports NO_POSITION.
     */
    private fun currentPosition(binding: SearchHorizontalItemBinding, boundPosition: Int): Int {
        val holder = (binding.root.parent as? RecyclerView)?.findContainingViewHolder(binding.root)
        val position = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
        return if (position == RecyclerView.NO_POSITION) boundPosition else position
    }

    fun setBundleListener(bundleListener: BundleListener) {
        this.bundleListener = bundleListener
    }

    /**
     * Accepts null, which stops header taps from being reported.
     */
    fun setCategoryListener(categoryListener: CategoryListener?) {
        this.categoryListener = categoryListener
    }

    fun setArticleListener(articleListener: ArticleListener) {
        this.articleListener = articleListener
    }

    /**
     * No rebind; the new filters reach controllers and getFulfillments at the next bind.
     */
    fun setSearchFiltersResult(searchFiltersResult: ConfigurationModel.SearchFilters.Result) {
        this.searchFiltersResult = searchFiltersResult
    }

    fun setShoppingListListener(shoppingListListener: ShoppingListListener) {
        this.shoppingListListener = shoppingListListener
    }

    interface ArticleListener {
        fun onArticleSelected(article: WebshopArticle, position: Int)
    }

    interface CategoryListener {
        fun onCategorySelected(category: String)
    }

    /**
     * Positions come from currentPosition, so they are live adapter positions when available.
     */
    interface BundleListener {
        fun onBasketAdd(bundle: CompanionBundle, orderListArticlePosition: Int)
        fun onBasketRemove(bundle: CompanionBundle, orderListArticlePosition: Int)
    }

    /**
     * shopBundleId may be null when a row has no bundle; the adapter calls this listener to bind
     * icons, count quantities and report add and remove actions.
     */
    interface ShoppingListListener {
        fun getArticle(shopBundleId: String?): ShoppingListArticle?
        fun removeArticle(article: ShoppingListArticle, position: Int)
        fun containsArticle(shopBundleId: String?): Boolean
        fun addArticle(article: ShoppingListArticle, articlePosition: Int)
    }

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
        private const val TYPE_PLACEHOLDER = 2
        private const val TYPE_HEADER = 3

        /**
         * Both checks use equality, so an item whose fields change counts as a different item and
         * is diffed as a removal plus an insertion rather than a change.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderListItem> =
            object : DiffUtil.ItemCallback<OrderListItem>() {
                override fun areItemsTheSame(
                    oldItem: OrderListItem,
                    newItem: OrderListItem,
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: OrderListItem,
                    newItem: OrderListItem,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
