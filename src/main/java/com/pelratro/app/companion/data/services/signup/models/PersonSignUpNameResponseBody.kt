/*
 * Module-internal signup name reply whose three fields may all be null.
 */
package com.pelratro.app.companion.data.services.signup.models

internal data class PersonSignUpNameResponseBody(
    val firstName: String?,
    val lastName: String?,
    val activeEmailAddress: String?
)
