/*
 * Kickback target with its label, percentage and value, mapped from the Room entity.
 */
package com.pelratro.app.companion.data.services.kickback.models

import com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity

data class Target(
    val targetBenefitLabel: String,
    val targetPercentage: Float,
    val targetValue: Float
) {
    /**
     * Throws NullPointerException if the entity or its label is null.
     */
    constructor(targetEntity: RoomTargetEntity?) : this(
        targetBenefitLabel = targetEntity?.targetBenefitLabel!!,
        targetPercentage = targetEntity.targetPercentage,
        targetValue = targetEntity.targetValue
    )
}
