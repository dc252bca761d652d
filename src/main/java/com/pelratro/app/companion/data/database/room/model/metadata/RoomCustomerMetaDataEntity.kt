/*
 * Room row storing, per customerId, eight nullable dates, one for each kind of fetched customer
 * data; all default to null, so a row can be built from customerId alone.
 */
package com.pelratro.app.companion.data.database.room.model.metadata

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "customer_metaData")
data class RoomCustomerMetaDataEntity(
    @PrimaryKey
    var customerId: String,
    var customerDetailsFetchDate: Date? = null,
    var customerPhotoFetchDate: Date? = null,
    var loyaltyPointsFetchDate: Date? = null,
    var orderListFetchDate: Date? = null,
    var addressesListFetchDate: Date? = null,
    var kickbackFetchDate: Date? = null,
    var shoppingListFetchDate: Date? = null,
    var categoriesFetchDate: Date? = null
)
