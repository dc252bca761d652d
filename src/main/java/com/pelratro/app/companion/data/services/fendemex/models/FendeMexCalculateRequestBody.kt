/*
 * Request body for pricing a basket, sending the session, customer, store and locale context with
 * one Item per scanned line.
 */
package com.pelratro.app.companion.data.services.fendemex.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class FendeMexCalculateRequestBody(
    @field:SerializedName("sessionId") val sessionId: String?,
    @field:SerializedName("customerNumber") val customerNumber: String,
    @field:SerializedName("storeNumber") val storeNumber: String,
    @field:SerializedName("countryCode") val countryCode: String,
    @field:SerializedName("locale") val locale: Locale,
    @field:SerializedName("items") val items: List<Item>,
){

    /**
     * JSON keys differ from property names; renaming a property is harmless, but editing an
     * annotation string changes what the server receives.
     */
    data class Item (
        @field:SerializedName("lSequenceNumber") val sequenceNumber: Int,
        @field:SerializedName("szItemId") val articleId: Int,
        @field:SerializedName("barcode") val barcode: String,
        @field:SerializedName("dTaQty") val quantity: Int,
    )
}
