package com.pelratro.app.companion.data.storages.models

import com.google.gson.l_2
import storage.cache.ConfigurationFilter
import com.google.gson.annotations.SerializedName

data class ConfigurationModel(
    @SerializedName("qualtrics") val qualtrics: Qualtrics,
) {
    data class Qualtrics(
        @SerializedName("surveys") val surveys: List<Surveys>,
    ) {
        data class Surveys(
            @SerializedName("trigger") val trigger: String,
            @SerializedName("survey-id") val surveyId: String,
        )
    }

    /**
     * Availability, visibility and both filters are mutable overrides of ConfigurationFilter
     * members, and every field here may be null.
     */
    data class FendeMexType(
        @SerializedName("stores") val stores: List<Int>?,
        @SerializedName("beaconUUID") val beaconUUID: String?,
        @SerializedName("available") override var availableFor: List<String>?,
        @SerializedName("visible") override var visibleFor: List<String>?,
        @SerializedName("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @SerializedName("home-store-filter") override var homeStoreFilter: HomeStoreFilter?
    ) : ConfigurationFilter()

    /**
     * These availability and visibility lists hold Int values, unlike the String lists in
     * FendeMexType. Either list may be null.
     */
    data class HomeStoreFilter(
        @SerializedName("available") val availableFor: List<Int>?,
        @SerializedName("visible") val visibleFor: List<Int>?
    )

    data class SearchFilters(
        val address: Address?,
        val store: Store?,
    ) {
        data class Address(
            val result: Result?,
            val query: l_2?,
        )

        /**
         * Unlike Address, result is non-null here, so every Store carries a Result.
         */
        data class Store(
            val result: Result,
            val query: l_2?,
        )

        data class Result(
            @SerializedName("delivery-mode") val deliveryMode: List<String>?,
            @SerializedName("fulfillment-type") val fulfillmentType: List<String>?,
            val promotion: Boolean?,
        )
    }

    class SuggestLogin
}
