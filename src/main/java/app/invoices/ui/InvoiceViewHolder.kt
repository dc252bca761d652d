/*
 * Exposes the views of one invoice row from its binding as fields, so the code that binds the row
 * can set them directly.
 */
package app.invoices.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InvoiceDetailsBinding

class InvoiceViewHolder constructor(val binding: InvoiceDetailsBinding)
    : RecyclerView.ViewHolder(binding.root) {
    val container = binding.container
    val dateView = binding.invoiceDate
    val timeView = binding.invoiceTime
    val typeView = binding.invoiceType
    val priceNetView = binding.invoicePriceNet
    val priceGrossView = binding.invoicePriceGross
    val dividerView = binding.invoiceDivider
}
