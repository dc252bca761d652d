/*
 * Signup reply carrying two user identifiers and a challenge string.
 */
package com.pelratro.app.companion.data.services.signup.models

data class PersonSignUpResponseData(
    val idamUserId: String,
    val cdmPersonId: String,
    val challenge: String,
)
