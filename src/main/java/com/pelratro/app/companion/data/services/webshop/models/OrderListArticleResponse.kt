package com.pelratro.app.companion.data.services.webshop.models

import h6.c_2

/**
 * Both ids default to null, so an instance can be built without arguments.
 */
data class OrderListArticleResponse(
    @field:c_2("shopBundleId") var shopBundleId: String? = null,
    @field:c_2("shopVariantId") var shopVariantId: String? = null
)
