/*
 * Lists invoice kinds, each with its JSON name for Gson, and maps each kind to the string resource
 * for its title.
 */
package com.pelratro.app.companion.data.services.mrinvoices.models

import com.google.gson.annotations.SerializedName
import de.metro.alex.customer.priterix.makro.R

enum class InvoiceType {
    /**
     * Each serialized name matches its constant's name, so Gson reads and writes the same text.
     */
    @SerializedName("INVOICE")
    INVOICE,

    @SerializedName("RETURN")
    RETURN,

    @SerializedName("EMPTIES")
    EMPTIES,

    @SerializedName("CONI")
    CONI,

    @SerializedName("PACKING_LIST")
    PACKING_LIST,

    @SerializedName("DOWN_PAYMENT")
    DOWN_PAYMENT,

    @SerializedName("REIMBURSEMENT_DOWN_PAYMENT")
    REIMBURSEMENT_DOWN_PAYMENT,

    @SerializedName("VOIDING_INVOICE")
    VOIDING_INVOICE;

    companion object {
        /**
         * Returns null only for a null argument, which falls to the else branch. Every non-null
         * value has a resource: PACKING_LIST, for example, maps to Invoices_Type_PACKAGING_LIST.
         */
        fun getTitleResourceId(invoiceType: InvoiceType?): Int? =
            when (invoiceType) {
                INVOICE -> R.string.Invoices_Type_INVOICE
                RETURN -> R.string.Invoices_Type_RETURN
                EMPTIES -> R.string.Invoices_Type_EMPTIES
                CONI -> R.string.Invoices_Type_CONI
                PACKING_LIST -> R.string.Invoices_Type_PACKAGING_LIST
                DOWN_PAYMENT -> R.string.Invoices_Type_DOWN_PAYMENT
                REIMBURSEMENT_DOWN_PAYMENT -> R.string.Invoices_Type_REIMBURSEMENT_DOWN_PAYMENT
                VOIDING_INVOICE -> R.string.Invoices_Type_VOIDING_INVOICE
                else -> null
            }
    }
}
