/*
 * Room table row storing one insertion timestamp per article id, defaulting to construction time.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "cache_validity")
data class RoomCacheValidityEntity(
        @PrimaryKey var articleId: String,
        var insertionDate: Date = Date()
)
