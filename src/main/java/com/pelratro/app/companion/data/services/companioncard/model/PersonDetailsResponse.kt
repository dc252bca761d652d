/*
 * Models a person's profile as parsed by Gson: name parts plus a list of cards, each of which may
 * link to a business, a favorite store and attributes. Apart from mapping, the nested types offer
 * two checks. One looks across all cards for an FSD business. The other asks a single card whether
 * it carries an egat customer number.
 */
package com.pelratro.app.companion.data.services.companioncard.model

import com.google.gson.annotations.SerializedName
import app.extensions.orFalse

data class PersonDetailsResponse(
    @SerializedName("cards") val cards: List<Card>,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("middleName") val middleName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("fullName") val fullName: String?
) {

    /**
     * any stops at the first matching card and returns false when cards is empty.
     */
    fun hasAtLeastOneFsdBusiness() : Boolean {
        return cards.any { it.business?.isFSD.orFalse() }
    }

    /**
     * Business is also the element type of PendingBusinessesResponse, so changes here affect that
     * response too.
     */
    data class Card(
        @SerializedName("business")
        val business: Business?,
        @SerializedName("cardType")
        val cardType: String,
        @SerializedName("customerNumber")
        val customerNumber: String,
        @SerializedName("email")
        val email: String?,
        @SerializedName("favoriteStore")
        val favoriteStore: FavoriteStore?,
        @SerializedName("isCreditCustomer")
        val isCreditCustomer: Boolean,
        @SerializedName("isFoodCustomer")
        val isFoodCustomer: Boolean?,
        @SerializedName("attributes")
        val attributes: Attributes?,
        @SerializedName("isLegalRepresentative")
        val isLegalRepresentative: Boolean,
    ) {
        fun isEgatCustomerNumberAvailable(): Boolean {
            // A missing attributes object, a null number and an empty number all count as
            // unavailable.
            return !attributes?.egatCustomerNumber.isNullOrEmpty()
        }

        data class Business(
            @SerializedName("isHoReCa")
            val isHoReCa: Boolean,
            @SerializedName("isFSD")
            val isFSD: Boolean,
            @SerializedName("name")
            val name: String?,
            @SerializedName("businessId")
            val businessId: String?,
            @SerializedName("branch")
            val branch: String?,
            @SerializedName("customerSegment")
            val customerSegment: CustomerSegment?
        )

        data class FavoriteStore(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?
        )

        data class Attributes(
            @SerializedName("egatCustomerNumber")
            val egatCustomerNumber: String?
        )

        /**
         * Without SerializedName on the constants, JSON values must match these constant names
         * exactly.
         */
        enum class CustomerSegment {
            HORECA, TRADER, SERVICES, COMPANIES_AND_OFFICES
        }
    }
}
