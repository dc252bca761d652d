/*
 * Invitation request body carrying the customer number and the language.
 */
package com.pelratro.app.companion.data.services.allowance.models

data class InvitationRequest(val customerNumber: String,
                             val language: String)
