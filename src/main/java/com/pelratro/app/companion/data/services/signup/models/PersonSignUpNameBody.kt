/*
 * Carries a first and last name, both non-null, for signup.
 */
package com.pelratro.app.companion.data.services.signup.models

data class PersonSignUpNameBody(
    val firstName: String,
    val lastName: String
)
