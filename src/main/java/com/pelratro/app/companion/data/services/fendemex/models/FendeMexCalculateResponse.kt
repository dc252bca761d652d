/*
 * Basket totals; Gson fills totalGross from the JSON key totalSale.
 */
package com.pelratro.app.companion.data.services.fendemex.models

import com.google.gson.annotations.SerializedName

data class FendeMexCalculateResponse(
    @field:SerializedName("totalSale") val totalGross: Double,
    val totalNet: Double,
)
