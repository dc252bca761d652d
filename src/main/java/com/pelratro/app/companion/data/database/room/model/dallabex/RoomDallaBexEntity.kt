/*
 * Room entity holding one price_checker row per cardHolderId, with shouldShow defaulting to true.
 */
package com.pelratro.app.companion.data.database.room.model.dallabex

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "price_checker")
class RoomDallaBexEntity constructor(
    @PrimaryKey var cardHolderId: String,
    var shouldShow: Boolean = true
)
