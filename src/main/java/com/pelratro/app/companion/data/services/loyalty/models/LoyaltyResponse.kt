/*
 * Holds a loyalty response: a status plus optional available and qualification point strings.
 */
package com.pelratro.app.companion.data.services.loyalty.models

data class LoyaltyResponse(
    val data: Data?,
    val status: String?
) {
    data class Data(
        val availablePoints: String?,
        val availableQualificationPoints: String?
    )
}
