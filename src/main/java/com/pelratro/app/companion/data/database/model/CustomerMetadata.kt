/*
 * Realm record with an id primary key that stores, for one customerId, a separate nullable
 * timestamp for each kind of fetched customer data.
 */
package com.pelratro.app.companion.data.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CustomerMetadata(
    @PrimaryKey var id: String = "",
    var customerId: String = "",
    var customerDetailsFetchDate: Date? = null,
    var customerPhotoFetchDate: Date? = null,
    var loyaltyPointsFetchDate: Date? = null,
    var orderListFetchDate: Date? = null,
    var addressesListFetchDate: Date? = null,
    var kickbackFetchDate: Date? = null,
    var shoppingListFetchDate: Date? = null
) : RealmObject()
