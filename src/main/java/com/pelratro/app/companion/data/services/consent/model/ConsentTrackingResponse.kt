/*
 * Holds one tracked permission for a cardholder, country and source, as deserialized by Gson.
 */
package com.pelratro.app.companion.data.services.consent.model

import com.google.gson.annotations.SerializedName

data class ConsentTrackingResponse(
    @SerializedName("business_id") val businessId: String,
    @SerializedName("cardholder_id") val cardholderId: String,
    val country: String,
    val permission: ConsentPermission,
    val source: String
)
