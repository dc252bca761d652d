/*
 * Room entity for a scan_go_basket row keyed by uuid, which article and session rows reference.
 * The domain-mapping constructor copies uuid and the totals but not creationTime, which then
 * defaults to the current time.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import java.util.Date
import java.util.UUID

@Entity(tableName = "scan_go_basket")
open class RoomFendeMexBasketEntity(
    @PrimaryKey
    var uuid: String = UUID.randomUUID().toString(),
    var totalSalePrice: Double,
    var totalNetPrice: Double,
    var wasPurchased: Boolean,
    var creationTime: Date = Date()
) {
    constructor(fendeMexBasket: FendeMexBasket) : this(
        fendeMexBasket.uuid,
        fendeMexBasket.totalSalePrice,
        fendeMexBasket.totalNetPrice,
        fendeMexBasket.wasPurchased
    )
}
