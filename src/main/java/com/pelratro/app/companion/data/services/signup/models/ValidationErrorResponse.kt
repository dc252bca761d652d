/*
 * Parses a validation error reply, where Gson maps the JSON key validationErrors to errors, and
 * each entry names an element, message, translation and type.
 */
package com.pelratro.app.companion.data.services.signup.models

import com.google.gson.annotations.SerializedName

data class ValidationErrorResponse(
    val error: String?,
    val message: String?,
    @SerializedName("validationErrors")
    val errors: List<ValidationError>,
) {
    data class ValidationError(
        val element: String,
        val message: String,
        val translation: String,
        val type: String,
    )
}
