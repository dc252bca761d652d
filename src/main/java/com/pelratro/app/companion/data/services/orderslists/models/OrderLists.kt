/*
 * Realm-persisted container holding an optional RealmList of OrderList entries.
 */
package com.pelratro.app.companion.data.services.orderslists.models

import io.realm.RealmList
import io.realm.RealmObject

open class OrderLists(
  var lists: RealmList<OrderList>? = null
): RealmObject()
