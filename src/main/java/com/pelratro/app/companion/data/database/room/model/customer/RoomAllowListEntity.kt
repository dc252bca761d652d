/*
 * Maps one allow-list id to a card in the allow_list table; deleting or re-keying the card
 * cascades to these rows.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.pelratro.app.companion.domain.models.customer.AllowListUi

@Entity(
    tableName = "allow_list",
    foreignKeys = [
        ForeignKey(
            entity = RoomCustomerCardEntity::class,
            parentColumns = arrayOf("cardId"),
            childColumns = arrayOf("cardId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class RoomAllowListEntity(
    @PrimaryKey
    var allowListId: String,
    var cardId: String
) {
    // cardId comes from the caller because only allowListId is read from AllowListUi.
    constructor(cardId: String, allowListUi: AllowListUi) : this(
        allowListId = allowListUi.allowListId,
        cardId = cardId
    )
}
