/*
 * Card row plus its allow lists, the shape Room returns inside RoomCustomer.cards: Room fills
 * allowLists with the allow_list rows whose cardId equals this card's cardId. All card columns are
 * passed straight to RoomCustomerCardEntity, and the secondary constructor builds the same shape
 * from a CustomerCardUi, so a whole customer tree can be converted in one call from RoomCustomer.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Relation

import com.pelratro.app.companion.domain.models.customer.CustomerCardUi

/**
 * Boolean flags default to false, while the nullable text fields have no defaults and must be
 * passed, even as null.
 */
class RoomCustomerCard(
    cardId: String,
    customerId: String,
    barcodeNumber: String,
    isActive: Boolean = false,
    isCreditCustomer: Boolean = false,
    isHorecaCustomer: Boolean = false,
    isFSD: Boolean = false,
    businessName: String?,
    businessBranch: String?,
    businessId: String?,
    email: String?,
    egatBarcodeNumber: String?,
    cardType: String?,
    isFoodCustomer: Boolean = false,
    loyaltyPoints: String?,
    loyaltyQualificationPoints: String?,
    customerSegmentRealm: String?,
    isLegalRepresentative: Boolean = false,
    isPendingBusiness: Boolean = false,
    isSelected: Boolean = false,
    @Relation(
        parentColumn = "cardId",
        entityColumn = "cardId",
        entity = RoomAllowListEntity::class
    )
    var allowLists: List<RoomAllowListEntity>
) : RoomCustomerCardEntity(
    cardId = cardId,
    customerId = customerId,
    barcodeNumber = barcodeNumber,
    isActive = isActive,
    isCreditCustomer = isCreditCustomer,
    isHorecaCustomer = isHorecaCustomer,
    isFSD = isFSD,
    businessName = businessName,
    businessBranch = businessBranch,
    businessId = businessId,
    email = email,
    egatBarcodeNumber = egatBarcodeNumber,
    cardType = cardType,
    isFoodCustomer = isFoodCustomer,
    loyaltyPoints = loyaltyPoints,
    loyaltyQualificationPoints = loyaltyQualificationPoints,
    customerSegmentRealm = customerSegmentRealm,
    isLegalRepresentative = isLegalRepresentative,
    isPendingBusiness = isPendingBusiness,
    isSelected = isSelected
) {
    // customerId is supplied by the caller, as RoomCustomer does with the parent customer id;
    // every other column is copied one to one from the UI card.
    constructor(customerId: String, customerCardUi: CustomerCardUi)
            : this(
        cardId = customerCardUi.cardId,
        customerId = customerId,
        barcodeNumber = customerCardUi.barcodeNumber,
        isActive = customerCardUi.isActive,
        isCreditCustomer = customerCardUi.isCreditCustomer,
        isHorecaCustomer = customerCardUi.isHorecaCustomer,
        isFSD = customerCardUi.isFSD,
        businessName = customerCardUi.businessName,
        businessBranch = customerCardUi.businessBranch,
        businessId = customerCardUi.businessId,
        email = customerCardUi.email,
        egatBarcodeNumber = customerCardUi.egatBarcodeNumber,
        cardType = customerCardUi.cardType,
        isFoodCustomer = customerCardUi.isFoodCustomer,
        loyaltyPoints = customerCardUi.loyaltyPoints,
        loyaltyQualificationPoints = customerCardUi.loyaltyQualificationPoints,
        customerSegmentRealm = customerCardUi.customerSegmentRealm,
        isLegalRepresentative = customerCardUi.isLegalRepresentative,
        isPendingBusiness = customerCardUi.isPendingBusiness,
        isSelected = customerCardUi.isSelected,
        allowLists = customerCardUi.allowLists.map {
            // The allow entries use the card's own cardId, so each links back to this card, e.g.
            // card "c1" with two allow lists yields two rows with cardId "c1".
            RoomAllowListEntity(customerCardUi.cardId, it)
        }
    )
}
