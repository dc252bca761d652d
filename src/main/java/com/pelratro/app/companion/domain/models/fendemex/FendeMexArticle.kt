/*
 * Holds one scanned article with its prices, optional weight and a mutable count of how many are
 * held. It is built either from a service response plus the scanned barcode, or from a stored
 * database row. Serializable lets it travel as one value.
 */
package com.pelratro.app.companion.domain.models.fendemex

import com.pelratro.app.companion.data.database.room.model.fendemex.RoomFendeMexArticleEntity
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleResponse
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class FendeMexArticle(
    val id: String,
    val description: String,
    var barcode: String,
    val quantity: Double,
    val netTotalPrice: Double,
    val grossTotalPrice: Double,
    val weight: Double?,
    var amount: Int = 1,
    val updateTimeStamp: Long,
    val isQuantityChangeAllowed: Boolean
) : Serializable {
    constructor(responseArticle: FendeMexArticleResponse, barcode: String) : this(
        id = if (responseArticle.isQuantityChangeAllowed) responseArticle.id else "${responseArticle.id}_${UUID.randomUUID()}",
        description = responseArticle.description,
        barcode = barcode,
        quantity = responseArticle.quantity,
        netTotalPrice = responseArticle.netTotalPrice,
        grossTotalPrice = responseArticle.grossTotalPrice,
        weight = responseArticle.weight,
        updateTimeStamp = Date().time,
        isQuantityChangeAllowed = responseArticle.isQuantityChangeAllowed
    )

    constructor(entity: RoomFendeMexArticleEntity) : this(
        id = entity.articleId,
        description = entity.articleDescription,
        barcode = entity.articleBarcode,
        quantity = -1.0,
        netTotalPrice = entity.netTotalPrice,
        grossTotalPrice = entity.grossTotalPrice,
        weight = entity.weight,
        amount = entity.quantity,
        updateTimeStamp = entity.updateTimeStamp,
        isQuantityChangeAllowed = entity.isQuantityChangeAllowed
    )
}
