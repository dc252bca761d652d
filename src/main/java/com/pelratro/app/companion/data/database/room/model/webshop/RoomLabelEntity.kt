/*
 * Stores each Label as a row of the label table tied to one promotion. Deleting or rekeying the
 * promotion row deletes or rekeys its labels too.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.Label
import java.util.UUID

@Entity(
    tableName = "label",
    foreignKeys=[
        ForeignKey(
            entity = RoomPromotionEntity::class,
            parentColumns = ["promotionId"],
            childColumns = ["promotionId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class RoomLabelEntity(
    @PrimaryKey val labelId: String = UUID.randomUUID().toString(),
    val promotionId: String,
    var text: String?,
    var key: String?
){
    /**
     * The id parameter is the owning promotion's key, not this row's key; labelId is always a
     * fresh random UUID here.
     */
    constructor(id: String, label: Label) : this(
        promotionId = id,
        text = label.text,
        key = label.key
    )
}
