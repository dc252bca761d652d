package com.pelratro.app.companion.data.storages.models

import com.google.gson.l_2
import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so callers must handle an absent section.
 */
data class ConfigurationModel(val invoices: Invoices?, val kickback: Kickback?, val legal: Legal?) {
    data class Invoices(@SerializedName("visible") override var visibleFor: List<String>?, @SerializedName("available") override var availableFor: List<String>?, @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?, @SerializedName("store-selector") val velviLio: VelviLio?, @SerializedName("settings") val settings: Settings?) : ConfigurationFilter(), StoreSelectable {
        /**
         * A missing "store-selector" object leaves velviLio null, which makes the invoices
         * section not store-selectable.
         */
        override fun isStoreSelectable() = velviLio != null

        data class Settings(@SerializedName("printout") val printOut: l_2?, @SerializedName("email-notification") val emailNotification: l_2?)
    }

    class PersonalizationConsent : ConfigurationFilter()
    /**
     * Same four filter fields as Invoices, mapped from the same JSON keys, but with no store
     * selector or settings.
     */
    data class Kickback(@SerializedName("visible") override var visibleFor: List<String>?, @SerializedName("available") override var availableFor: List<String>?, @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?) : ConfigurationFilter()
    data class Legal(@SerializedName("pp") val pp: Entity?, @SerializedName("production") val production: Entity?) {
        data class Entity(@SerializedName("imprint") val imprint: String?, @SerializedName("privacy-policy") val privacyPolicy: String?, @SerializedName("privacy-policy-ag") val privacyPolicyAG: String?, @SerializedName("terms-of-use") val termsOfUse: String?)
    }

    class Login
}
