package com.pelratro.app.companion.data.storages.models

import com.google.gson.annotations.SerializedName
import storage.cache.ConfigurationFilter

/**
 * The nested types are not inner, so they hold no reference to this model.
 */
class ConfigurationModel(
    private val basket: ConfigurationModel.Basket
) {

    // all nullable
    data class Basket(
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?,

        @SerializedName("pp") val pp: Entity?,
        @SerializedName("production") val production: Entity?

    ) : ConfigurationFilter() {

        /**
         * Both pp and production hold one of these, and either may be missing. A present entry
         * reads its "cart-url" key into cartUrl.
         */
        data class Entity(@SerializedName("cart-url") val cartUrl: String)

    }

    data class CustomerSupport(
        @SerializedName("fields") val fields: Fields,
        @SerializedName("phone-style") val phoneStyle: PhoneStyle?
    ) {

        data class Fields(
            @SerializedName("email") val email: FieldType?,
            @SerializedName("opening-hours") val openingHours: FieldType?,
            @SerializedName("phone") val phone: FieldType?,
            @SerializedName("phone-costs") val phoneCosts: FieldType?
        ) {

            /**
             * An empty value counts as absent, so value "" with values ["a","b"] yields ["a","b"].
             * When both are missing, getData returns null.
             */
            data class FieldType(@SerializedName("value") val value: String?,
                                 @SerializedName("values") val values: List<String>?) {

                // a single value wins over the list
                fun getData() = if (value.isNullOrEmpty()) values else listOf(value)

            }

        }

        data class PhoneStyle(
            @SerializedName("phone-background-color") val phoneBackgroundColor: String?,
            @SerializedName("phone-costs-background-color") val phoneCostsBackgroundColor: String?,
            @SerializedName("phone-costs-font-color") val phoneCostsFontColor: String?,
            @SerializedName("phone-font-color") val phoneFontColor: String?,
            @SerializedName("type") val type: String
        )

    }

    /**
     * A missing "keep" key leaves keep null, which is distinct from 0.
     */
    data class DebugLog(
        @SerializedName("keep") val keep: Int?
    )

}
