package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

class ConfigurationModel {

    /**
     * Production is required while pp is optional, so getUrl always has a URL to return.
     */
    data class NewBusinessRegistration(
        val pp: Entity?,
        val production: Entity) {

        // Falls back to the production entity when no pre-production entity is configured
        fun getUrl(isProductionAPI: Boolean): String {
            // The null check in the same condition lets Kotlin smart-cast pp for pp.url.
            return if (pp != null && !isProductionAPI) {
                pp.url
            } else production.url
        }

        data class Entity(
            val url: String
        )
    }

    data class MShopVelraLix(
        @SerializedName("available")
        override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter")
        override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter")
        override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("search-filters")
        val searchFilters: SearchFilters?,
        val stores: List<Int>,
        @SerializedName("visible")
        override var visibleFor: List<String>?,
        val pp: Entry,
        val production: Entry) : ConfigurationFilter(){

        /**
         * No selector exists here, so callers pick pp or production themselves.
         */
        data class Entry(
            @SerializedName("cart-checkout-url")
            val cartCheckoutUrl: String)
    }

    data class MetroPlus(
        @SerializedName("visible")
        override var visibleFor: List<String>?,
        @SerializedName("available")
        override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter")
        override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter")
        override var homeStoreFilter: HomeStoreFilter?,
        @SerializedName("pp")
        val pp: Entity,
        @SerializedName("production")
        val production: Entity) : ConfigurationFilter() {

        fun getEntity(isProductionApi: Boolean): Entity {
            // Because pp is non-null here, there is no fallback as in NewBusinessRegistration, and
            // a non-production call always gets the pp entity.
            return if (isProductionApi) production else pp
        }

        data class Entity(
            @SerializedName("url")
            val url: String)
    }
}
