/*
 * Realm-persisted order list whose fields all default to null, plus a check for a list that was
 * never filled in.
 */
package com.pelratro.app.companion.data.services.orderslists.models

import io.realm.RealmList
import io.realm.RealmObject

open class OrderList(
  var articleCount: Int? = null,
  var articles: RealmList<OrderListArticle>? = null,
  var customerId: String? = null,
  var listId: String? = null,
  var name: String? = null,
  var storeNumber: String? = null
): RealmObject() {

  /**
   * True only if all six fields are null; an articleCount of 0 or an empty articles list makes it
   * false.
   */
  fun isEmpty(): Boolean {
    return articleCount == null &&
        articles == null &&
        customerId == null &&
        listId == null &&
        name == null &&
        storeNumber == null
  }
}
