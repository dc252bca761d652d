/*
 * Request body carrying the allowance id, device UUID and language for activation.
 */
package com.pelratro.app.companion.data.services.allowance.models

data class ActivationRequest(val allowanceId: String,
                             val deviceUuid: String,
                             val language: String)
