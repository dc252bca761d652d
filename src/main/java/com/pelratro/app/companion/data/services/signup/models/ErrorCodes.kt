/*
 * Wraps an email validation error body under the errorKey field.
 */
package com.pelratro.app.companion.data.services.signup.models

data class ErrorCodes(
    val errorKey: EmailValidationErrorBody
)
