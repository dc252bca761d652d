/*
 * Holds the cardholder, country, locale and order id used to look up one existing order.
 */
package com.pelratro.app.companion.data.services.fendemex.models.supersmart

import java.util.Locale

data class SuperSmartLookUpOrderRequestBody(
    val cardholderId: String,
    val countryCode: String,
    val locale: Locale,
    val supersmartOrderId: Long
)
