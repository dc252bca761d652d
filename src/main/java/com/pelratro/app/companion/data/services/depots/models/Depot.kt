package com.pelratro.app.companion.data.services.depots.models

import h6.c_2

/**
 * Every field is nullable, so readers of a Depot must handle any part being absent. Time zone
 * values stay plain strings with no parsing here.
 */
data class Depot(
    @c_2("storeName")
    val storeName: String?,
    @c_2("storeId")
    val storeId: StoreId?,
    @c_2("addressInformation")
    val addressInformation: AddressInformation?,
    @c_2("contactInformation")
    val contactInformation: ContactInformation?,
    @c_2("printoutInformation")
    val printoutInformation: PrintoutInformation?,
    @c_2("timeZone")
    val timeZone: String?,
    @c_2("timeZoneId")
    val timeZoneId: String?
) {
    /**
     * Nothing here checks that fullId agrees with the separate parts.
     */
    data class StoreId(
        @c_2("country")
        val country: String?,
        @c_2("fullId")
        val fullId: String?,
        @c_2("locationNumber")
        val locationNumber: String?,
        @c_2("locationType")
        val locationType: String?
    )

    data class ContactInformation(
        @c_2("emailAddress")
        val emailAddress: String?,
        @c_2("faxNumber")
        val faxNumber: String?,
        @c_2("phoneNumber")
        val phoneNumber: String?,
        @c_2("url")
        val url: String?
    )

    data class PrintoutInformation(
        @c_2("footerLeft")
        val footerLeft: String?,
        @c_2("footerMiddle")
        val footerMiddle: String?,
        @c_2("footerRight")
        val footerRight: String?,
        @c_2("printName")
        val printName: String?
    )

    /**
     * building and state are typed Any?, so no value type is enforced; check the type before use.
     */
    data class AddressInformation(
        @c_2("addressCountry")
        val addressCountry: String?,
        @c_2("building")
        val building: Any?,
        @c_2("city")
        val city: String?,
        @c_2("district")
        val district: String?,
        @c_2("houseNumber")
        val houseNumber: String?,
        @c_2("postalCode")
        val postalCode: String?,
        @c_2("province")
        val province: String?,
        @c_2("state")
        val state: Any?,
        @c_2("street")
        val street: String?
    )
}
