/*
 * Builds the display state for one webshop article. The companion picks the starting bundle and
 * hands it to WebshopArticleController2 together with the search and price settings. The instance
 * then keeps all of the article's bundles ordered by price. Equality, hashing and the text form
 * are built from the same display properties plus that sorted list.
 */
package app.pricing2

import android.content.Context
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex

/**
 * The bundle passed up comes from a companion function because the superclass constructor runs
 * before any instance member of this class can be used.
 */
class WebshopArticleController(
    context: Context,
    val article: WebshopArticle,
    promotionSearch: Boolean,
    isDepotSelected: Boolean,
    priceConfiguration: ConfigurationModel.Default.Price,
    searchFilterResult: ConfigurationModel.SearchFilters.Result
) : WebshopArticleController2(
    context,
    cheapestBundle(article, promotionSearch, isDepotSelected, priceConfiguration, searchFilterResult),
    promotionSearch,
    isDepotSelected,
    priceConfiguration,
    searchFilterResult
) {
    /**
     * Drops null entries and sorts ascending by bundlePrice. Kotlin's sortedBy puts null keys
     * first and keeps equal keys in list order, so gross prices 2.50, none and 1.20 come out as
     * none, 1.20, 2.50. A null bundle list gives an empty list.
     */
    val bundles: List<CompanionBundle> = (article.bundles ?: emptyList())
        .filterNotNull()
        .sortedBy { bundlePrice(it) }

    /**
     * Reads previewBundle from the superclass, which is already built when this initializer runs.
     * A weighted preview bundle orders every bundle by net article price; otherwise the order is
     * by gross price.
     */
    private fun bundlePrice(it: CompanionBundle?) = if (previewBundle?.isWeighted == true) it?.price?.articleNet else it?.price?.articleGross

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // WebshopArticleController.
        if (javaClass != other?.javaClass) return false

        other as WebshopArticleController

        // The article itself is not compared; only context, the displayed values and the sorted
        // bundles decide equality.
        if (context != other.context) return false
        if (currency != other.currency) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (shouldShowPromotionValidity != other.shouldShowPromotionValidity) return false
        if (promotionValidity != other.promotionValidity) return false
        if (hasPricing != other.hasPricing) return false
        if (pricePrimary != other.pricePrimary) return false
        if (priceOldPrimary != other.priceOldPrimary) return false
        if (priceSecondary != other.priceSecondary) return false
        if (priceOldSecondary != other.priceOldSecondary) return false
        if (bundles != other.bundles) return false
        if (bundleDescriptor != other.bundleDescriptor) return false
        if (availabilityImageResource != other.availabilityImageResource) return false
        if (availabilityLabel != other.availabilityLabel) return false
        if (priceColor != other.priceColor) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same properties as equals so that equal controllers hash alike. Each step
        // multiplies by 31 and adds the next hash, so 7 followed by 3 gives 31 * 7 + 3 = 220.
        var result = context.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + shouldShowPromotionValidity.hashCode()
        result = 31 * result + promotionValidity.hashCode()
        result = 31 * result + hasPricing.hashCode()
        result = 31 * result + pricePrimary.hashCode()
        result = 31 * result + priceOldPrimary.hashCode()
        result = 31 * result + priceSecondary.hashCode()
        result = 31 * result + priceOldSecondary.hashCode()
        result = 31 * result + bundles.hashCode()
        result = 31 * result + bundleDescriptor.hashCode()
        // availabilityImageResource and priceColor are Int values, so they are added directly
        // instead of through hashCode().
        result = 31 * result + availabilityImageResource
        result = 31 * result + availabilityLabel.hashCode()
        result = 31 * result + priceColor
        result = 31 * result + images.hashCode()

        return result
    }

    override fun toString(): String {
        // Some labels differ from the property they print, such as title for description and
        // priceNetFormatted for pricePrimary.
        return "WebshopArticleController(context=$context, currency='$currency', title='$description', imageUrl='$imageUrl', shouldShowPromotionValidity=$shouldShowPromotionValidity, promotionValidity='$promotionValidity', hasPricing=$hasPricing, priceNetFormatted='$pricePrimary', priceOldNetFormatted='$priceOldPrimary', priceGrossFormatted='$priceSecondary', priceOldGrossFormatted='$priceOldSecondary', bundles=$bundles, bundleDescriptor='$bundleDescriptor', availabilityImageResource=$availabilityImageResource, availabilityLabel='$availabilityLabel', priceColor=$priceColor, images=$images)"
    }

    companion object {

        // Falls back to the article's first bundle when no cheapest bundle is found.
        private fun cheapestBundle(
            article: WebshopArticle,
            promotionSearch: Boolean,
            isDepotSelected: Boolean,
            priceConfiguration: ConfigurationModel.Default.Price,
            searchFilterResult: ConfigurationModel.SearchFilters.Result
        ): CompanionBundle? {
            // The two lookups take the fulfillment type in different positions. If the bundle list
            // is non-null but empty, the result is null.
            return when {
                // promotionSearch selects the promoted lookup. The fallback also catches a null
                // from either lookup, and a null bundle list leaves the whole result null.
                promotionSearch -> article.getCheapestPromotedBundle(
                    isDepotSelected,
                    NetDallaBex.isNetPrice(priceConfiguration),
                    searchFilterResult.fulfillmentType
                )
                else -> article.getCheapestBundle(
                    searchFilterResult.fulfillmentType,
                    isDepotSelected,
                    NetDallaBex.isNetPrice(priceConfiguration)
                )
            } ?: article.bundles?.firstOrNull()
        }
    }

}
