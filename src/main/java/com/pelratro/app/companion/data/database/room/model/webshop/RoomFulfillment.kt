/*
 * Joins a fulfillment row with its price and its DnrLevel rows; Room fills both relations by
 * matching fulfillmentId against the child tables' parentId and fulfillmentId columns. The
 * secondary constructor builds the same graph from a domain Fulfillment.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Relation

import com.pelratro.app.companion.utils.data.Fulfillment

import java.util.UUID

/**
 * Inherits the fulfillment columns from RoomFulfillmentEntity and adds only the two relation
 * fields.
 */
class RoomFulfillment(
        fulfillmentId: String,
        bundleId: String,
        fulfillmentTypeRealm: String?,
        deliveryMode: String?,
        deliveryDate: String?,
        availabilityRealm: String?,
        @Relation(entity = RoomPriceEntity::class, parentColumn = "fulfillmentId", entityColumn = "parentId")
        var price: RoomPrice?,
        @Relation(entity = RoomDnrLevelEntity::class, parentColumn = "fulfillmentId", entityColumn = "fulfillmentId")
        val dnrLevels: List<RoomDnrLevelEntity?>?
) : RoomFulfillmentEntity(fulfillmentId, bundleId, fulfillmentTypeRealm, deliveryMode, deliveryDate, availabilityRealm) {

    /**
     * The given id becomes both this row's key and the parent key passed to the price and DnrLevel
     * children, so they relate back when loaded. The price also gets a fresh random UUID as its
     * second argument. Null DnrLevel entries stay null in the list, and a null list stays null.
     */
    constructor(bundleId: String, id: String, fulfillment: Fulfillment) : this(
            fulfillmentId = id,
            bundleId = bundleId,
            fulfillmentTypeRealm = fulfillment.fulfillmentTypeRealm,
            deliveryMode = fulfillment.deliveryMode,
            deliveryDate = fulfillment.deliveryDate,
            availabilityRealm = fulfillment.availabilityRealm,
            price = fulfillment.price?.let { price -> RoomPrice(id, UUID.randomUUID().toString(), price) },
            dnrLevels = fulfillment.dnrLevels?.map { dnrLevel -> dnrLevel?.let { RoomDnrLevelEntity(id, it) } }
    )

}
