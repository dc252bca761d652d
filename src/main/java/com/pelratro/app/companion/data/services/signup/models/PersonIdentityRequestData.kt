/*
 * Signup identity payload: card number, password, email and privacy flag are required, and the
 * other fields are nullable.
 */
package com.pelratro.app.companion.data.services.signup.models

data class PersonIdentityRequestData(
    val cardNumber: String,
    val fullName: String?,
    val legalIdentifier: String?,
    val companyName: String?,
    val password: String,
    val personalEmailAddress: String,
    val privacyAgreement: Boolean,
    val tocAgreement: Boolean?,
)
