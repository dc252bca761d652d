/*
 * Holds one store's details as read-only data: four required identifying fields, then optional
 * contact, location, department, management, opening-hour and fuel-price data that default to null
 * when absent. Nested classes model the sub-records, and opening hours nest three levels deep: per
 * customer type, per weekday, then a time range with closed and non-stop flags.
 */
package com.pelratro.app.companion.domain.models.stores

import com.google.android.gms.maps.model.LatLng

data class Store(val id: Int,
                 val name: String,
                 val city: String,
                 val storeRssName: String,
                 val address: String? = null,
                 val latitude: Double? = null,
                 val longitude: Double? = null,
                 val phone: String? = null,
                 val email: String? = null,
                 val contactUsLink: String? = null,
                 val storePlanLink: String? = null,
                 val url: String? = null,
                 val departments: List<Department>? = null,
                 val management: List<Management>? = null,
                 val openingHours: OpeningHours? = null,
                 val fuelPrices: List<FuelPrice>? = null) {

    /**
     * Built anew on every read from the two coordinates; it yields null unless both are non-null,
     * so latitude 59.3 with longitude null gives null. Being outside the constructor, it takes no
     * part in equals, hashCode or copy.
     */
    val latLng: LatLng?
        get() = latitude?.let { lat ->
            longitude?.let { lng ->
                LatLng(lat, lng)
            }
        }

    data class FuelPrice(val measure: String? = null,
                         val name: String? = null,
                         val price: String? = null)

    data class Department(val email: String? = null,
                          val name: String? = null,
                          val phone: String? = null)

    data class Management(val managerName: String? = null,
                          val noteFromManagement: String? = null,
                          val contactInformation: String? = null,
                          val managerImage: String? = null)

    /**
     * Unlike its siblings, description has no default and must be passed explicitly, though null
     * is allowed.
     */
    data class OpeningHours(val description: String?,
                            val hoursCustomerType1: Days? = null,
                            val hoursCustomerType2: Days? = null,
                            val hoursCustomerType3: Days? = null) {
        data class Days(val monday: Times? = null,
                        val tuesday: Times? = null,
                        val wednesday: Times? = null,
                        val thursday: Times? = null,
                        val friday: Times? = null,
                        val saturday: Times? = null,
                        val sunday: Times? = null) {
            /**
             * Times are kept as raw strings, not parsed, and every field may be null.
             */
            data class Times(val from: String? = null,
                             val to: String? = null,
                             val closed: Boolean? = null,
                             val closedLabel: String? = null,
                             val nonStop: Boolean? = null,
                             val nonStopLabel: String? = null)
        }
    }
}
