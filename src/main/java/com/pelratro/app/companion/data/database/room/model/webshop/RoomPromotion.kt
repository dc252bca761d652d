/*
 * Pairs a promotion row with its label rows for Room reads, inheriting the promotion columns from
 * RoomPromotionEntity and adding labels loaded by relation. The secondary constructor converts a
 * domain Promotion and ties it to a price through priceId.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation
import com.pelratro.app.companion.utils.data.Promotion
import java.util.Date
import java.util.UUID

class RoomPromotion (
    promotionId: String = UUID.randomUUID().toString(),
    priceId: String,
    applied: Boolean?,
    startDate: Date?,
    endDate: Date?,
    labels: List<RoomLabelEntity?>,

    ):
    RoomPromotionEntity(
        promotionId = promotionId,
        priceId = priceId,
        applied = applied,
        startDate = startDate,
        endDate = endDate
    ){
        /**
         * Room loads every label row whose promotionId equals this promotion's promotionId.
         */
        @Relation(
            entity = RoomLabelEntity::class,
            entityColumn = "promotionId",
            parentColumn = "promotionId"
        )
        val labels : List<RoomLabelEntity?> = labels

        constructor(promotion: Promotion, priceId: String, id: String) : this(
            promotionId = id,
            priceId = priceId,
            applied = promotion.applied,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            labels = promotion.labels?.map {
                // A null label entry stays null in the list, and a null labels list becomes an
                // empty list.
                it?.let { it1 ->
                    RoomLabelEntity(
                        id = id,
                        label = it1
                    )
                }
            }
            ?: emptyList()
            )
    }
