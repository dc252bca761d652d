/*
 * Realm-persisted wrapper that holds one optional OrderList, null by default.
 */
package com.pelratro.app.companion.data.services.orderslists.models

import io.realm.RealmObject

open class CipList(
  var list: OrderList? = null
): RealmObject()
