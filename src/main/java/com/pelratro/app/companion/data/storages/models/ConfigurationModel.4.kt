package com.pelratro.app.companion.data.storages.models

import com.google.gson.annotations.SerializedName

class ConfigurationModel {

    /**
     * Gson fills these fields without calling the constructor, so a missing non-null key still
     * leaves null at runtime.
     */
    data class Default(
        @SerializedName("locale")
        val locale: String,
        @SerializedName("online-account-name")
        val onlineAccountName: String,
        @SerializedName("price")
        val price: Price,
        @SerializedName("search-filters")
        val searchFilters: SearchFilters,
        @SerializedName("store")
        val store: Int,
        @SerializedName("timezone")
        val timeZone: String,
        @SerializedName("idam-native-app-sso")
        val idamNativeAppSSO: IdamNativeAppSSO,
        @SerializedName("b2c")
        val b2c: B2c?,
        @SerializedName("next-cms-hosts")
        val nextCmsHosts: List<String>?
    ) {
        data class Price(
            @SerializedName("currency")
            val currency: String,
            @SerializedName("gross")
            val gross: PriceType,
            @SerializedName("net")
            val net: PriceType,
            @SerializedName("primary")
            val primaryPrice: PrimaryPrice
        ) {
            data class PriceType(
                @SerializedName("label")
                val shouldDisplayLabel: Boolean
            )

            enum class PrimaryPrice {
                /**
                 * Gson matches these constants by their serialized names, so JSON "net" and
                 * "gross" map here; any other string yields null for primaryPrice.
                 */
                @SerializedName("net")
                NET,

                @SerializedName("gross")
                GROSS
            }
        }

        /* IDaMAppSSO Info */
        data class IdamNativeAppSSO(val pp: Entity, val production: Entity) {
            data class Entity(
                @SerializedName("host")
                val url: String,
                @SerializedName("realm-id")
                val realmId: String
            )
            // Production entity for the production API, otherwise the pp entity
            fun getEntity(isProductionAPI: Boolean) = if (isProductionAPI) production else pp
        }

        /** b2c configuration */

        data class B2c(@SerializedName("mshop-workaround") val mshopWorkaround: MshopWorkaround?) {
            /**
             * Has no fields, so only whether the "mshop-workaround" key is present matters;
             * mshopWorkaround is null when the key is absent.
             */
            class MshopWorkaround
        }
    }
}
