/*
 * Gson model for a JSON array of customers, each carrying a list of named on/off settings.
 */
package com.pelratro.app.companion.data.services.invoicesSettings.models

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList lets a top-level JSON array bind straight to this type without a wrapper
 * object.
 */
class CustomerSettingsBody : ArrayList<CustomerSettingsBody.CustomerSettingsBodyItem>(){
    data class CustomerSettingsBodyItem(
        @SerializedName("customer")
        val customer: String,
        @SerializedName("settings")
        val settings: List<Setting>
    ) {
        data class Setting(
            @SerializedName("setting")
            val setting: String,
            @SerializedName("value")
            val value: Boolean
        )
    }
}
