package app.filters

import app.extensions.orFalse
import app.user.CountryManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel.Default
import com.pelratro.app.companion.data.storages.models.ConfigurationModel.SearchFilters
import com.pelratro.app.companion.data.storages.models.ConfigurationModel.SearchFilters.Result
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.data.storages.models.FilterMap
import com.pelratro.app.companion.data.storages.models.fallbackConfiguration
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.utils.data.CompanionBundle

/**
 * Reads either the address or the store section of the filters. Any null value there disables that
 * check rather than rejecting articles.
 */
class ArticleFilter(
    searchFilter: SearchFilters?,
    isAddressSelected: Boolean
) {
    private var deliveryModes: List<String>? = null
    private var fulfillmentTypes: List<String>? = null
    private var promotion: Boolean? = null
    private var queryParams: HashSet<FilterMap>? = null

    init {
        var query: JsonObject? = null
        if (isAddressSelected) {
            this.deliveryModes = searchFilter?.address?.result?.deliveryMode
            this.fulfillmentTypes = searchFilter?.address?.result?.fulfillmentType
            this.promotion = searchFilter?.address?.result?.promotion
            query = searchFilter?.address?.query
        } else {
            this.deliveryModes = searchFilter?.store?.result?.deliveryMode
            this.fulfillmentTypes = searchFilter?.store?.result?.fulfillmentType
            this.promotion = searchFilter?.store?.result?.promotion
            query = searchFilter?.store?.query
        }
        parseQuery(query)
    }

    // Array values yield one filter entry per element, all other values one entry each.
    private fun parseQuery(query: JsonObject?) {
        if (query != null) {
            // An empty query object leaves an empty set, which hasQueryParams treats the same as
            // no query.
            queryParams = HashSet()
            for ((key, value) in query.entrySet()) {
                if (value is JsonArray) {
                    value.forEach { item ->
                        queryParams?.add(FilterMap(key, item.asString))
                    }
                } else {
                    queryParams?.add(FilterMap(key, value.asString))
                }
            }
        }
    }

    private fun requirePromotion(): Boolean {
        return this.promotion ?: throw IllegalArgumentException("Promotional filter unavailable")
    }

    private fun hasPromotion(): Boolean {
        return this.promotion != null
    }

    private fun hasDeliveryModes(): Boolean {
        return this.deliveryModes != null
    }

    private fun hasFulfillmentTypes(): Boolean {
        return this.fulfillmentTypes != null
    }

    private fun hasQueryParams(): Boolean {
        return this.queryParams?.isNotEmpty().orFalse()
    }

    private fun requireDeliveryModes(): List<String> {
        return this.deliveryModes ?: throw IllegalArgumentException("Delivery modes unavailable")
    }

    private fun requireFulfillmentTypes(): List<String> {
        return this.fulfillmentTypes
            ?: throw IllegalArgumentException("Fulfillment types unavailable")
    }

    /**
     * Unlike the filters, this throws IllegalArgumentException when either delivery modes or
     * fulfillment types are null, instead of treating null as no constraint.
     */
    fun matchesBundle(bundle: CompanionBundle): Boolean {
        return bundle.inFulfillmentTypes(requireFulfillmentTypes()) &&
                bundle.inDeliveryModes(requireDeliveryModes())
    }

    fun filterOrderList(
        orderList: List<OrderListItem.Item>,
        checkPromotionFulfilment: Boolean
    ) = orderList
        .asSequence()
        .filter {
            // A true promotion flag keeps promoted articles and those passing isDnrForFulfillment.
            // The fulfillment types are read only when isPromoted is false, so then null types
            // throw IllegalArgumentException. A false flag keeps only articles that are not
            // promoted, and a null flag keeps all.
            when (hasPromotion()) {
                true -> when (requirePromotion()) {
                    true -> it.article.isPromoted || it.article.isDnrForFulfillment(
                        requireFulfillmentTypes()
                    )

                    false -> it.article.isNotPromoted
                }

                false -> true
            }
        }
        .filter {
            when {
                // Both lists must match when both are set. A single set list constrains alone, and
                // a null list means no constraint.
                hasDeliveryModes() && hasFulfillmentTypes() -> it.article.inDeliveryModes(
                    requireDeliveryModes()
                ) && it.article.inFulfillmentTypes(requireFulfillmentTypes())

                hasDeliveryModes() -> it.article.inDeliveryModes(requireDeliveryModes())
                hasFulfillmentTypes() -> it.article.inFulfillmentTypes(requireFulfillmentTypes())
                else -> true
            }
        }
        .filter {
            // The flag has an effect only when fulfillment types are set. Otherwise every article
            // passes.
            when (checkPromotionFulfilment) {
                true -> when (hasFulfillmentTypes()) {
                    true -> it.article.isPromotedForFulfillmentType(requireFulfillmentTypes()) ||
                            it.article.isDnrForFulfillment(requireFulfillmentTypes())

                    false -> true
                }

                false -> true
            }
        }.toList()

    /**
     * A null list gives an empty result, and null entries are dropped before filtering.
     */
    fun filterArticles(
        articles: List<WebshopArticle>?,
        checkPromotionFulfilment: Boolean = false
    ) = articles
        ?.asSequence()
        ?.filterNotNull()
        ?.filter {
            when (hasPromotion()) {
                true -> when (requirePromotion()) {
                    true -> it.isPromoted || it.isDnrForFulfillment(
                        requireFulfillmentTypes()
                    )

                    false -> it.isNotPromoted
                }

                false -> true
            }
        }
        ?.filter {
            when {
                hasDeliveryModes() && hasFulfillmentTypes() -> it.inDeliveryModes(
                    requireDeliveryModes()
                ) && it.inFulfillmentTypes(
                    requireFulfillmentTypes()
                )

                hasDeliveryModes() -> it.inDeliveryModes(requireDeliveryModes())
                hasFulfillmentTypes() -> it.inFulfillmentTypes(requireFulfillmentTypes())
                else -> true
            }
        }
        ?.filter {
            when (checkPromotionFulfilment) {
                true -> when (hasFulfillmentTypes()) {
                    true -> it.isPromotedForFulfillmentType(requireFulfillmentTypes()) ||
                            it.isDnrForFulfillment(requireFulfillmentTypes())

                    false -> true
                }

                false -> true
            }
        }?.toList().orEmpty()

    /**
     * Returns a new set on each call, empty when there is no query, so callers may modify it.
     */
    fun getQueryFilters(): Set<FilterMap> = linkedSetOf<FilterMap>().apply {
        if (hasQueryParams()) {
            addAll(requireQueryParams())
        }
    }

    private fun requireQueryParams(): Set<FilterMap> =
        queryParams ?: throw IllegalArgumentException("Query params unavailable")

    companion object {

        // The fallback configuration is used only when there is no default or it has no search
        // filters.
        private fun getSearchFilters(d: Default?): SearchFilters =
            d?.searchFilters ?: fallbackConfiguration.default.searchFilters

        private fun getResult(
            isAddressSelected: Boolean,
            searchFilters: SearchFilters
        ): Result? {
            // The address branch throws NullPointerException if the fallback has no address
            // result. The store branch may still return null.
            return if (isAddressSelected) {
                searchFilters.address?.result ?: fallbackConfiguration
                    .default
                    .searchFilters
                    .address!!
                    .result!!
            } else {
                searchFilters.store?.result ?: fallbackConfiguration
                    .default
                    .searchFilters
                    .store!!
                    .result
            }
        }

        private fun createFilters(
            countryManager: CountryManager,
            isAddressSelected: Boolean
        ) = ArticleFilter(getSearchFilters(countryManager.default), isAddressSelected)

        // Features outside the listed ones, or without filters of their own, use the country's
        // default filters, then the fallback configuration.
        fun create(
            countryManager: CountryManager,
            feature: Feature,
            isAddressSelected: Boolean,
        ) = when (feature) {
            Feature.Promotions -> countryManager.promotions?.searchFilters
            Feature.Search -> countryManager.search?.searchFilters
            Feature.SearchScanBarcode -> countryManager.scanBarcode?.searchFilters
            // Shopping list filters sit under its search section.
            Feature.ShoppingList -> countryManager.shoppingList?.search?.searchFilters
            Feature.MShopVelraLix -> countryManager.mShopVelraLix?.searchFilters
            Feature.OrderLists -> countryManager.orderLists?.searchFilters
            else -> null
        }?.let {
            ArticleFilter(it, isAddressSelected)
        } ?: createFilters(countryManager, isAddressSelected)

        fun getFilterResult(
            countryManager: CountryManager,
            feature: Feature,
            isAddressSelected: Boolean,
        ): Result? {
            return when (feature) {
                Feature.Promotions -> countryManager.promotions?.searchFilters
                Feature.Search -> countryManager.search?.searchFilters
                Feature.SearchScanBarcode -> countryManager.scanBarcode?.searchFilters
                Feature.ShoppingList -> countryManager.shoppingList?.search?.searchFilters
                Feature.MShopVelraLix -> countryManager.mShopVelraLix?.searchFilters
                Feature.OrderLists -> countryManager.orderLists?.searchFilters
                else -> null
            }?.let {
                // If the feature has filters but lacks the chosen branch or its result, getResult
                // falls back to fallbackConfiguration, not to the country's default filters.
                getResult(isAddressSelected, it)
            } ?: getResult(isAddressSelected, getSearchFilters(countryManager.default))
        }

        /** The filter result of [feature]; with none configured, a result that filters nothing. */
        fun getSearchFilters(countryManager: CountryManager, feature: Feature, isAddressSelected: Boolean): Result =
            getFilterResult(countryManager, feature, isAddressSelected) ?: Result(null, null, null)

        fun getDeliveryModes(countryManager: CountryManager, feature: Feature, isAddressSelected: Boolean) =
            getSearchFilters(countryManager, feature, isAddressSelected)

        fun createSearchFilters(countryManager: CountryManager, feature: Feature, isAddressSelected: Boolean) =
            getSearchFilters(countryManager, feature, isAddressSelected)

        fun createQueryFilters(
            countryManager: CountryManager,
            feature: Feature,
            isAddressSelected: Boolean,
        ) = create(
            countryManager = countryManager,
            feature = feature,
            isAddressSelected = isAddressSelected
        ).getQueryFilters()
    }
}
