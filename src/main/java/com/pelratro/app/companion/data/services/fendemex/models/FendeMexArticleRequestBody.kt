/*
 * Request body for looking up one scanned barcode; Gson writes each field under the key named in
 * its annotation.
 */
package com.pelratro.app.companion.data.services.fendemex.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Gson's built-in Locale adapter writes locale as a single string.
 */
data class FendeMexArticleRequestBody(
    @field:SerializedName("sessionId") val sessionId: String?,
    @field:SerializedName("customerNumber") val customerNumber: String,
    @field:SerializedName("storeNumber") val storeNumber: String,
    @field:SerializedName("countryCode") val countryCode: String,
    @field:SerializedName("locale") val locale: Locale,
    @field:SerializedName("barcode") val barcode: String
)
