/*
 * Describes a session by its cart code, scale code, order id, start time and basket. All of these
 * are nullable, mutable and null by default. The secondary constructor rebuilds a session from a
 * stored session entity and an optional stored basket. It converts the basket through
 * FendeMexBasket's entity constructor.
 */
package com.pelratro.app.companion.domain.models.fendemex.supersmart

import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexBasket
import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexSuperSmartSessionEntity
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import java.util.Date

/**
 * Data-class equality includes the basket, which in turn compares its items.
 */
data class FendeMexSuperSmartSession(
        var cartCode: Long? = null,
        var scaleCode: Long? = null,
        var superSmartOrderId: Long? = null,
        var fendeMexBasket: FendeMexBasket? = null,
        var startTime: Date? = null) {

    /**
     * Builds from stored entities; a null basket entity leaves fendeMexBasket null, while other
     * fields are copied unchanged.
     */
    constructor(session: RoomFendeMexSuperSmartSessionEntity, basket:RoomFendeMexBasket?) : this(
            cartCode = session.cartCode,
            scaleCode = session.scaleCode,
            superSmartOrderId = session.superSmartOrderId,
            startTime = session.startTime,
            fendeMexBasket = if (basket != null) FendeMexBasket(basket) else null
    )
}
