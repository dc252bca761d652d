/*
 * Gson-mapped allowance error body whose nullable code, name and description read the same-named
 * JSON keys.
 */
package com.pelratro.app.companion.data.services.allowance.models

import com.google.gson.annotations.SerializedName

data class AllowanceErrorResponse(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("description") val description: String?
)
