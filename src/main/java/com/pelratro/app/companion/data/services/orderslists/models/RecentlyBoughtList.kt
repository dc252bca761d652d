/*
 * Realm-persisted wrapper holding one optional OrderList, the same shape as CipList.
 */
package com.pelratro.app.companion.data.services.orderslists.models

import io.realm.RealmObject

open class RecentlyBoughtList(
  var list: OrderList? = null
): RealmObject()
