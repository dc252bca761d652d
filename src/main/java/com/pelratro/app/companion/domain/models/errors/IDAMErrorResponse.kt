/*
 * Holds an error body read by Gson, mapping the JSON keys error, error_description and error_uri
 * onto fields.
 */
package com.pelratro.app.companion.domain.models.errors

import com.google.gson.annotations.SerializedName

data class IDAMErrorResponse(
    @field:SerializedName("error")
    val error: String,

    @field:SerializedName("error_description")
    val errorDescription: String,

    @field:SerializedName("error_uri")
    val errorUri: String
)
