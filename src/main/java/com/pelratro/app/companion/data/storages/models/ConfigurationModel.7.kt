package com.pelratro.app.companion.data.storages.models

import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

data class ConfigurationModel(
    private val default: Default
) {
    /**
     * The four overridden members hold ConfigurationFilter's criteria. SerializedName maps them to
     * the hyphenated config keys.
     */
    data class MoneyOnCardBelgium(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,
        val pp: Entity,
        val production: Entity
    ) : ConfigurationFilter() {
        data class Entity(
            val url: String
        )

        /**
         * Any value other than true, including a debug flag, selects the pp entity, so only
         * production builds should pass true.
         */
        fun getEntity(isProductionApi: Boolean): Entity {
            return if (isProductionApi) production else pp
        }
    }

    data class MetroCard(
        @SerializedName("horeca-addition") val horecaAddition: String?,
        @SerializedName("show-credit-info") val showCreditInfo: Boolean,
        @SerializedName("tax-switch") val taxSwitch: TaxSwitch?,
        @SerializedName("types") val types: List<Type>,
        @SerializedName("loyalty-points") val loyaltyPoins: LoyaltyPoints?
    ) {
        data class Type(
            @SerializedName("code") val code: String,
            @SerializedName("colors") val colors: List<String>,
            @SerializedName("default") val default: Boolean?,
            @SerializedName("name") val name: String
        )

        data class TaxSwitch(
            @SerializedName("body-key") val localeKey: String?,
            @SerializedName("alt-barcode") val barCode: String?
        )

        data class LoyaltyPoints(
            @SerializedName("points") val points: List<String>?
        )
    }

}
