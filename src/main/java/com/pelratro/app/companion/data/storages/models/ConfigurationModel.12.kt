package com.pelratro.app.companion.data.storages.models

import com.google.gson.l_2
import storage.cache.ConfigurationFilter
import h6.c_2

data class ConfigurationModel(
    @c_2("qualtrics") val qualtrics: Qualtrics,
) {
    data class Qualtrics(
        @c_2("surveys") val surveys: List<Surveys>,
    ) {
        data class Surveys(
            @c_2("trigger") val trigger: String,
            @c_2("survey-id") val surveyId: String,
        )
    }

    /**
     * Availability, visibility and both filters are mutable overrides of ConfigurationFilter
     * members, and every field here may be null.
     */
    data class FendeMexType(
        @c_2("stores") val stores: List<Int>?,
        @c_2("beaconUUID") val beaconUUID: String?,
        @c_2("available") override var availableFor: List<String>?,
        @c_2("visible") override var visibleFor: List<String>?,
        @c_2("customer-segment-filter") override var customerSegmentFilter: CustomerSegmentFilter?,
        @c_2("home-store-filter") override var homeStoreFilter: HomeStoreFilter?
    ) : ConfigurationFilter()

    /**
     * These availability and visibility lists hold Int values, unlike the String lists in
     * FendeMexType. Either list may be null.
     */
    data class HomeStoreFilter(
        @c_2("available") val availableFor: List<Int>?,
        @c_2("visible") val visibleFor: List<Int>?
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
            @c_2("delivery-mode") val deliveryMode: List<String>?,
            @c_2("fulfillment-type") val fulfillmentType: List<String>?,
            val promotion: Boolean?,
        )
    }

    class SuggestLogin
}
