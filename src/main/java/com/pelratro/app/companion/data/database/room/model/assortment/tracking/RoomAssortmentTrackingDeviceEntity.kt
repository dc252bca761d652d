/*
 * Holds a device's app version and its operating system name and version.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

data class RoomAssortmentTrackingDeviceEntity(
    val appVersion: String,
    val osName: String,
    val osVersion: String,
)
