package com.pelratro.app.companion.data.services.allowlist.models

import h6.c_2

/**
 * Top-level payload holding one AllowListBusiness per business.
 */
data class AllowListResponse(
    @c_2("businesses")
    val businessData: List<AllowListBusiness>
)
