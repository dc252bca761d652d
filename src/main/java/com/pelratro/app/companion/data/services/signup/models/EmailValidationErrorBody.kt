/*
 * Email validation error holding issue strings and a BAD or GOOD result.
 */
package com.pelratro.app.companion.data.services.signup.models

data class EmailValidationErrorBody(
    val issues: List<String>,
    val result: EMailResult
)
