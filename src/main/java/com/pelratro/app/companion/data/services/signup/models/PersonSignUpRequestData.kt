/*
 * Signup request body built from the email and password of the credentials.
 */
package com.pelratro.app.companion.data.services.signup.models

import com.pelratro.app.companion.domain.models.signup.PersonSignUpCredentials

data class PersonSignUpRequestData(
    val email: String,
    val password: String,
    val readDataProtectionNotice: Boolean = true,
    val agreedToTermsAndConditions: Boolean = true,
) {
    /**
     * The consent flags keep their defaults, so this constructor always sends true for both.
     */
    constructor(credentials: PersonSignUpCredentials) : this(
        email = credentials.email,
        password = credentials.password,
    )
}
