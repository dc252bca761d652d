package com.pelratro.app.companion.data.services.webshop.models

import h6.c_2
import io.realm.RealmList

/**
 * Every field is nullable; dnrLevels is a RealmList rather than a plain List.
 */
data class FulfillmentResponse(
    @field:c_2("fulfillmentType") var fulfillmentTypeRealm: String?,
    var deliveryMode: String?,
    var deliveryDate: String?,
    var price: PriceResponse?,
    @field:c_2("availability") var availabilityRealm: String?,
    val dnrLevels: RealmList<DnrLevel>?,
)
