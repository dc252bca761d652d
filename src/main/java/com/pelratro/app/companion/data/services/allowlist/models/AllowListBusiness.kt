package com.pelratro.app.companion.data.services.allowlist.models

import h6.c_2

/**
 * One cardholder's allow-list entries; businessId is nullable, cardholderId is not.
 */
data class AllowListBusiness(
    @c_2("cardholderId")
    val cardholderId: String,
    @c_2("businessId")
    val businessId: String?,
    @c_2("allowlist")
    val allowlist: List<AllowList>
)
