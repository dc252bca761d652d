/*
 * Maps the store_fuelprice table, which holds fuel entries per store. Price and measure are
 * nullable strings, not numbers.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The pair (id, storeId) is the key. A store's fuel prices follow its deletion or id change
 * through the cascades.
 */
@Entity(tableName = "store_fuelprice",
    foreignKeys = [
        ForeignKey(
            entity = RoomStoreEntity::class,
            parentColumns = ["id"],
            childColumns = ["storeId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)],
    primaryKeys = ["id", "storeId"])
data class RoomStoreFuelPriceEntity(
    var id: Int,
    var storeId: Int,
    var measure: String? = null,
    var name: String? = null,
    var price: String? = null,
)
