/*
 * Holds one validation request: cardholder, cart, scale and store identifiers, locale, scanned
 * items and an optional order id.
 */
package com.pelratro.app.companion.data.services.fendemex.models.supersmart

import java.util.Date
import java.util.Locale

data class SuperSmartValidateRequestBody(
    val cardholderId: String,
    val cartCode: Long,
    val countryCode: String,
    val itemDetails: List<ItemDetails>,
    val scaleCode: Long,
    val storeNumber: Int,
    val locale: Locale,
    val supersmartOrderId: Long?
) {
    /**
     * One scanned item with its scan time; quantity and weight are both nullable, and nothing here
     * requires either one to be set.
     */
    data class ItemDetails(
        val barcode: String,
        val quantity: Double?,
        val weight: Double?,
        val scannedTime: Date
    )
}
