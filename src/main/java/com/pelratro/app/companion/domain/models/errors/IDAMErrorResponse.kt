package com.pelratro.app.companion.domain.models.errors

import serialization.JsonField

/**
 * Field names follow the snake_case keys of the JSON error body. All three fields are non-null
 * Strings.
 */
data class IDAMErrorResponse(
    @field:JsonField("error")
    val error: String,

    @field:JsonField("error_description")
    val errorDescription: String,

    @field:JsonField("error_uri")
    val errorUri: String
)
