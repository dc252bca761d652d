package com.pelratro.app.companion.data.services.invoicesSettings.models

import h6.c_2

/**
 * Extends ArrayList, so the body is itself a list of customer items, not an object wrapping one.
 */
class CustomerSettingsBody : ArrayList<CustomerSettingsBody.CustomerSettingsBodyItem>(){
    data class CustomerSettingsBodyItem(
        @c_2("customer")
        val customer: String,
        @c_2("settings")
        val settings: List<Setting>
    ) {
        /**
         * Each setting pairs a name with a Boolean flag.
         */
        data class Setting(
            @c_2("setting")
            val setting: String,
            @c_2("value")
            val value: Boolean
        )
    }
}
