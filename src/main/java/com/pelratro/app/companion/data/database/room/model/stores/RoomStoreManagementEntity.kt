/*
 * Maps the store_management table, which holds manager details and notes for each store, linked
 * through storeId.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key combines id and storeId, so ids only need to be unique within a store. Deleting a store,
 * or changing its id, cascades to its rows here.
 */
@Entity(tableName = "store_management",
    foreignKeys = [
        ForeignKey(
            entity = RoomStoreEntity::class,
            parentColumns = ["id"],
            childColumns = ["storeId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)],
    primaryKeys = ["id", "storeId"])
data class RoomStoreManagementEntity(
    var id: Int,
    var storeId: Int,
    var managerName: String? = null,
    var noteFromManagement: String? = null,
    var contactInformation: String? = null,
    var managerImage: String? = null,
)
