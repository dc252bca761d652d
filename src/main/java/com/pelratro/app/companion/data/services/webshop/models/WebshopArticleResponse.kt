/*
 * Gson-mapped webshop article record; every property is nullable and mutable, so absent JSON
 * fields arrive as null and callers can change values after parsing.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class WebshopArticleResponse(
    @SerializedName("availability") var availabilityRealm: String?,
    @SerializedName("bundles") var bundles: MutableList<CompanionBundleResponse>?,
    @SerializedName("categoryIds") var categoryIds: MutableList<String>?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("shopVariantId") var shopVariantId: String?
)
