/*
 * Gson model of one fulfillment entry; JSON keys fulfillmentType and availability fill the
 * Realm-suffixed fields, and every field may be null.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmList

data class FulfillmentResponse(
    @field:SerializedName("fulfillmentType") var fulfillmentTypeRealm: String?,
    var deliveryMode: String?,
    var deliveryDate: String?,
    var price: PriceResponse?,
    @field:SerializedName("availability") var availabilityRealm: String?,
    val dnrLevels: RealmList<DnrLevel>?,
)
