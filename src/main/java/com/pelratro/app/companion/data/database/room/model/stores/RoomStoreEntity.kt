/*
 * Maps the store table, whose id is the key that each child table's storeId refers to.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "store"
)
open class RoomStoreEntity (
    @PrimaryKey
    var id: Int,
    var name: String,
    var city: String,
    var storeRssName: String,
    var address: String?,
    var latitude: Double?,
    var longitude: Double?,
    var phone: String?,
    var email: String?,
    var contactUsLink: String?,
    var storePlanLink: String?,
    var url: String?,
    @Embedded
    var openingHours: RoomStoreOpeningHoursEntity?
)
