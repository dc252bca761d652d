/*
 * Defines the card table, one row per cardId, each tied to a customer through customerId.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * CASCADE makes deleting a customer remove its cards, and changing a customer id rewrite
 * customerId here; allow_list rows cascade the same way from cards.
 */
@Entity(
    tableName = "card",
    foreignKeys = [
        ForeignKey(
            entity = RoomCustomerEntity::class,
            parentColumns = ["id"],
            childColumns = ["customerId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Open so RoomCustomerCard can add the allowLists relation on top of these columns.
 */
open class RoomCustomerCardEntity(
    @PrimaryKey
    var cardId: String,
    var customerId: String,
    var barcodeNumber: String,
    var isActive: Boolean = false,
    var isCreditCustomer: Boolean = false,
    var isHorecaCustomer: Boolean = false,
    var isFSD: Boolean = false,
    var businessName: String?,
    var businessBranch: String?,
    var businessId: String?,
    var email: String?,
    var egatBarcodeNumber: String?,
    var cardType: String?,
    var isFoodCustomer: Boolean = false,
    var loyaltyPoints: String?,
    var loyaltyQualificationPoints: String?,
    var customerSegmentRealm: String?,
    var isLegalRepresentative: Boolean = false,
    var isPendingBusiness: Boolean = false,
    var isSelected: Boolean = false
)
