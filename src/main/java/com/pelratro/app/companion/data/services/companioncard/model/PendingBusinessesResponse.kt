/*
 * Gson-mapped response that wraps the pending businesses list, reusing the card's business model.
 */
package com.pelratro.app.companion.data.services.companioncard.model

import com.google.gson.annotations.SerializedName

data class PendingBusinessesResponse(
    @SerializedName("pendingBusinesses")
    val pendingBusinesses: List<PersonDetailsResponse.Card.Business>
)
