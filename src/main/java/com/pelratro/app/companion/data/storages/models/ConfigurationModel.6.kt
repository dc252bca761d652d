package com.pelratro.app.companion.data.storages.models

import com.google.gson.l_2
import storage.cache.ConfigurationFilter
import serialization.JsonField

/**
 * Every section is nullable, so callers must handle an absent section.
 */
data class ConfigurationModel(val invoices: Invoices?, val kickback: Kickback?, val legal: Legal?) {
    data class Invoices(@JsonField("visible") override var visibleFor: List<String>?, @JsonField("available") override var availableFor: List<String>?, @JsonField("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @JsonField("home-store-filter") override var homeStoreFilter: HomeStoreFilter?, @JsonField("store-selector") val velviLio: VelviLio?, @JsonField("settings") val settings: Settings?) : ConfigurationFilter(), StoreSelectable {
        /**
         * A missing "store-selector" object leaves velviLio null, which makes the invoices
         * section not store-selectable.
         */
        override fun isStoreSelectable() = velviLio != null

        data class Settings(@JsonField("printout") val printOut: l_2?, @JsonField("email-notification") val emailNotification: l_2?)
    }

    class PersonalizationConsent : ConfigurationFilter()
    /**
     * Same four filter fields as Invoices, mapped from the same JSON keys, but with no store
     * selector or settings.
     */
    data class Kickback(@JsonField("visible") override var visibleFor: List<String>?, @JsonField("available") override var availableFor: List<String>?, @JsonField("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?, @JsonField("home-store-filter") override var homeStoreFilter: HomeStoreFilter?) : ConfigurationFilter()
    data class Legal(@JsonField("pp") val pp: Entity?, @JsonField("production") val production: Entity?) {
        data class Entity(@JsonField("imprint") val imprint: String?, @JsonField("privacy-policy") val privacyPolicy: String?, @JsonField("privacy-policy-ag") val privacyPolicyAG: String?, @JsonField("terms-of-use") val termsOfUse: String?)
    }

    class Login
}
