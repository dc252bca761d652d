package com.pelratro.app.companion.data.services.allowance.models

import h6.c_2

/**
 * All three fields are nullable, so callers must handle an error body lacking any of them.
 */
data class AllowanceErrorResponse(
    @field:c_2("code") val code: Int?,
    @field:c_2("name") val name: String?,
    @field:c_2("description") val description: String?
)
