/*
 * Maps the store_metadata table, which records the last fetch date.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "store_metadata"
)
/**
 * With a default id of 1 rather than 0, Room stores that id as given instead of generating one.
 */
open class RoomStoreMetaDataEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Long = 1,
    val lastFetchDate: Date?
)
