/*
 * Room entity for a row in scan_go_supersmart_session that links a session to a basket. basketId
 * is nullable, so a session row can exist without a basket. When basketId is set, the foreign key
 * cascades basket uuid updates and deletes to this row.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.fendemex.supersmart.FendeMexSuperSmartSession
import java.util.Date

@Entity(
    tableName = "scan_go_supersmart_session",
    foreignKeys = [ForeignKey(
        entity = RoomFendeMexBasketEntity::class,
        parentColumns = arrayOf("uuid"),
        childColumns = arrayOf("basketId"),
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE,
    )]
)
data class RoomFendeMexSuperSmartSessionEntity(
    @PrimaryKey
    val id: String,
    val basketId: String?,
    var cartCode: Long?,
    var scaleCode: Long?,
    var superSmartOrderId: Long?,
    var startTime: Date = Date()
) {
    // Builds the row from a domain session: basketId is the uuid of the session's basket, or null
    // when the session has no basket, and startTime defaults to the current moment.
    constructor(
        id: String,
        session: FendeMexSuperSmartSession
    ) : this(
        id,
        session.fendeMexBasket?.let { RoomFendeMexBasketEntity(it).uuid }, session.cartCode,
        session.scaleCode, session.superSmartOrderId
    )
}
