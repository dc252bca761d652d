/*
 * Room row storing a named token and its expiry per user, keyed jointly by userName and name.
 */
package com.pelratro.app.companion.data.database.room.model.token

import androidx.room.Entity
import java.util.Date

@Entity(
    tableName = "token",
    primaryKeys = ["userName", "name"]
)
data class RoomTokenEntity(
    var userName: Int,
    var name: String,
    var expiresAt: Date = Date(),
    var value: String
)
