/*
 * Response with existing, main and recurvable cards as MainCard entries; all three fields may be
 * null.
 */
package com.pelratro.app.companion.data.services.signup.models

data class CardToBeAddedResponse(
    val existingCards: List<MainCard>?,
    val mainCard: MainCard?,
    val recurvableCards: List<MainCard>?
) {
    data class MainCard(
        val cardNumber: String,
        val companyName: String?,
        val type: String
    )
}
