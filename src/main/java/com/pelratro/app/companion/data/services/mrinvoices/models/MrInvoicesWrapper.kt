/*
 * Models one page of an invoice response, with embedded invoices, links and paging counts.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import com.google.gson.annotations.SerializedName

data class MrInvoicesWrapper(
    @SerializedName("_embedded") val invoices: MrInvoices?,
    @SerializedName("_links") val links: WrapperLinks?,
    val limit: Int?,
    val numFound: Int?,
    val start: Int?
)
