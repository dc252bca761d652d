/*
 * Groups one nullable set of times per weekday. Room flattens each day into the enclosing table
 * with a weekday prefix, so the columns read like monday_from.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Embedded

/**
 * When every column of a weekday is null, Room reads that day back as null.
 */
data class RoomStoreOpeningHoursDaysEntity(
    @Embedded(prefix = "monday_") val monday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "tuesday_") val tuesday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "wednesday_") val wednesday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "thursday_") val thursday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "friday_") val friday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "saturday_") val saturday: RoomStoreOpeningHoursTimesEntity? = null,
    @Embedded(prefix = "sunday_") val sunday: RoomStoreOpeningHoursTimesEntity? = null
)
