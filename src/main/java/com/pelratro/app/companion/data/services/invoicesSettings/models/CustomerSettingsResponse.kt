/*
 * Gson models for a top-level JSON array where each element pairs a customer with a list of
 * boolean settings. Each setting holds the value chosen for that customer and a details object
 * that carries the default. Every property is nullable, so absent keys come through as null.
 */
package com.pelratro.app.companion.data.services.invoicesSettings.models

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read the top-level JSON array straight into this type.
 */
class CustomerSettingsResponse : ArrayList<CustomerSettingsResponse.CustomerSettingsResponseItem>() {

    data class CustomerSettingsResponseItem(
        @SerializedName("customer")
        val customer: Customer?,
        @SerializedName("settings")
        val settings: List<Setting>?
    ) {

        data class Customer(
            @SerializedName("country")
            val country: String?,
            @SerializedName("storeId")
            val storeId: Int?,
            @SerializedName("customerId")
            val customerId: Int?,
            @SerializedName("cardholderId")
            val cardholderId: Int?
        )

        data class Setting(
            @SerializedName("setting")
            val setting: SettingDetails?,
            @SerializedName("value")
            val value: Boolean?
        ) {

            data class SettingDetails(
                @SerializedName("name")
                val name: String?,
                @SerializedName("description")
                val description: String?,
                @SerializedName("defaultValue")
                val defaultValue: Boolean?
            ) {
                // String form is labelled "Setting", like the JSON object it models
                override fun toString(): String =
                    "Setting(name=$name, description=$description, defaultValue=$defaultValue)"
            }

            /**
             * The name field is a plain String, so names outside these constants still
             * deserialize.
             */
            enum class Name {
                PRINTOUT,
                MAIL_NOTIFICATION
            }
        }
    }
}
