/*
 * Bundles a cardholder's consent permissions with the country, customer, source and store
 * identifiers.
 */
package com.pelratro.app.companion.data.services.consent.model

data class CardholderConsentRequestBody(
    val cardholder: String,
    val country: String,
    val customer: String,
    val permissions: List<ConsentPermission>,
    val source: String,
    val store: String
)
