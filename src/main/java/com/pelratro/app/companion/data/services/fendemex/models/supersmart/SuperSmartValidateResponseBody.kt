/*
 * Models the reply to a validation request: order id and status, optional advice note and error
 * code, totals and a validation verdict.
 */
package com.pelratro.app.companion.data.services.fendemex.models.supersmart

data class SuperSmartValidateResponseBody(
    val adviceNoteId: Long?,
    val errorCode: Int?,
    val orderStatus: String,
    val supersmartOrderId: Long,
    val total: Total,
    val validation: Validation,
) {
    /**
     * Net and gross prices, both required.
     */
    data class Total(
        val priceNet: Double,
        val priceGross: Double
    )
    /**
     * Validation outcome: a success flag plus a reason and status, all non-null.
     */
    data class Validation(
        val success: Boolean,
        val reason: String,
        val status: String
    )
}
