/*
 * Defines a Realm-stored customer card, keyed by cardId, that holds barcode, business, loyalty and
 * status fields plus a list of allow lists. Equality and hashing are based on values over a chosen
 * subset of those fields, not on object identity or the primary key. Two cards with different
 * cardId values can therefore compare equal.
 */
package com.pelratro.app.companion.data.database.model

import com.pelratro.app.companion.data.services.allowlist.models.AllowList

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Realm needs to create instances. The class is open so Realm can subclass it with its
 * managed proxies.
 */
open class CustomerCard(
        @PrimaryKey
        var cardId: String = "",
        var barcodeNumber: String = "",
        var isActive: Boolean? = null,
        var isCreditCustomer: Boolean = false,
        var isHorecaCustomer: Boolean = false,
        var isFSD: Boolean = false,
        var businessName: String? = null,
        var businessBranch: String? = null,
        var businessId: String? = null,
        var email: String? = null,
        var egatBarcodeNumber: String? = null,
        var cardType: String? = null,
        var isFoodCustomer: Boolean? = null,
        var loyaltyPoints: String? = null,
        var loyaltyQualificationPoints: String? = null,
        var customerSegmentRealm: String? = null,
        var isLegalRepresentative: Boolean = false,
        var isPendingBusiness: Boolean = false,
        var isSelected: Boolean = false,
        var allowLists: RealmList<AllowList>? = null
) : RealmObject() {

    /**
     * Compares barcode, status flags, business details, email, card type, loyalty values and
     * isSelected. It leaves out cardId, customerSegmentRealm, isLegalRepresentative,
     * isPendingBusiness and allowLists, so cards that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check with is also accepts subclasses, so a managed Realm proxy and a plain
        // instance with the same field values can compare equal.
        if (other !is CustomerCard) return false

        if (barcodeNumber != other.barcodeNumber) return false
        if (isActive != other.isActive) return false
        if (isCreditCustomer != other.isCreditCustomer) return false
        if (isHorecaCustomer != other.isHorecaCustomer) return false
        if (isFSD != other.isFSD) return false
        if (businessName != other.businessName) return false
        if (businessBranch != other.businessBranch) return false
        if (businessId != other.businessId) return false
        if (email != other.email) return false
        if (egatBarcodeNumber != other.egatBarcodeNumber) return false
        if (cardType != other.cardType) return false
        if (isFoodCustomer != other.isFoodCustomer) return false
        if (loyaltyPoints != other.loyaltyPoints) return false
        if (loyaltyQualificationPoints != other.loyaltyQualificationPoints) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal cards always get equal hashes.
     * A null field adds 0. For example, with a barcode hash of h and a null isActive, the first
     * two steps give 31*h.
     */
    override fun hashCode(): Int {
        var result = barcodeNumber.hashCode()
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + isCreditCustomer.hashCode()
        result = 31 * result + isHorecaCustomer.hashCode()
        result = 31 * result + isFSD.hashCode()
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (businessBranch?.hashCode() ?: 0)
        result = 31 * result + (businessId?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (egatBarcodeNumber?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (isFoodCustomer?.hashCode() ?: 0)
        result = 31 * result + (loyaltyPoints?.hashCode() ?: 0)
        result = 31 * result + (loyaltyQualificationPoints?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Prints the same fields as equals except cardId and isSelected, which do not appear in the
     * text.
     */
    override fun toString(): String {
        return "CustomerCard(barcodeNumber='$barcodeNumber', isActive=$isActive, " +
                "isCreditCustomer=$isCreditCustomer, isHorecaCustomer=$isHorecaCustomer, isFSD=$isFSD, " +
                "businessName=$businessName, businessBranch=$businessBranch, bussinessId=$businessId, " +
                "email=$email, egatBarcodeNumber=$egatBarcodeNumber, cardType=$cardType, " +
                "isFoodCustomer=$isFoodCustomer, loyaltyPoints=$loyaltyPoints, loyaltyQualificationPoints=$loyaltyQualificationPoints)"
    }
}
