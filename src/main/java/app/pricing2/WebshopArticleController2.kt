/*
 * Turns one CompanionBundle into the texts, colours and resource ids an article cell shows:
 * formatted prices with VAT labels, availability, promotion validity and image URLs. Most values
 * are lazy and derive from cheapestFulfillment, the bundle's cheapest fulfilment for the filter's
 * fulfillment type and net or gross mode. When that fulfilment is absent, they fall back to the
 * bundle's own price or availability. The init block fills the four lateinit price strings through
 * updatePrices. equals, hashCode and toString read the lazy values, which computes them on first
 * call.
 */
package app.pricing2

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.companion.ImageLoadListener
import app.extensions.isOnOrBeforeToday
import app.extensions.isBeforeToday
import app.extensions.isOnOrAfterToday
import app.extensions.isToday
import app.extensions.orFalse
import app.image.ImageOptions
import app.extensions.ViewUtils
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.domain.models.article.OrderedPrice
import com.pelratro.app.companion.utils.data.Availability
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.Image
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.Price
import com.pelratro.app.companion.utils.data.Promotion
import de.metro.alex.customer.priterix.makro.R
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * promotionSearch and isDepotSelected are plain constructor parameters, kept only through the lazy
 * lambdas that capture them.
 */
open class WebshopArticleController2(
    val context: Context,
    val previewBundle: CompanionBundle?,
    promotionSearch: Boolean,
    isDepotSelected: Boolean,
    private val priceConfiguration: ConfigurationModel.Default.Price,
    val searchFilterResult: ConfigurationModel.SearchFilters.Result,
) {

    /**
     * Recomputed on every read, unlike the lazy values, so each caller asks NetDallaBex again with
     * the same priceConfiguration.
     */
    val isNetPrice: Boolean
        get() = NetDallaBex.isNetPrice(priceConfiguration)

    val currency by lazy {
        priceConfiguration.currency
    }

    val description by lazy {
        previewBundle?.description ?: ""
    }

    /**
     * Uses only the first image's large URL. It is empty when the list is null or empty, when its
     * first entry is null, or when that entry has no large URL.
     */
    val imageUrl by lazy {
        val imageList: List<Image?>? = previewBundle?.images
        if (!imageList.isNullOrEmpty()) {
            imageList[0]?.large ?: ""
        } else
            ""
    }

    val isPromotionBundle by lazy {
        promotionSearch
    }

    val hasPricing by lazy {
        cheapestPrice != null
    }

    /**
     * previewBundle is smart-cast to non-null here because isWeighted == true can only hold for a
     * present bundle; the per-piece weight value and unit are combined and put into the
     * weighted-unit string.
     */
    val bundleDescriptor by lazy {
        if (previewBundle?.isWeighted == true) {
            val value = previewBundle.weightPerPiece?.value
            val unit = previewBundle.weightPerPiece?.unit
            context.getString(R.string.ArticleDetails_Weighted_Unit, value + unit)
        } else {
            previewBundle?.bundleDescriptor ?: ""
        }
    }

    /**
     * The fulfilment's availability wins; this stays null only if both sources are null, and
     * readers below map null to UNKNOWN.
     */
    val availability by lazy {
        cheapestFulfillment?.availability() ?: previewBundle?.availability()
    }

    /**
     * A selected depot switches to the imageResIdFsd icon set; both branches use UNKNOWN's icon
     * for a null availability.
     */
    val availabilityImageResource by lazy {
        if (isDepotSelected) (availability ?: Availability.UNKNOWN).imageResIdFsd
        else (availability?.imageResId ?: Availability.UNKNOWN.imageResId)
    }

    val availabilityLabel by lazy {
        context.getString((availability ?: Availability.UNKNOWN).textResId)
    }

    val priceColor by lazy {
        if (promotionPriceFlag) {
            ContextCompat.getColor(context, R.color.promotionColor)
        } else {
            ContextCompat.getColor(context, R.color.brand1)
        }
    }

    /**
     * Falls back to listOf(imageUrl) only when the images list itself is null; then imageUrl is
     * "", so the result is [""]. A present list whose entries all lack a large URL gives an empty
     * list instead.
     */
    val images by lazy {
        previewBundle?.images?.mapNotNull { it?.large } ?: listOf(imageUrl)
    }

    val cheapestPrice by lazy {
        previewBundle?.getCheapestPrice(searchFilterResult.fulfillmentType, isNetPrice)
    }

    /**
     * promotionValidity is already "" when the label is hidden, so this is true only for a visible
     * label with text.
     */
    val shouldShowPromotionValidity by lazy {
        promotionValidity.isNotBlank() && promotionsLabelVisible
    }

    val promotionValidity by lazy {
        if (promotionsLabelVisible) {
            formatPromotionValidity(
                if (cheapestFulfillment != null) cheapestFulfillment!!.price else previewBundle?.price,
            )
        } else {
            ""
        }
    }

    /**
     * False when there is no cheapest fulfilment or it reports no CIP flag.
     */
    val isCipPrice by lazy {
        cheapestFulfillment?.isCipPrice.orFalse()
    }

    private val cheapestFulfillment by lazy {
        previewBundle?.getCheapestFulfilmentForType(
                searchFilterResult.fulfillmentType,
                isNetPrice
            )
    }

    /**
     * Same fallback as promotionPriceFlag: the fulfilment's price when a fulfilment exists, even
     * if that price is null, otherwise the bundle's price; a missing price means false.
     */
    private val promotionsLabelVisible by lazy {
        if (cheapestFulfillment != null) {
            cheapestFulfillment!!.price?.isPromotionsLabelVisible() ?: false
        } else {
            previewBundle?.price?.isPromotionsLabelVisible() ?: false
        }
    }

    private val promotionPriceFlag by lazy {
        if (cheapestFulfillment != null) {
            cheapestFulfillment!!.price?.isPromotionPrice() ?: false
        } else {
            previewBundle?.price?.isPromotionPrice() ?: false
        }
    }

    /**
     * Must stay below the lazy declarations of currency, cheapestPrice and cheapestFulfillment,
     * because initializers run in textual order and updatePrices reads those delegates.
     */
    init {
        updatePrices(isNetPrice, previewBundle?.isWeighted.orFalse())
    }

    /**
     * Picks the net or gross configuration's shouldDisplayLabel; null tells formatPrice to append
     * no suffix.
     */
    private fun getVatLabel(isNetPriceDisplayed: Boolean): String? {
        return if (isNetPriceDisplayed) {
            if (priceConfiguration.net.shouldDisplayLabel) {
                context.getString(R.string.General_Pricing_ExcludingVat)
            } else {
                null
            }
        } else {
            if (priceConfiguration.gross.shouldDisplayLabel) {
                context.getString(R.string.General_Pricing_IncludingVat)
            } else {
                null
            }
        }
    }

    // Order: first primary price and then secondary price
    lateinit var pricePrimary: String
    /**
     * Assigned only in updatePrices, which init calls, so reads after construction never hit an
     * uninitialised lateinit.
     */
    lateinit var priceOldPrimary: String
    lateinit var priceSecondary: String
    lateinit var priceOldSecondary: String

    /**
     * OrderedPrice arranges cheapestPrice into primary and secondary values for the displayed
     * mode. The secondary strings get the opposite VAT label because they show the other mode.
     * Only the current primary price gets the per-kg wording for weighted articles.
     */
    private fun updatePrices(isNetPriceDisplayed: Boolean, isWeightedArticle: Boolean) {
        val orderedPrice = OrderedPrice(cheapestPrice, isNetPriceDisplayed)
        val pricePrimary = orderedPrice.pricePrimary
        val priceOldPrimary = orderedPrice.priceOldPrimary
        val priceSecondary = orderedPrice.priceSecondary
        val priceOldSecondary = orderedPrice.priceOldSecondary
        this.pricePrimary = formatPrice(pricePrimary, currency, isNetPriceDisplayed, isWeightedArticle)
        this.priceOldPrimary = formatPrice(priceOldPrimary, currency, isNetPriceDisplayed, false)
        this.priceSecondary = formatPrice(priceSecondary, currency, !isNetPriceDisplayed, false)
        this.priceOldSecondary = formatPrice(priceOldSecondary, currency, !isNetPriceDisplayed, false)
    }

    /**
     * A null price yields "", so a missing old or secondary price prints nothing. Example: price
     * 2.5, weighted, net label enabled: the currency text for 2.5f goes into the per-kg string,
     * then a space and the excluding-VAT label follow.
     */
    private fun formatPrice(
        price: Double?,
        currency: String,
        isNetPriceDisplayed: Boolean,
        isWeighted: Boolean,
    ): String {
        if (price == null) return ""

        // The Double is narrowed to Float before formatting.
        val formattedPriceString = CompanionCurrency.format(price.toFloat(), currency)
        val priceDisplayWithLabel =
            if (isWeighted) {
                context.getString(R.string.ArticleDetails_Weighted_PricePerKg, formattedPriceString)
            } else {
                formattedPriceString
            }

        val priceLabel = getVatLabel(isNetPriceDisplayed)
        return if (priceLabel != null) {
            "$priceDisplayWithLabel $priceLabel"
        } else {
            priceDisplayWithLabel
        }
    }

    /**
     * Returns "" for a null price or a price without promotion; every other outcome comes from the
     * date checks below.
     */
    private fun formatPromotionValidity(
        priceModel: Price?,
    ): String {

        var validity = ""

        if (priceModel != null) {
            val promotion: Promotion? = priceModel.promotion

            if (promotion != null) {
                val today = DateTime.now().toLocalDate()
                // Counts whole days from today's local date to the end date, e.g. today to three
                // days later gives 3.
                val diffInDays = Days.daysBetween(today, LocalDate(promotion.endDate)).days

                if (promotion.startDate != null && promotion.endDate != null) {
                    // A start that is not yet reached, or an end already past, leaves the text
                    // empty; a null result from either check counts as false here.
                    if (!promotion.startDate.isOnOrBeforeToday().orFalse() || promotion.endDate.isBeforeToday().orFalse()) {
                        // Do nothing
                    } else if (promotion.endDate.isToday().orFalse()) {
                        validity = context.getString(R.string.Promotions_PromotedArticle_ValidToday)
                    } else if (promotion.endDate.isOnOrAfterToday().orFalse() && diffInDays != 0) {
                        validity = context.getString(
                            R.string.Promotions_PromotedArticle_Valid,
                            formatDays(diffInDays + 1)
                        )
                    }
                } else {
                    // A promotion lacking a start or end date is shown as currently valid, with no
                    // day count.
                    validity =
                        context.getString(R.string.Promotions_PromotedArticle_CurrentlyValid)
                }
            }
        }

        return validity
    }

    /**
     * Loads only imageUrl, the first image. The listener shows either the loaded image or the
     * placeholder and hides the other.
     */
    fun loadImage(image: ImageView, placeholder: ImageView) {
        Glide.with(context)
            .load(imageUrl)
            .apply(ImageOptions.create())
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

    /**
     * The same fulfillment type and net flag as cheapestPrice are passed; a null bundle gives
     * false.
     */
    fun hasBulkDiscounts(): Boolean {
        return previewBundle?.areBulkDiscountsAvailable(
            searchFilterResult.fulfillmentType,
            isNetPrice
        ).orFalse()
    }

    /**
     * Compares context and the derived display values, not the bundle, so controllers for
     * different bundles with identical display output are equal. javaClass must match exactly, so
     * a subclass instance never equals a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebshopArticleController2

        if (context != other.context) return false
        if (currency != other.currency) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (isPromotionBundle != other.isPromotionBundle) return false
        if (shouldShowPromotionValidity != other.shouldShowPromotionValidity) return false
        if (promotionValidity != other.promotionValidity) return false
        if (hasPricing != other.hasPricing) return false
        if (pricePrimary != other.pricePrimary) return false
        if (priceOldPrimary != other.priceOldPrimary) return false
        if (priceSecondary != other.priceSecondary) return false
        if (priceOldSecondary != other.priceOldSecondary) return false
        if (bundleDescriptor != other.bundleDescriptor) return false
        if (availabilityImageResource != other.availabilityImageResource) return false
        if (availabilityLabel != other.availabilityLabel) return false
        if (priceColor != other.priceColor) return false
        if (images != other.images) return false

        return true
    }

    /**
     * Mixes the same values equals compares, keeping equal objects' hashes equal; the two Int
     * resources are added directly.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + isPromotionBundle.hashCode()
        result = 31 * result + shouldShowPromotionValidity.hashCode()
        result = 31 * result + promotionValidity.hashCode()
        result = 31 * result + hasPricing.hashCode()
        result = 31 * result + pricePrimary.hashCode()
        result = 31 * result + priceOldPrimary.hashCode()
        result = 31 * result + priceSecondary.hashCode()
        result = 31 * result + priceOldSecondary.hashCode()
        result = 31 * result + bundleDescriptor.hashCode()
        result = 31 * result + availabilityImageResource
        result = 31 * result + availabilityLabel.hashCode()
        result = 31 * result + priceColor
        result = 31 * result + images.hashCode()
        return result
    }

    /**
     * Only exactly 1 takes the singular word; 0 or any larger count takes the plural.
     */
    private fun formatDays(days: Int): String {
        return "$days ${
            if (days == 1) context.getString(R.string.General_Day)
            else context.getString(R.string.General_Days)
        }"
    }

    /**
     * priceNetFormatted through priceOldGrossFormatted print pricePrimary, priceOldPrimary,
     * priceSecondary and priceOldSecondary in that order, and title prints description.
     */
    override fun toString(): String {
        return "WebshopArticleController(" +
                "context=$context, " +
                "currency='$currency', " +
                "title='$description', " +
                "imageUrl='$imageUrl', " +
                "isPromotionBundle=$isPromotionBundle, " +
                "shouldShowPromotionValidity=$shouldShowPromotionValidity, " +
                "promotionValidity='$promotionValidity', " +
                "hasPricing=$hasPricing, " +
                "priceNetFormatted='$pricePrimary', " +
                "priceOldNetFormatted='$priceOldPrimary', " +
                "priceGrossFormatted='$priceSecondary', " +
                "priceOldGrossFormatted='$priceOldSecondary', " +
                "bundleDescriptor='$bundleDescriptor', " +
                "availabilityImageResource=$availabilityImageResource, " +
                "availabilityLabel='$availabilityLabel', " +
                "priceColor=$priceColor, " +
                "images=$images" +
                ")"
    }

}
