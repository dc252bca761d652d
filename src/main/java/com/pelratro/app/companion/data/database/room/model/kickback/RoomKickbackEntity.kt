/*
 * Room kickback row keyed by customerId, with the date pair stored as embedded columns; it is open
 * so RoomKickback can add its targets. The secondary constructor copies a service Kickback and
 * takes the customerId as a separate argument.
 */
package com.pelratro.app.companion.data.database.room.model.kickback

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.kickback.models.Kickback

@Entity(tableName = "kickback")
open class RoomKickbackEntity(
  @PrimaryKey
  var customerId: String,
  var currentKickback: Float,
  var currentRevenue: Float,
  @Embedded
  var date: KickbackDateRoomEntity,
) {
  constructor(kickback: Kickback, customerId: String) : this(
      customerId = customerId,
      currentKickback = kickback.currentKickback,
      currentRevenue = kickback.currentRevenue,
      date = KickbackDateRoomEntity(kickback.date),
  )

  /**
   * Compares all four stored fields; the Float checks use IEEE equality, so a NaN value makes two
   * rows unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoomKickbackEntity) return false

    if (customerId != other.customerId) return false
    if (currentKickback != other.currentKickback) return false
    if (currentRevenue != other.currentRevenue) return false
    if (date != other.date) return false

    return true
  }

  /**
   * Combines the same four fields as equals with the usual multiplier of 31, so equal rows hash
   * equally.
   */
  override fun hashCode(): Int {
    var result = customerId.hashCode()
    result = 31 * result + currentKickback.hashCode()
    result = 31 * result + currentRevenue.hashCode()
    result = 31 * result + date.hashCode()
    return result
  }
}
