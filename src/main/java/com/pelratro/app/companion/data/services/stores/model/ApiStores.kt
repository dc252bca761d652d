/*
 * Immutable data classes nest store records: ApiStores wraps a list of stores, and each store
 * holds optional contact details, departments, management entries, fuel prices and opening hours
 * split into three weekly schedules. They carry no logic beyond what Kotlin generates for data
 * classes.
 */
package com.pelratro.app.companion.data.services.stores.model

data class ApiStores(
    val list: List<ApiStore>
) {

    /**
     * Only id, name, city and storeRssName must be passed; every other property defaults to null,
     * so readers must handle each missing field, including null lists rather than empty ones.
     */
    data class ApiStore(
        val id: Int,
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
        val fuelPrices: List<FuelPrice>? = null
    ) {
        data class Department(
            val email: String? = null,
            val name: String? = null,
            val phone: String? = null
        )

        data class Management(
            val managerName: String? = null,
            val noteFromManagement: String? = null,
            val contactInformation: String? = null,
            val managerImage: String? = null
        )

        /**
         * description has no default, so every constructor call must pass it, even as null.
         */
        data class OpeningHours(
            val description: String?,

            val hoursCustomerType1: Days? = null,
            val hoursCustomerType2: Days? = null,
            val hoursCustomerType3: Days? = null,
        ) {
            data class Days(
                val monday: Times? = null,
                val tuesday: Times? = null,
                val wednesday: Times? = null,
                val thursday: Times? = null,
                val friday: Times? = null,
                val saturday: Times? = null,
                val sunday: Times? = null
            ) {
                /**
                 * from and to stay raw strings, not parsed times; closed and nonStop are nullable,
                 * so null is a third state beside false.
                 */
                data class Times(
                    val from: String? = null,
                    val to: String? = null,
                    val closed: Boolean? = null,
                    val closedLabel: String? = null,
                    val nonStop: Boolean? = null,
                    val nonStopLabel: String? = null
                )
            }
        }

        data class FuelPrice(
            val measure: String? = null,
            val name: String? = null,
            val price: String? = null
        )
    }

}
