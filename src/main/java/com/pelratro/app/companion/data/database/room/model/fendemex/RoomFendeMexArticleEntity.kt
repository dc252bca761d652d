/*
 * Room entity for one scanned article row in scan_go_article, tied to its basket through basketId.
 * The foreign key points at the basket uuid and cascades its updates and deletes, so deleting a
 * basket removes its articles. Inserting an article whose basketId matches no basket breaks the
 * constraint.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle

@Entity(
    tableName = "scan_go_article",
    foreignKeys = [ForeignKey(
        entity = RoomFendeMexBasketEntity::class,
        parentColumns = arrayOf("uuid"),
        childColumns = arrayOf("basketId"),
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE,
    )]
)
data class RoomFendeMexArticleEntity(
    @PrimaryKey
    val articleId: String,
    val basketId: String,
    val articleBarcode: String,
    var quantity: Int,
    val articleDescription: String,
    val netTotalPrice: Double,
    val grossTotalPrice: Double,
    val weight: Double?,
    val updateTimeStamp: Long,
    val isQuantityChangeAllowed: Boolean,
) {
    // Maps a domain article into a row: the domain id becomes articleId and amount becomes
    // quantity, while the basket id comes from the caller.
    constructor(fendeMexArticle: FendeMexArticle, basketId: String) :
            this(
                fendeMexArticle.id,
                basketId,
                fendeMexArticle.barcode,
                fendeMexArticle.amount,
                fendeMexArticle.description,
                fendeMexArticle.netTotalPrice,
                fendeMexArticle.grossTotalPrice,
                fendeMexArticle.weight,
                fendeMexArticle.updateTimeStamp,
                fendeMexArticle.isQuantityChangeAllowed
            )
}
