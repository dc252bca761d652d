/*
 * Target row of a kickback, linked by customerId to its kickback row and deleted or re-keyed with
 * it by CASCADE.
 */
package com.pelratro.app.companion.data.database.room.model.kickback

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.kickback.models.Target
import java.util.UUID

@Entity(
  tableName = "kickback_target",
  foreignKeys = [
    ForeignKey(
      entity = RoomKickbackEntity::class,
      parentColumns = ["customerId"],
      childColumns = ["customerId"],
      onDelete = ForeignKey.CASCADE,
      onUpdate = ForeignKey.CASCADE,
    ),
  ]
)
data class RoomTargetEntity(
  @PrimaryKey
  var targetId: String = UUID.randomUUID().toString(),
  var customerId: String,
  val targetBenefitLabel: String,
  val targetPercentage: Float,
  val targetValue: Float,
) {
  /**
   * Throws NullPointerException if the source target or its label is null.
   */
  constructor(targetEntity: Target?, customerId: String) : this(
      customerId = customerId,
      targetBenefitLabel = targetEntity?.targetBenefitLabel!!,
      targetPercentage = targetEntity.targetPercentage,
      targetValue = targetEntity.targetValue,
  )
}
