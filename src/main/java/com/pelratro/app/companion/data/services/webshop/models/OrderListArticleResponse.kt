/*
 * One order-list article's shop bundle and variant IDs; each defaults to null when missing.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class OrderListArticleResponse(
    @field:SerializedName("shopBundleId") var shopBundleId: String? = null,
    @field:SerializedName("shopVariantId") var shopVariantId: String? = null
)
