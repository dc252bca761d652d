/*
 * Activation result with optional person details, error code and error message, each defaulting to
 * null.
 */
package com.pelratro.app.companion.data.services.allowance.models

import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse

data class ActivationResponse(
    val personDetails: PersonDetailsResponse? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
)
