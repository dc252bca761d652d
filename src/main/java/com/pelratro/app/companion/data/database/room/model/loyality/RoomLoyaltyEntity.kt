/*
 * Room row for the loyalty table, keyed by customerId, holding status and point balances as
 * nullable strings.
 */
package com.pelratro.app.companion.data.database.room.model.loyality

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.loyalty.models.LoyaltyResponse

@Entity(tableName = "loyalty")
class RoomLoyaltyEntity(
    @PrimaryKey
    var customerId: String,
    var status: String?,
    var availablePoints: String?,
    var availableQualificationPoints: String?
) {
    /**
     * Builds a row from a LoyaltyResponse; when the response's data is null, both point fields are
     * stored as null.
     */
    constructor(customerId: String, response: LoyaltyResponse) : this(
            customerId = customerId,
            status = response.status,
            availablePoints = response.data?.availablePoints,
            availableQualificationPoints = response.data?.availableQualificationPoints
    )
}
