/*
 * Maps one row of the store_department table, and each row belongs to a store through storeId.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Because the key is the pair (id, storeId), a department id can repeat across stores. Deleting a
 * store, or changing its id, cascades to its departments.
 */
@Entity(tableName = "store_department",
    foreignKeys = [
        ForeignKey(
            entity = RoomStoreEntity::class,
            parentColumns = ["id"],
            childColumns = ["storeId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)],
    primaryKeys = ["id", "storeId"])
data class RoomStoreDepartmentEntity(
    var id: Int,
    var storeId: Int,
    var email: String? = null,
    var name: String? = null,
    var phone: String? = null,
)
