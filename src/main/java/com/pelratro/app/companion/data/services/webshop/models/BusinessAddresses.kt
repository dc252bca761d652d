/*
 * Maps the JSON customerNumber onto barcodeNumber, alongside a list of addresses.
 */
package com.pelratro.app.companion.data.services.webshop.models

import com.google.gson.annotations.SerializedName

data class BusinessAddresses(
    @SerializedName("customerNumber") val barcodeNumber: String,
    val addresses: List<Address>
)
