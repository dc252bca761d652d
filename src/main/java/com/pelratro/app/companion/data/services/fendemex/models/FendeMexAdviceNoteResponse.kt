/*
 * Holds the parsed advice note reply: the customer's barcode, a list of error codes with their
 * descriptions, and a header with the note id and transaction number.
 */
package com.pelratro.app.companion.data.services.fendemex.models

data class FendeMexAdviceNoteResponse(
    val customer: Customer,
    val errors: List<AdviceNoteError>,
    val header: Header
) {
    data class Customer(
        val customerBarcode: String
    )

    data class AdviceNoteError(
        val code: Int,
        val description: String
    )

    data class Header(
        val adviceNoteId: Int,
        val txNumber: String
    )
}
