/*
 * Room row holding one DnrLevel's threshold, single gross and net amounts and relative discount,
 * tied to a fulfillment row through fulfillmentId.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.pelratro.app.companion.utils.data.DnrLevel

import java.util.UUID

/**
 * With the cascade rules, deleting a fulfillment removes its rows here, and changing its
 * fulfillmentId rewrites theirs; the parent fulfillment row must exist before these rows are
 * inserted.
 */
@Entity(tableName = "dnr_level",
        foreignKeys = [ForeignKey(
                entity = RoomFulfillmentEntity::class,
                parentColumns = ["fulfillmentId"],
                childColumns = ["fulfillmentId"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )])
data class RoomDnrLevelEntity(
        @PrimaryKey val dnrId: String = UUID.randomUUID().toString(),
        val fulfillmentId: String,
        var threshold: Double?,
        var singleGross: Double?,
        var singleNet: Double?,
        var relativeDiscount: Double?
) {
    /**
     * Copies the four values from the DnrLevel and lets dnrId default to a fresh random UUID, so
     * every call gives a distinct key, even for identical levels.
     */
    constructor(fulfillmentId: String, dnrLevel: DnrLevel) : this(
            fulfillmentId = fulfillmentId,
            threshold = dnrLevel.threshold,
            singleGross = dnrLevel.singleGross,
            singleNet = dnrLevel.singleNet,
            relativeDiscount = dnrLevel.relativeDiscount
    )
}
