/*
 * Holds a description plus up to three weekly schedules, one per customer type. Room stacks the
 * nested prefixes, so a column reads like hoursCustomerType1_monday_from.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Embedded

data class RoomStoreOpeningHoursEntity(

    var description: String?,

    @Embedded(prefix = "hoursCustomerType1_")
    var hoursCustomerType1: RoomStoreOpeningHoursDaysEntity? = null,

    @Embedded(prefix = "hoursCustomerType2_")
    var hoursCustomerType2: RoomStoreOpeningHoursDaysEntity? = null,

    @Embedded(prefix = "hoursCustomerType3_")
    var hoursCustomerType3: RoomStoreOpeningHoursDaysEntity? = null
)
