/*
 * Room entity for one request_mock row, keyed by requestTag, holding a mock URL, a group and an
 * enabled flag.
 */
package com.pelratro.app.companion.data.database.room.model.mocking

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "request_mock")
data class RoomRequestMockEntity(@PrimaryKey var requestTag: String, var mockUrl: String, var mockGroup: String, var isEnable: Boolean)
