/*
 * Holds the email and password pair used for person sign-up.
 */
package com.pelratro.app.companion.domain.models.signup

data class PersonSignUpCredentials(
    val email: String,
    val password: String
)
