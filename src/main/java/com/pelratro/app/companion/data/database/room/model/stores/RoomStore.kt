/*
 * Combines a store row with its department, management and fuel price rows into one read model, so
 * that a single Room query can return a store together with its child data.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Relation

class RoomStore (
    id: Int,
    name: String,
    city: String,
    storeRssName: String,
    address: String?,
    latitude: Double?,
    longitude: Double?,
    phone: String?,
    email: String?,
    contactUsLink: String?,
    storePlanLink: String?,
    url: String?,
    @Relation(
        entity = RoomStoreDepartmentEntity::class,
        parentColumn = "id",
        entityColumn = "storeId"
    )
    var departments: List<RoomStoreDepartmentEntity>?,

    @Relation(
        entity = RoomStoreManagementEntity::class,
        parentColumn = "id",
        entityColumn = "storeId"
    )
    var management: List<RoomStoreManagementEntity>?,

    openingHours: RoomStoreOpeningHoursEntity?,

    @Relation(
        entity = RoomStoreFuelPriceEntity::class,
        parentColumn = "id",
        entityColumn = "storeId"
    )
    var fuelPrices: List<RoomStoreFuelPriceEntity>?,
) : RoomStoreEntity(id, name, city, storeRssName, address, latitude, longitude, phone, email, contactUsLink, storePlanLink, url, openingHours)
