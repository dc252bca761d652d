/*
 * Request body holding the single card number to be added.
 */
package com.pelratro.app.companion.data.services.signup.models

data class AddCardBody(
    val cardNumber: String
)
