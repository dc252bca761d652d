package com.pelratro.app.companion.data.services.fendemex.models

import json.JsonField

import java.util.Locale

/**
 * sessionId may be null; locale is held as a Locale, not a String.
 */
data class FendeMexAdviceNoteRequestBody(
    @JsonField("sessionId")
    val sessionId: String?,
    @JsonField("customerNumber")
    val customerNumber: String,
    @JsonField("countryCode")
    val countryCode: String,
    @JsonField("locale")
    val locale: Locale,
    @JsonField("storeNumber")
    val storeNumber: String,
    @JsonField("items")
    val items: List<Item>
) {
    /**
     * Item keys are capitalized, unlike the keys of the outer body.
     */
    data class Item(
        @JsonField("SequenceNumber")
        val sequenceNumber: Int,
        @JsonField("Barcode")
        val barcode: String,
        @JsonField("Quantity")
        val quantity: Int,
    )
}
