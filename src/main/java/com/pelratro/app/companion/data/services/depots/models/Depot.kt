/*
 * Holds one depot record as Gson reads it from JSON. The outer Depot carries the store name and
 * time zone strings, plus four nested groups that are each a nested data class. Every property is
 * nullable, so a key missing from the JSON leaves that property null.
 */
package com.pelratro.app.companion.data.services.depots.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value matches its property name, so the JSON key stays the same if a
 * property is renamed; timeZone and timeZoneId stay raw strings.
 */
data class Depot(
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("storeId")
    val storeId: StoreId?,
    @SerializedName("addressInformation")
    val addressInformation: AddressInformation?,
    @SerializedName("contactInformation")
    val contactInformation: ContactInformation?,
    @SerializedName("printoutInformation")
    val printoutInformation: PrintoutInformation?,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("timeZoneId")
    val timeZoneId: String?
) {
    /**
     * The id comes split into country, location number and type, with fullId as a separate string;
     * nothing here checks that they agree.
     */
    data class StoreId(
        @SerializedName("country")
        val country: String?,
        @SerializedName("fullId")
        val fullId: String?,
        @SerializedName("locationNumber")
        val locationNumber: String?,
        @SerializedName("locationType")
        val locationType: String?
    )

    data class ContactInformation(
        @SerializedName("emailAddress")
        val emailAddress: String?,
        @SerializedName("faxNumber")
        val faxNumber: String?,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("url")
        val url: String?
    )

    data class PrintoutInformation(
        @SerializedName("footerLeft")
        val footerLeft: String?,
        @SerializedName("footerMiddle")
        val footerMiddle: String?,
        @SerializedName("footerRight")
        val footerRight: String?,
        @SerializedName("printName")
        val printName: String?
    )

    /**
     * building and state are Any?, so Gson fills them with whatever JSON value arrives, such as a
     * String, a Double or a map, and callers must check the type first.
     */
    data class AddressInformation(
        @SerializedName("addressCountry")
        val addressCountry: String?,
        @SerializedName("building")
        val building: Any?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("houseNumber")
        val houseNumber: String?,
        @SerializedName("postalCode")
        val postalCode: String?,
        @SerializedName("province")
        val province: String?,
        @SerializedName("state")
        val state: Any?,
        @SerializedName("street")
        val street: String?
    )
}
