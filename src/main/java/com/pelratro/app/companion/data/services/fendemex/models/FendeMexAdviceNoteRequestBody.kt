/*
 * Holds a request for an advice note for one customer at one store, with the scanned items listed
 * under it. Gson writes it to JSON using the SerializedName keys.
 */
package com.pelratro.app.companion.data.services.fendemex.models

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class FendeMexAdviceNoteRequestBody(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("customerNumber")
    val customerNumber: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("locale")
    val locale: Locale,
    @SerializedName("storeNumber")
    val storeNumber: String,
    @SerializedName("items")
    val items: List<Item>
) {
    /**
     * One line of the note, sent with capitalized keys, unlike the camelCase keys of the outer
     * body.
     */
    data class Item(
        @SerializedName("SequenceNumber")
        val sequenceNumber: Int,
        @SerializedName("Barcode")
        val barcode: String,
        @SerializedName("Quantity")
        val quantity: Int,
    )
}
