/*
 * Holds the price state for one webshop article on top of ArticlePriceState. The companion chooses
 * the starting bundle before construction, and the instance keeps the article's bundles sorted by
 * price. Equality and hashing extend the superclass result with the article and that sorted list.
 */
package app.pricing2

import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex

/**
 * cheapestBundle sits in the companion because it must run inside the superclass constructor call,
 * before this instance exists.
 */
class WebshopArticleSelection(
    val article: WebshopArticle,
    promotionSearch: Boolean,
    isDepotSelected: Boolean,
    priceConfiguration: ConfigurationModel.Default.Price,
    searchFilterResult: ConfigurationModel.SearchFilters.Result
) : ArticlePriceState(
    cheapestBundle(article, promotionSearch, isDepotSelected, priceConfiguration, searchFilterResult),
    promotionSearch,
    isDepotSelected,
    priceConfiguration,
    searchFilterResult
) {
    /**
     * Null entries are dropped and the rest sorted ascending, with null price keys first. The list
     * is private and only feeds equals and hashCode.
     */
    private val bundles: List<CompanionBundle> = (article.bundles ?: emptyList())
        .filterNotNull()
        .sortedBy { bundlePrice(it) }

    /**
     * isPricePerWeight() comes from ArticlePriceState. When it holds, bundles are ordered by net
     * article price; otherwise they are ordered by gross price.
     */
    private fun bundlePrice(it: CompanionBundle?) = if (isPricePerWeight()) it?.price?.articleNet else it?.price?.articleGross

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check lets subclass instances through, and super.equals decides on the inherited
        // state before the article and bundles are compared.
        if (other !is WebshopArticleSelection) return false
        if (!super.equals(other)) return false

        if (article != other.article) return false
        if (bundles != other.bundles) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the superclass hash so that the value follows the same fields as equals.
        var result = super.hashCode()
        result = 31 * result + article.hashCode()
        result = 31 * result + bundles.hashCode()
        return result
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
                // A null from either lookup, or a null bundle list, falls through to the first
                // raw, unsorted entry or to null.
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
