/*
 * Room table of webshop articles keyed by shopVariantId, which bundle rows reference through a
 * cascading foreign key.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article")
open class RoomArticleEntity(
    @PrimaryKey
    var shopVariantId: String,
    var availability: String?,
    var imageUrl: String?,
    var name: String?,
    var categoryIds: List<String>
)
