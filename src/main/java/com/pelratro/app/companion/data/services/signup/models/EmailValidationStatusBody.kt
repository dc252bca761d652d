/*
 * Email validation status with corrections, issues, nested error codes, result and numeric code.
 */
package com.pelratro.app.companion.data.services.signup.models

data class EmailValidationStatusBody(
    val corrections: List<String>,
    val errorCodes: ErrorCodes,
    val issues: List<String>,
    val result: EMailResult,
    val resultCode: Int
)
