/*
 * Holds the list of customer invoices nested in the wrapper response.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

data class MrInvoices(
    val customerInvoices: List<SyneLio>?
)
