/*
 * Records per customer whether the paper-invoice hint was shown. Each entry's key is a fixed
 * prefix followed by the customer id, stored in a private preferences file that is opened on first
 * use.
 */
package app.storage

import android.content.Context

class InvoiceHintStorage(context: Context) {

    private val preferences by lazy { context.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE) }

    fun isPaperInvoiceHintShown(customerId: String) =
        preferences.getBoolean(KEY_PAPER_INVOICE_HINT_SHOWN + customerId, false)

    /**
     * Clears every entry in this file, for all customers. Like the setter, it writes
     * asynchronously through apply.
     */
    fun clearPaperInvoiceHints() {
        preferences.edit().clear().apply()
    }

    fun setPaperInvoiceHintShown(customerId: String, value: Boolean) {
        preferences.edit().putBoolean(KEY_PAPER_INVOICE_HINT_SHOWN + customerId, value).apply()
    }

    companion object {
        private const val STORAGE_KEY = "Invoice_Preferences_Storage"
        private const val KEY_PAPER_INVOICE_HINT_SHOWN = "paper_invoice_hint_was_shown_"
    }
}
