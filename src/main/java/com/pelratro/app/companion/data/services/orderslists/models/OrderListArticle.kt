/*
 * Realm-persisted article entry holding two optional string ids, shopBundleId and shopVariantId.
 */
package com.pelratro.app.companion.data.services.orderslists.models

import io.realm.RealmObject

open class OrderListArticle(
  var shopBundleId: String? = null,
  var shopVariantId: String? = null
): RealmObject()
