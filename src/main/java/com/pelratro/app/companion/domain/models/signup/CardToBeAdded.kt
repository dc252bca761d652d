/*
 * Maps the sign-up card response into serializable domain cards, converting the main card and both
 * card lists one element at a time and leaving absent values null.
 */
package com.pelratro.app.companion.domain.models.signup

import com.pelratro.app.companion.data.services.signup.models.CardToBeAddedResponse

import java.io.Serializable

data class CardToBeAdded(
    val mainCard: MainCard?,
    val recurvableCards: List<MainCard>?,
    val existingCards: List<MainCard>?
) : Serializable {
    data class MainCard(
        val cardNumber: String,
        val companyName: String?,
        val type: String
    ) : Serializable {
        constructor(mainCardResponse: CardToBeAddedResponse.MainCard) : this(
            mainCardResponse.cardNumber,
            mainCardResponse.companyName,
            mainCardResponse.type
        )
    }

    /**
     * A null list in the response stays null, while an empty list maps to an empty list.
     */
    constructor(cardToBeAddedResponse: CardToBeAddedResponse) : this(
        mainCard = cardToBeAddedResponse.mainCard?.let { MainCard(it) },
        recurvableCards = cardToBeAddedResponse.recurvableCards?.map { MainCard(it) },
        existingCards = cardToBeAddedResponse.existingCards?.map { MainCard(it) }
    )
}
