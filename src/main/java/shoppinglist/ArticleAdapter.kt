/*
 * Feeds a RecyclerView with two kinds of rows: info-only rows for items without a bundle, and
 * search-result rows for items with one. getItemViewType and onCreateViewHolder pick the row kind.
 * onBindViewHolder fills search rows through a WebshopArticleController2, then sets the
 * shopping-list icons, the bulk tag's layout and style, and the click actions. All shopping-list
 * reads and writes go through the ShoppingListInteractor. The adapter keeps the shopping-list
 * visibility and depot flags, which steer icon display and the count used to pick a bulk discount
 * level.
 */
package shoppinglist

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import app.pricing2.WebshopArticleController2
import app.search.SearchResultViewHolder
import app.ui.binding.DallaBexArticleInfoBinding
import app.ui.binding.SearchItemBinding
import app.extensions.setOnClick as setOnClickAction
import app.extensions.setVisible
import app.views.setVisibleOrNull as setVisibleIfNeeded
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.DnrLevel
import com.pelratro.app.companion.utils.data.Fulfillment
import de.metro.alex.customer.priterix.makro.R
import java.util.Date

/**
 * The depot and shopping-list flags are vars so the setters below can change them after
 * construction.
 */
class ArticleAdapter(
    private val defaultConfiguration: ConfigurationModel.Default,
    private var searchFiltersResult: ConfigurationModel.SearchFilters.Result,
    private var isDepotSelected: Boolean,
    private var isShoppingListVisible: Boolean,
    shoppingListInteractor: ShoppingListInteractor
) : ListAdapter<ArticleAdapter.ViewHolderData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Readable from outside so AddIconClickListener can reach the interactor through the adapter;
     * in the code shown it is only assigned at construction.
     */
    var shoppingListInteractor: ShoppingListInteractor = shoppingListInteractor
        private set

    /**
     * Rows look articles up by shopBundleId, which may be null when a row has no bundle.
     */
    interface ShoppingListInteractor {
        fun shouldShowUndo(): Boolean
        fun findArticle(shopBundleId: String?): ShoppingListArticle?
        fun isInShoppingList(shopBundleId: String?): Boolean
        fun addArticle(
            article: ShoppingListArticle,
            articleInfo: ViewHolderData.ArticleInfo
        )
        fun removeArticle(
            article: ShoppingListArticle,
            articleInfo: ViewHolderData.ArticleInfo
        )
    }

    /**
     * timeStamp defaults to the creation time in milliseconds.
     */
    data class ViewHolderData(
        val articleInfo: ArticleInfo,
        val webshopArticle: WebshopArticle?,
        val bundle: CompanionBundle?,
        var timeStamp: Long = Date().time
    ) {

        data class ArticleInfo(
            /**
             * Identifier of the article
             */
            val id: String,
            val name: String,
            val primaryPrice: String,
            val secondaryPrice: String,
            val vatPrimaryTextRes: Int?,
            val vatSecondaryTextRes: Int?
        ) {
            /**
             * Compares field by field, so two infos built from separate data with the same id,
             * texts and VAT resource ids are equal. DIFF_CALLBACK depends on this when it matches
             * rows.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ArticleInfo) return false

                if (id != other.id) return false
                if (name != other.name) return false
                if (primaryPrice != other.primaryPrice) return false
                if (secondaryPrice != other.secondaryPrice) return false
                if (vatPrimaryTextRes != other.vatPrimaryTextRes) return false
                if (vatSecondaryTextRes != other.vatSecondaryTextRes) return false

                return true
            }

            /**
             * Combines the fields with the usual multiplier of 31 and counts a null VAT resource
             * id as 0, so objects that are equal get equal hashes.
             */
            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + primaryPrice.hashCode()
                result = 31 * result + secondaryPrice.hashCode()
                result = 31 * result + (vatPrimaryTextRes ?: 0)
                result = 31 * result + (vatSecondaryTextRes ?: 0)
                return result
            }
        }

        // The timestamp is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewHolderData) return false
            if (articleInfo != other.articleInfo) return false
            if (webshopArticle != other.webshopArticle) return false
            if (bundle != other.bundle) return false

            return true
        }

        /**
         * Leaves timeStamp out, as equals does, so two items that differ only in their timestamp
         * hash the same.
         */
        override fun hashCode(): Int {
            var result = articleInfo.hashCode()
            result = 31 * result + (webshopArticle?.hashCode() ?: 0)
            result = 31 * result + (bundle?.hashCode() ?: 0)
            return result
        }
    }

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ViewHolderData> =
            object : DiffUtil.ItemCallback<ViewHolderData>() {
                // Identity compares article and info, so any change to either is treated as a
                // removal plus an insertion, not a rebind in place. Changes to bundle alone rebind
                // the row in place.
                override fun areItemsTheSame(oldItem: ViewHolderData, newItem: ViewHolderData): Boolean {
                    return oldItem.webshopArticle == newItem.webshopArticle &&
                            oldItem.articleInfo == newItem.articleInfo
                }

                // Relies on ViewHolderData.equals, so a change to timeStamp alone never triggers a
                // rebind.
                override fun areContentsTheSame(oldItem: ViewHolderData, newItem: ViewHolderData): Boolean {
                    return oldItem == newItem
                }
            }


        /**
         * Passes the bundle's shopBundleId, or null when there is no bundle, to the registered
         * listener.
         */
        private fun onItemClick(
            adapter: ArticleAdapter,
            webshopArticle: WebshopArticle,
            viewHolderData: ViewHolderData,
            bundle: CompanionBundle?,
            view: View
        ) {
            adapter.onArticleClickListener?.invoke(webshopArticle, viewHolderData.articleInfo, bundle?.shopBundleId)
        }
    }

    /**
     * Stays null until setOnArticleClickListener is called; until then row taps do nothing.
     */
    private var onArticleClickListener: ((WebshopArticle, ViewHolderData.ArticleInfo, String?) -> Unit)? =
        null

    /**
     * Type 0 means an item without a bundle and type 1 an item with one; onCreateViewHolder maps
     * these same numbers to holder classes.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position).bundle == null -> 0
            getItem(position).bundle != null -> 1
            else -> throw IllegalArgumentException("Can not get item view type")
        }
    }

    /**
     * Builds and starts a new animator on each call, moving translationX from its current value to
     * the target over 500 ms.
     */
    internal fun translateView(view: View, translation: Float) {
        ObjectAnimator.ofFloat(view, "translationX", translation).apply {
            duration = 500
            start()
        }
    }

    // Shopping List

    fun setShoppingListVisible(visible: Boolean) {
        // Every row is rebound because this flag decides which shopping-list icons show and
        // whether list counts feed the bulk level.
        isShoppingListVisible = visible
        notifyDataSetChanged()
    }

    /**
     * No notify here, so rows on screen keep their current look until they are next rebound.
     */
    fun setDepotSelected(isSelected: Boolean) {
        isDepotSelected = isSelected
    }

    fun setOnArticleClickListener(listener: ((WebshopArticle, ViewHolderData.ArticleInfo, String?) -> Unit)?) {
        onArticleClickListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Info-only rows need nothing beyond their ArticleInfo.
        if (holder is ArticleViewHolder) {
            holder.bind(getItem(position).articleInfo)
            return
        }

        if (holder is SearchResultViewHolder) {
            // When the article or bundle is missing, the method returns early and the row is left
            // as it is.
            val data = getItem(position) ?: return
            val article = data.webshopArticle ?: return
            val bundle = data.bundle ?: return

            // A new controller is built on each bind from the bundle, the depot flag and the
            // configurations; it supplies the description, price color, availability and image.
            val searchResultController = WebshopArticleController2(
                context = holder.context,
                previewBundle = bundle,
                promotionSearch = false,
                isDepotSelected = isDepotSelected,
                priceConfiguration = defaultConfiguration.price,
                searchFilterResult = searchFiltersResult
            )

            // set data
            holder.binding.apply {
                titleTextView.text = searchResultController.description
                // The aliased helper returns the view only when it is made visible, so the
                // validity text is set only in that case.
                promotionValidityTextView.setVisibleIfNeeded(searchResultController.shouldShowPromotionValidity)
                    ?.text = searchResultController.promotionValidity
                priceContainer.visibility = View.VISIBLE
                bundleNameTextView.visibility = View.GONE
                dividerView.visibility = View.GONE

                // The price text is the price, a space, then the VAT string. For example, "9.99"
                // with no VAT resource becomes "9.99 " with a trailing space.
                pricePrimaryTextView.text = getItem(position).articleInfo.primaryPrice +
                        " ${
                            getItem(position).articleInfo.vatPrimaryTextRes?.let {
                                pricePrimaryTextView.context.getString(
                                    it
                                )
                            } ?: ""
                        }"
                pricePrimaryTextView.setTextColor(searchResultController.priceColor)

                priceSecondaryTextView.text = getItem(position).articleInfo.secondaryPrice +
                        " ${
                            getItem(position).articleInfo.vatSecondaryTextRes?.let {
                                priceSecondaryTextView.context.getString(
                                    it
                                )
                            } ?: ""
                        }"
                priceSecondaryTextView.setTextColor(searchResultController.priceColor)

                priceOldPrimaryTextView.visibility = View.GONE
                availabilityIcon.setImageResource(searchResultController.availabilityImageResource)
                availabilityLabel.setText(searchResultController.availabilityLabel)
                cipGroup.visibility = View.GONE

                searchResultController.loadImage(articleImageView, placeholderImageView)
            }

            // The bundle used for icons, the bulk tag and actions comes from the controller rather
            // than straight from the item.
            val bundleForInteractions = searchResultController.previewBundle
            updateShoppingIcons(holder.binding, bundleForInteractions)
            bindBulkTag(
                binding = holder.binding,
                bundle = bundleForInteractions,
                hasBulkDiscounts = searchResultController.hasBulkDiscounts(),
                isNetPrimaryPrice = searchResultController.isNetPrice
            )
            // Actions are wired only when a bundle exists; without one, the basket icon is hidden.
            // The slide offset is the product_item_action dimension in pixels.
            bundleForInteractions?.let { bundle1 ->
                bindActions(
                    holder.binding,
                    bundle1,
                    article,
                    data.articleInfo,
                    holder.context.resources
                        .getDimensionPixelOffset(R.dimen.product_item_action)
                        .toFloat()
                )
            } ?: holder.binding.basketIcon.setVisible(false)

            // The listener is replaced on each bind so it captures this position's current article
            // and data.
            holder.binding.articleContainer.setOnClickListener {
                onItemClick(
                    this,
                    webshopArticle = article,
                    viewHolderData = data,
                    bundle = bundleForInteractions,
                    view = it
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ArticleViewHolder(parent)
            1 -> SearchResultViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view type: $viewType")
        }
    }


    /**
     * The darker tag needs both bulk discounts and a reached discount level.
     */
    private fun shouldShowDnrTag(
        bundle: CompanionBundle?,
        hasBulkDiscounts: Boolean,
        isNetPrimaryPrice: Boolean
    ): Boolean =
        hasBulkDiscounts && getDnrLevel(bundle, isNetPrimaryPrice) != null

    /**
     * Returns null when the bundle is null, which getDnrLevel treats as having no level.
     */
    private fun getFulfillments(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): List<Fulfillment>? =
        bundle?.getFulfillmentsWithBulkDiscounts(isNetPrimaryPrice, searchFiltersResult.fulfillmentType)

    /**
     * The quantity comes from the shopping list only when the list is visible and no depot is
     * selected; otherwise it is 0. Only the first fulfillment is checked. For example, a list
     * count of 6 asks that fulfillment for the highest level reached at 6, while a hidden list
     * asks at 0.
     */
    private fun getDnrLevel(bundle: CompanionBundle?, isNetPrimaryPrice: Boolean): DnrLevel? {
        val fulfillmentsWithBulkDiscounts = getFulfillments(bundle, isNetPrimaryPrice)
        if (fulfillmentsWithBulkDiscounts.isNullOrEmpty()) {
            return null
        }

        val article = if (isShoppingListVisible && !isDepotSelected)
            shoppingListInteractor.findArticle(bundle?.shopBundleId)
        else
            null

        val count = article?.count ?: 0

        return fulfillmentsWithBulkDiscounts[0].getHighestMatchingDnrLevel(count)
    }

    /**
     * Each bind creates its own main-looper Handler and hands it only to this row's add listener,
     * so that listener's cancel step touches only its own pending slide-back.
     */
    private fun bindActions(
        binding: SearchItemBinding,
        bundle: CompanionBundle,
        article: WebshopArticle,
        articleInfo: ViewHolderData.ArticleInfo,
        amountResultMarginTop: Float
    ) {
        val handler = Handler(Looper.getMainLooper())
        binding.shoppingListAddIcon.setOnClickAction(
            AddIconClickListener(
                binding = binding,
                handler = handler,
                adapter = this,
                bundle = bundle,
                article = article,
                articleInfo = articleInfo,
                offset = amountResultMarginTop
            )
        )

        // Both the check icon and the quantity view remove the article found by shopBundleId; when
        // the lookup returns null, nothing happens.
        binding.shoppingListCheckIcon.setOnClickAction {
            shoppingListInteractor.findArticle(bundle.shopBundleId)?.also {
                shoppingListInteractor.removeArticle(it, articleInfo)
            }
        }

        binding.searchChooseQuantity.setOnClickAction {
            shoppingListInteractor.findArticle(bundle.shopBundleId)?.also {
                shoppingListInteractor.removeArticle(it, articleInfo)
            }
        }
    }

    /**
     * Constraints are set first so the title and price make room for the tag before it is shown;
     * the style is applied only when the tag is visible.
     */
    private fun bindBulkTag(
        binding: SearchItemBinding,
        bundle: CompanionBundle?,
        hasBulkDiscounts: Boolean,
        isNetPrimaryPrice: Boolean,
    ) {
        applyBulkTagConstraints(binding, hasBulkDiscounts)

        binding.bulkValidityTag.isVisible = hasBulkDiscounts
        if (hasBulkDiscounts) {
            updateBulkTagStyle(
                binding = binding,
                bundle = bundle,
                hasBulkDiscounts = hasBulkDiscounts,
                isNetPrimaryPrice = isNetPrimaryPrice
            )
        }
    }

    /**
     * A reached discount level gets the dark background with white text; otherwise the light
     * background with the dnrTagDark color.
     */
    private fun updateBulkTagStyle(
        binding: SearchItemBinding,
        bundle: CompanionBundle?,
        hasBulkDiscounts: Boolean,
        isNetPrimaryPrice: Boolean
    ) {
        if (shouldShowDnrTag(bundle, hasBulkDiscounts, isNetPrimaryPrice)) {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_dark_right
            )
            binding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(binding.root.context, com.qualtrics.R.color.white)
            )
        } else {
            binding.bulkValidityTag.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_bulk_tag_light_right
            )
            binding.bulkValidityTag.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.dnrTagDark)
            )
        }
    }

    /**
     * Copies the container's current constraints so all others are kept, then clears and
     * reconnects only the END edges of the title and price. They end at the tag's start when the
     * tag shows, and at the right guideline otherwise.
     */
    private fun applyBulkTagConstraints(binding: SearchItemBinding, hasBulkDiscounts: Boolean) {
        val constraintSet = ConstraintSet().apply {
            clone(binding.articleViewContainer)

            if (hasBulkDiscounts) {
                clear(binding.titleTextView.id, ConstraintSet.END)
                connect(
                    binding.titleTextView.id,
                    ConstraintSet.END,
                    binding.bulkValidityTag.id,
                    ConstraintSet.START
                )
                clear(binding.priceContainer.id, ConstraintSet.END)
                connect(
                    binding.priceContainer.id,
                    ConstraintSet.END,
                    binding.bulkValidityTag.id,
                    ConstraintSet.START
                )
            } else {
                clear(binding.titleTextView.id, ConstraintSet.END)
                connect(
                    binding.titleTextView.id,
                    ConstraintSet.END,
                    binding.guidelineRight.id,
                    ConstraintSet.START
                )
                clear(binding.priceContainer.id, ConstraintSet.END)
                connect(
                    binding.priceContainer.id,
                    ConstraintSet.END,
                    binding.guidelineRight.id,
                    ConstraintSet.START
                )
            }
        }

        // The new constraints take effect only when applied back to the same container they were
        // copied from.
        constraintSet.applyTo(binding.articleViewContainer)
    }

    private fun updateShoppingIcons(binding: SearchItemBinding, bundle: CompanionBundle?) {
        // Basket and check mark icons are always hidden here
        binding.basketIcon.setVisible(false)
        binding.checkMarkIcon.setVisible(false)

        // When the list is visible, exactly one of the check and add icons shows, based on whether
        // the bundle is already in the list.
        if (isShoppingListVisible) {
            val added = shoppingListInteractor.isInShoppingList(bundle?.shopBundleId)
            binding.shoppingListCheckIcon.setVisible(added)
            binding.shoppingListAddIcon.setVisible(!added)
        } else {
            binding.shoppingListCheckIcon.setVisible(false)
            binding.shoppingListAddIcon.setVisible(false)
        }
    }

    /**
     * The private constructor takes an inflated binding; the public one inflates without attaching
     * to the parent, because RecyclerView attaches rows itself.
     */
    class ArticleViewHolder private constructor(
        private val binding: DallaBexArticleInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            DallaBexArticleInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

        @SuppressLint("SetTextI18n")
        fun bind(article: ViewHolderData.ArticleInfo) {
            binding.articleName.text = article.name
            // A missing VAT resource gives an empty string, which still leaves a trailing space
            // after the price.
            val vatPrimaryText = article.vatPrimaryTextRes?.let { context.getString(it) ?: "" } ?: ""
            val vatSecondaryText = article.vatSecondaryTextRes?.let { context.getString(it) } ?: ""
            binding.primaryPrice.text = article.primaryPrice + " $vatPrimaryText"
            binding.secondaryPrice.text = article.secondaryPrice + " $vatSecondaryText"
            // Info-only rows carry no availability data, so they always show the unknown state.
            binding.availabilityIcon.setImageResource(Availability.UNKNOWN.imageResId)
            binding.availabilityLabel.setText(Availability.UNKNOWN.textResId)
        }
    }
}
