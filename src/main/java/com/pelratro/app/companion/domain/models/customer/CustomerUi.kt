/*
 * Holds a customer's credentials, names and cards, and derives business status from the card
 * flagged as selected. The selection lives on the cards: selectCardWithBarcode sets those flags
 * and the other helpers read them.
 */
package com.pelratro.app.companion.domain.models.customer

import java.util.UUID

data class CustomerUi(
    var id: String = UUID.randomUUID().toString(),
    var usernameEncrypted: String,
    var passwordEncrypted: String,
    var firstName: String?,
    var middleName: String?,
    var lastname: String?,
    var fullname: String?,
    var cards: List<CustomerCardUi>,
    var isSelected: Boolean = false
) {
    fun getBusinessesState(card: CustomerCardUi) = when {
        card.isPendingBusiness -> BusinessesState.PENDING_BUSINESS
        !card.isPendingBusiness -> BusinessesState.APPROVED_BUSINESS
        else -> BusinessesState.APPROVED_BUSINESS
    }

    /**
     * With no selected card this is NO_BUSINESS; otherwise the selected card's pending flag
     * chooses PENDING_BUSINESS or APPROVED_BUSINESS.
     */
    val selectedBusinessState get() = when {
        !isCardSelected() -> BusinessesState.NO_BUSINESS
        isCardSelected() && selectedCard!!.isPendingBusiness -> BusinessesState.PENDING_BUSINESS
        isCardSelected() && !selectedCard!!.isPendingBusiness -> BusinessesState.APPROVED_BUSINESS
        else -> BusinessesState.APPROVED_BUSINESS
    }

    /**
     * If several cards are flagged, the first one in list order wins.
     */
    val selectedCard: CustomerCardUi? get() = cards.firstOrNull { it.isSelected }

    /**
     * This is true only when a card is selected and its branch, id and name are all null; with no
     * selection it is false.
     */
    fun isB2C(): Boolean = selectedCard?.let { selectedCard ->
        selectedCard.businessBranch == null
                && selectedCard.businessId == null
                && selectedCard.businessName == null
    } ?: false

    fun isCardSelected(): Boolean = cards.any { it.isSelected }

    fun isThereAnyFsdCard(): Boolean = cards.any { it.isFSD }

    fun selectCardWithBarcode(barcode: String?) =
        cards.forEach {
            // Flags each card whose barcode equals the argument and clears every other card, so an
            // unmatched barcode leaves no card selected.
            it.isSelected = it.barcodeNumber == barcode
        }

    val selectedCardBarcodeNumber: String? get() = selectedCard?.barcodeNumber
}
