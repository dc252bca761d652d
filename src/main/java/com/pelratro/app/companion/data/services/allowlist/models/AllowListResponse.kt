/*
 * Top-level Gson model that wraps the JSON "businesses" array of AllowListBusiness records.
 */
package com.pelratro.app.companion.data.services.allowlist.models

import com.google.gson.annotations.SerializedName

data class AllowListResponse(
    @SerializedName("businesses")
    val businessData: List<AllowListBusiness>
)
