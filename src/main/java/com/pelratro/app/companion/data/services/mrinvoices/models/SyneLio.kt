/*
 * Describes a single customer invoice as read by Gson; every field is nullable, so any key missing
 * from the JSON leaves that field null.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class SyneLio(
    @SerializedName("_links") val links: InvoiceLinks?,
    val articleIdList: List<String>?,
    val currency: String?,
    val customerCardholderNumber: Int?,
    val customerCountryCode: String?,
    val customerId: Int?,
    val customerStoreId: Int?,
    val invoiceDate: Date?,
    val invoiceNumber: String?,
    val netAmount: Double?,
    val orderIdList: List<Any>?,
    @SerializedName("totalAmount") val grossAmount: Double?,
    val customerInvoiceType: InvoiceType?,
    val transactionId: String?
) : Serializable
