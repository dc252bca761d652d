/*
 * One deprecation_notice row of three Int counts that default to 0; id has no default and must be
 * passed, and 0 lets Room generate it.
 */
package com.pelratro.app.companion.data.database.room.model.depricationnotice

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deprecation_notice")
data class RoomDeprecationNoticeEntity(
    @PrimaryKey(autoGenerate = true)
    var id:Long,
    var info: Int = 0,
    var warning: Int = 0,
    var error: Int = 0,
)
