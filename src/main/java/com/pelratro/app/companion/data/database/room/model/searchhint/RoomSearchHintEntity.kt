/*
 * Stores one search hint per distinct name, with a creation time that orders the hint list.
 */
package com.pelratro.app.companion.data.database.room.model.searchhint

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "search_hint")
data class RoomSearchHintEntity(
    @PrimaryKey
    val name: String,
    val createdDate: Date = Date(),
)
