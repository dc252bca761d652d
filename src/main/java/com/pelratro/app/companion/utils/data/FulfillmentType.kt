/*
 * Lists fulfillment types, and each constant's type string is the same as the JSON name Gson
 * reads.
 */
package com.pelratro.app.companion.utils.data

import com.google.gson.annotations.SerializedName

enum class FulfillmentType(val type: String) {
    @SerializedName("DROP_SHIPMENT")
    DROP_SHIPMENT("DROP_SHIPMENT"),
    @SerializedName("FSD")
    FSD("FSD"),
    @SerializedName("STORE")
    STORE("STORE"),
    @SerializedName("API")
    API("API")
}
