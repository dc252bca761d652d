/*
 * Room read model for a basket together with its relations. It extends the basket entity, and Room
 * fills items with every article whose basketId equals this uuid. Room fills superSmartSession
 * with a matching session row, or null when none exists.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex

import androidx.room.Relation
import java.util.UUID

class RoomFendeMexBasket(
    uuid: String = UUID.randomUUID().toString(),
    totalSalePrice: Double,
    totalNetPrice: Double,
    wasPurchased: Boolean,
    @Relation(
        entity = RoomFendeMexArticleEntity::class,
        parentColumn = "uuid",
        entityColumn = "basketId"
    )
    var items: List<RoomFendeMexArticleEntity>,
    @Relation(
        entity = RoomFendeMexSuperSmartSessionEntity::class,
        parentColumn = "uuid",
        entityColumn = "basketId"
    )
    var superSmartSession: RoomFendeMexSuperSmartSessionEntity?,
) : RoomFendeMexBasketEntity(
    uuid,
    totalSalePrice,
    totalNetPrice,
    wasPurchased,
)
