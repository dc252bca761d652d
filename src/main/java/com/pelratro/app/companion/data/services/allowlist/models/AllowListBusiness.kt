/*
 * Gson model that links one cardholder, and a business id that may be null, to that cardholder's
 * allow-list entries.
 */
package com.pelratro.app.companion.data.services.allowlist.models

import com.google.gson.annotations.SerializedName

data class AllowListBusiness(
    @SerializedName("cardholderId")
    val cardholderId: String,
    @SerializedName("businessId")
    val businessId: String?,
    @SerializedName("allowlist")
    val allowlist: List<AllowList>
)
