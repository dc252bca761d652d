/*
 * Kickback row plus its target rows, which Room fills by matching customerId through the relation;
 * the DAO's read query returns this type.
 */
package com.pelratro.app.companion.data.database.room.model.kickback

import androidx.room.Relation

class RoomKickback(
  customerId: String,
  currentKickback: Float,
  currentRevenue: Float,
  date: KickbackDateRoomEntity,
  @Relation(entity = RoomTargetEntity::class, parentColumn = "customerId", entityColumn = "customerId")
  var targets: List<RoomTargetEntity>
) : RoomKickbackEntity(customerId, currentKickback, currentRevenue, date) {

  /**
   * Equal only to another RoomKickback whose kickback fields and target list match, so a plain
   * RoomKickbackEntity never equals this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoomKickback) return false
    if (!super.equals(other)) return false

    if (targets != other.targets) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + targets.hashCode()
    return result
  }

}
