package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

// Holds the nested registration, order list, promotion, push notification, price checker and
// error report models. CustomerSegmentFilter, HomeStoreFilter and SearchFilters are nested
// classes declared with the other members of ConfigurationModel.
data class ConfigurationModel(
    private val promotions: Promotions
) {

    data class NewCustomerRegistration(
        val pp: Entity?,
        val production: Entity
    ) {
        /**
         * Without a pp entry the production URL is returned whatever isProductionAPI says; pp is
         * used only when present and the flag is false.
         */
        fun getUrl(isProductionAPI: Boolean): String {
            if (pp == null) return production.url
            return if (isProductionAPI) production.url else pp.url
        }

        data class Entity(val url: String)
    }

    /**
     * The annotated names are the keys read from the configuration, so renaming a property is safe
     * but changing a string is not. The four overridden members stay var to match
     * ConfigurationFilter.
     */
    data class OrderLists(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("search-filters") val searchFilters: SearchFilters?
    ) : ConfigurationFilter()

    data class Promotions(
        val api: Api,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("store-selector") val velviLio: VelviLio?,
        @SerializedName("search-filters") val searchFilters: SearchFilters?,
        @SerializedName("visible") override var visibleFor: List<String>?
    ) : ConfigurationFilter() {
        enum class Api {
            /**
             * These strings, not the constant names, are the values matched when parsing.
             */
            @SerializedName("recommendations")
            RECOMMENDATIONS,

            @SerializedName("search")
            SEARCH
        }
    }

    data class PushNotification(@SerializedName("update") val update: Int)

    /**
     * Unlike its siblings this is not a data class, so equality is by reference.
     */
    class DallaBex(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?
    ) : ConfigurationFilter()

    data class ReportError(@SerializedName("email") val email: List<String>)
}
