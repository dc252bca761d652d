/*
 * Holds one customer card's editable state for the UI and derives flags from it. The segment is
 * stored as a plain string and exposed as an enum through a computed property.
 */
package com.pelratro.app.companion.domain.models.customer

import app.companion.BarcodeParser
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse

data class CustomerCardUi(
    var cardId: String,
    var barcodeNumber: String,
    var isActive: Boolean = false,
    var isCreditCustomer: Boolean = false,
    var isHorecaCustomer: Boolean = false,
    var isFSD: Boolean = false,
    var businessName: String?,
    var businessBranch: String?,
    var businessId: String?,
    var email: String?,
    var egatBarcodeNumber: String?,
    var cardType: String?,
    var isFoodCustomer: Boolean = false,
    var loyaltyPoints: String?,
    var loyaltyQualificationPoints: String?,
    var customerSegmentRealm: String?,
    var isLegalRepresentative: Boolean = false,
    var isPendingBusiness: Boolean = false,
    var isSelected: Boolean = false,
    var allowLists: List<AllowListUi>
) {
    /**
     * Looks up the enum constant whose name exactly matches the stored string, and returns null
     * when none matches. Setting null clears the stored string.
     */
    var customerSegment: CustomerSegment?
        get() = CustomerSegment.values().firstOrNull {
            it.name == customerSegmentRealm
        }
        set(value) {
            customerSegmentRealm = value?.name
        }

    val isBarcodeNotEmpty get() = barcodeNumber.isNotEmpty()
    /**
     * True only when the value is neither null nor empty.
     */
    val isEgatBarcodeNumberAvailable get() = egatBarcodeNumber.isNullOrEmpty().not()

    /**
     * Compares this card's barcode with the response card's customerNumber, not with cardId.
     */
    fun isEqualToCardFromResponse(card: PersonDetailsResponse.Card): Boolean =
        BarcodeParser.isSameCard(barcodeNumber, card.customerNumber)

}
