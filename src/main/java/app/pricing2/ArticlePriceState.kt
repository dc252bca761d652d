/*
 * Builds the display state for one article price tile from a preview bundle, the price
 * configuration and the active search filter. It exposes availability icons, price texts,
 * promotion labels and images. Most values are lazy and resolve against the cheapest fulfillment
 * for the filter's fulfillment type, falling back to the bundle itself when no such fulfillment
 * exists. The four price texts are instead filled eagerly by the init block through updatePrices.
 * equals and hashCode read every derived value, so calling them forces all lazy values to compute,
 * including the date-dependent promotion text.
 */
package app.pricing2

import android.content.Context
import android.widget.ImageView
import androidx.annotation.StringRes
import app.companion.ImageLoadListener
import app.extensions.isBeforeToday
import app.extensions.isOnOrAfterToday
import app.extensions.isOnOrBeforeToday
import app.extensions.isToday
import app.extensions.orFalse
import app.extensions.ViewUtils
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.article.OrderedPrice
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.Fulfillment
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.Price
import de.metro.alex.customer.priterix.makro.R
import app.image.ImageOptions
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Open class whose constructor values are the only inputs; every other member is derived from them
 * on first access or in init.
 */
open class ArticlePriceState(
    val previewBundle: CompanionBundle?,
    val promotionSearch: Boolean,
    val isDepotSelected: Boolean,
    val priceConfiguration: ConfigurationModel.Default.Price,
    val searchFilterResult: ConfigurationModel.SearchFilters.Result
) {

    val currency: String by lazy { priceConfiguration.currency }
    val description: String by lazy { previewBundle?.description.orEmpty() }
    /**
     * Uses the large URL of the first image only; a null first image or null large URL also yields
     * the empty string.
     */
    val imageUrl: String by lazy { if (previewBundle?.images.isNullOrEmpty()) "" else previewBundle?.images?.get(0)?.large.orEmpty() }

    val promotionSearchState: Boolean by lazy { promotionSearch }

    /**
     * The fulfillment type comes from the search filter, and the per-weight argument is the
     * net-price flag from isPricePerWeight(); cheapestFulfillment and hasBulkDiscounts pass the
     * same two arguments.
     */
    val cheapestPrice: Price? by lazy { previewBundle?.getCheapestPrice(searchFilterResult.fulfillmentType, isPricePerWeight()) }
    val hasPrice: Boolean by lazy { cheapestPrice != null }

    /**
     * isWeighted decides the label: weighted bundles carry a resource plus raw weight value and
     * unit, and every other case, including a null bundle, gets the bundle descriptor.
     */
    val unitInfo: UnitLabel by lazy {
        if (previewBundle?.isWeighted.orFalse())
            UnitLabel.WeightedBundle(
                R.string.ArticleDetails_Weighted_Unit,
                previewBundle?.weightPerPiece?.value,
                previewBundle?.weightPerPiece?.unit
            )
        else
            UnitLabel.CommonBundle(previewBundle?.bundleDescriptor)
    }

    private val cheapestFulfillment: Fulfillment? by lazy { previewBundle?.getCheapestFulfilmentForType(searchFilterResult.fulfillmentType, isPricePerWeight()) }

    // A cheapest fulfillment without a price does not fall back to the bundle price
    private val promotionPriceFlag: Boolean by lazy { if (cheapestFulfillment != null) cheapestFulfillment!!.price?.isPromotionPrice() ?: false else previewBundle?.price?.isPromotionPrice() ?: false }

    /**
     * Availability of the cheapest fulfillment wins, and the bundle's own availability is used
     * only when that is null.
     */
    val availability: Availability? by lazy { cheapestFulfillment?.availability() ?: previewBundle?.availability() }

    /**
     * With a depot selected, the Fsd icon is always used. Otherwise the regular icon is used,
     * falling back to the regular UNKNOWN icon when availability is null.
     */
    val imageResId: Int by lazy { if (isDepotSelected) (availability ?: Availability.UNKNOWN).imageResIdFsd else availability?.imageResId ?: Availability.UNKNOWN.imageResId }
    /**
     * Unlike imageResId, the text always goes through the UNKNOWN fallback and does not depend on
     * the depot selection.
     */
    val textResId: Int by lazy { (availability ?: Availability.UNKNOWN).textResId }
    val colorResId: Int by lazy {
        if (promotionPriceFlag) R.color.promotionColor else R.color.brand1
    }
    /**
     * Null images and null large URLs are dropped. An empty image list gives an empty result, and
     * only a null image list falls back to the single imageUrl.
     */
    val imageUrls: List<String> by lazy {
        val images = previewBundle?.images?.mapNotNull { it?.large }
        if (images != null) images else listOf(imageUrl)
    }
    /**
     * The promotion is read from the same price source as promotionsLabelVisible: the cheapest
     * fulfillment's price if that fulfillment exists, otherwise the bundle price.
     */
    val promotionText: PromotionText? by lazy {
        var text: PromotionText? = null
        if (promotionsLabelVisible) {
            val cheapestPromotion = if (cheapestFulfillment != null) cheapestFulfillment!!.price else previewBundle?.price
            text = createPromotionText(cheapestPromotion)
        }
        text
    }
    private val promotionsLabelVisible: Boolean by lazy { if (cheapestFulfillment != null) cheapestFulfillment!!.price?.isPromotionsLabelVisible() ?: false else previewBundle?.price?.isPromotionsLabelVisible() ?: false }
    /**
     * Because promotionText is only built when the label is visible, this is true exactly when
     * promotionText is non-null.
     */
    val hasPromotion: Boolean by lazy { (promotionText != null) && promotionsLabelVisible }
    val cipPrice: Boolean by lazy { cheapestFulfillment?.isCipPrice.orFalse() }

    var primaryText: PriceText? = null
        private set
    var oldPrimaryText: PriceText? = null
        private set
    var secondaryText: PriceText? = null
        private set
    var secondaryOldText: PriceText? = null
        private set

    init {
        // isPricePerWeight() is passed as the net flag because it returns
        // NetDallaBex.isNetPrice. This init must stay below the four var declarations, or
        // their "= null" initializers would overwrite the texts it sets.
        updatePrices(isPricePerWeight(), previewBundle?.isWeighted.orFalse())
    }

    /**
     * Returns the excluding-VAT label for net prices and the including-VAT label for gross prices,
     * each only if the matching configuration entry asks for a label, otherwise null.
     */
    @StringRes
    private fun vatLabelRes(isNetPrice: Boolean): Int? {
        return if (isNetPrice) {
            if (priceConfiguration.net.shouldDisplayLabel) R.string.General_Pricing_ExcludingVat else null
        } else {
            if (priceConfiguration.gross.shouldDisplayLabel) R.string.General_Pricing_IncludingVat else null
        }
    }

    /**
     * OrderedPrice decides which value is primary and which is secondary for the given net flag.
     * The secondary pair is labelled with the opposite VAT state. Only the current primary price
     * can show the per-kilogram hint.
     */
    private fun updatePrices(isNetPrice: Boolean, showWeightHint: Boolean) {
        val prices = OrderedPrice(cheapestPrice, isNetPrice)

        val priceValPrimary = prices.pricePrimary
        val priceValOldPrimary = prices.priceOldPrimary

        val priceValSecondary = prices.priceSecondary
        val priceValOldSecondary = prices.priceOldSecondary

        primaryText = createPriceText(priceValPrimary, currency, isNetPrice, showWeightHint)
        oldPrimaryText = createPriceText(priceValOldPrimary, currency, isNetPrice, false)

        secondaryText = createPriceText(priceValSecondary, currency, !isNetPrice, false)
        secondaryOldText = createPriceText(priceValOldSecondary, currency, !isNetPrice, false)
    }

    /**
     * A null price gives a null text. The Double is narrowed to Float before CurrencyFormat-style
     * formatting through CompanionCurrency.format with the configured currency.
     */
    private fun createPriceText(price: Double?, currency: String, isNetPrice: Boolean, showWeightHint: Boolean): PriceText? {
        return price?.let {
            val priceText = CompanionCurrency.format(it.toFloat(), currency)
            PriceText(
                if(showWeightHint) R.string.ArticleDetails_Weighted_PricePerKg else null,
                priceText,
                vatLabelRes(isNetPrice)
            )
        }
    }

    /**
     * Returns null when there is no promotion, and CurrentlyValid when either date is missing.
     * With both dates inside the valid window, it returns ValidToday for an end date of today,
     * otherwise Valid with days + 1. Example: an end date three days after today gives days = 3
     * and the text gets (4, General_Days). The result depends on the current date, so two
     * instances built on different days can differ.
     */
    private fun createPromotionText(price: Price?): PromotionText? {
        val promotion = price?.promotion
        var promotionText: PromotionText? = null
        if (promotion != null) {
            val dateToShow = DateTime.now().toLocalDate()
            val endDate = LocalDate(promotion.endDate)
            val days = Days.daysBetween(dateToShow, endDate).days
            if (promotion.startDate != null && promotion.endDate != null) {
                // The text is shown only once the start date is reached and while the end date is
                // not before today. A null result from isBeforeToday counts as not before.
                val validBetweenDates = promotion.startDate.isOnOrBeforeToday().orFalse() && !promotion.endDate.isBeforeToday().orFalse()
                if (validBetweenDates) {
                    if (promotion.endDate.isToday().orFalse()) {
                        promotionText = PromotionText(R.string.Promotions_PromotedArticle_ValidToday)
                    } else if (promotion.endDate.isOnOrAfterToday().orFalse() && days != 0) {
                        promotionText = PromotionText(R.string.Promotions_PromotedArticle_Valid, daysText(days + 1))
                    }
                }
            } else {
                promotionText = PromotionText(R.string.Promotions_PromotedArticle_CurrentlyValid)
            }
        }

        return promotionText
    }

    fun loadImage(
        context: Context,
        image: ImageView,
        placeholder: ImageView
    ) {
        // The placeholder and the image view are toggled as a pair, so exactly one of them is
        // visible after the load either succeeds or fails.
        Glide.with(context)
            .load(imageUrl)
            .apply(ImageOptions.defaultOptions())
            .listener(object : ImageLoadListener() {
                override fun onSuccessCleanup() {
                    ViewUtils.setVisible(placeholder, false)
                    ViewUtils.setVisible(image, true)
                }

                override fun onFailureCleanup() {
                    ViewUtils.setVisible(placeholder, true)
                    ViewUtils.setVisible(image, false)
                }
            })
            .into(image)
    }

    fun hasBulkDiscounts(): Boolean = previewBundle?.areBulkDiscountsAvailable(searchFilterResult.fulfillmentType, isPricePerWeight()).orFalse()

    /**
     * Compares the constructor values and also every derived value, which forces each lazy
     * property of both objects to evaluate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticlePriceState) return false

        if (previewBundle != other.previewBundle) return false
        if (promotionSearch != other.promotionSearch) return false
        if (isDepotSelected != other.isDepotSelected) return false
        if (priceConfiguration != other.priceConfiguration) return false
        if (searchFilterResult != other.searchFilterResult) return false
        if (currency != other.currency) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (promotionSearchState != other.promotionSearchState) return false
        if (cheapestPrice != other.cheapestPrice) return false
        if (hasPrice != other.hasPrice) return false
        if (unitInfo != other.unitInfo) return false
        if (cheapestFulfillment != other.cheapestFulfillment) return false
        if (promotionPriceFlag != other.promotionPriceFlag) return false
        if (availability != other.availability) return false
        if (imageResId != other.imageResId) return false
        if (textResId != other.textResId) return false
        if (colorResId != other.colorResId) return false
        if (imageUrls != other.imageUrls) return false
        if (promotionText != other.promotionText) return false
        if (promotionsLabelVisible != other.promotionsLabelVisible) return false
        if (hasPromotion != other.hasPromotion) return false
        if (cipPrice != other.cipPrice) return false
        if (primaryText != other.primaryText) return false
        if (oldPrimaryText != other.oldPrimaryText) return false
        if (secondaryText != other.secondaryText) return false
        if (secondaryOldText != other.secondaryOldText) return false

        return true
    }

    /**
     * Combines the same members as equals with the usual 31 multiplier, so equal objects hash
     * alike; it also forces all lazy values.
     */
    override fun hashCode(): Int {
        var result = previewBundle?.hashCode() ?: 0
        result = 31 * result + promotionSearch.hashCode()
        result = 31 * result + isDepotSelected.hashCode()
        result = 31 * result + priceConfiguration.hashCode()
        result = 31 * result + searchFilterResult.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + promotionSearchState.hashCode()
        result = 31 * result + (cheapestPrice?.hashCode() ?: 0)
        result = 31 * result + hasPrice.hashCode()
        result = 31 * result + (unitInfo?.hashCode() ?: 0)
        result = 31 * result + (cheapestFulfillment?.hashCode() ?: 0)
        result = 31 * result + promotionPriceFlag.hashCode()
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + imageResId
        result = 31 * result + textResId
        result = 31 * result + colorResId
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + (promotionText?.hashCode() ?: 0)
        result = 31 * result + promotionsLabelVisible.hashCode()
        result = 31 * result + hasPromotion.hashCode()
        result = 31 * result + cipPrice.hashCode()
        result = 31 * result + (primaryText?.hashCode() ?: 0)
        result = 31 * result + (oldPrimaryText?.hashCode() ?: 0)
        result = 31 * result + (secondaryText?.hashCode() ?: 0)
        result = 31 * result + (secondaryOldText?.hashCode() ?: 0)
        return result
    }

    /**
     * Pairs the day count with the singular resource only for exactly one day. Because
     * createPromotionText passes days + 1 with days non-zero, a value of at least two reaches here
     * whenever days is positive.
     */
    private fun daysText(days: Int): Pair<Int, Int> = days to if (days == 1) R.string.General_Day else R.string.General_Days
    /**
     * This single flag serves both as the net-price switch for the texts and as the per-weight
     * argument to the bundle lookups.
     */
    fun isPricePerWeight(): Boolean = NetDallaBex.isNetPrice(priceConfiguration)

    sealed class UnitLabel {
        data class WeightedBundle(@StringRes val weightUnitRes: Int, val value: String?, val unit: String?) : UnitLabel()
        data class CommonBundle(val descriptor: String?) : UnitLabel()
    }

    /**
     * stringForDays holds the day count and the day or days resource from daysText, and is null
     * for the texts that carry no count.
     */
    data class PromotionText(@StringRes val textRes: Int, val stringForDays: Pair<Int, Int>? = null)

    /**
     * weightTextRes is set only for the primary price of a weighted bundle; vat is null when the
     * configuration hides the VAT label.
     */
    data class PriceText(@StringRes val weightTextRes: Int?, val text: String, @StringRes val vat: Int?)
}
