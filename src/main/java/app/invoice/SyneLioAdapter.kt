/*
 * Turns one month of invoices into a single list section: a header with the month and
 * currency-labelled net and gross column titles, one row per invoice, and a loading footer.
 * bindItem fills each row by calling bindDate for the date text and bindAmounts for the prices,
 * then sends taps to the listener given to setListener. The invoice list is shared state that
 * setInvoices replaces and addInvoices extends. Neither call asks the list to redraw.
 */
package app.invoice

import android.annotation.SuppressLint
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.data.services.mrinvoices.models.InvoiceType
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.utils.data.NetDallaBex
import de.metro.alex.customer.priterix.makro.R
import app.ui.binding.GrossNetSummaryBinding
import app.ui.binding.InvoiceDetailsBinding
import app.companion.CardCleanupJob
import sd.InvoiceSection
import sd.SectionBuilder
import app.invoices.ui.InvoiceViewHolder
import app.invoices.ui.PlaceholderViewHolder
import app.extensions.onClick

/**
 * month is shown as-is in the header, and priceConfiguration decides both the currency symbol and
 * whether net or gross is emphasised.
 */
class SyneLioAdapter(
    private val month: String,
    private val priceConfiguration: ConfigurationModel.Default.Price
) : InvoiceSection(
    SectionBuilder
        .builder()
        .itemLayout(R.layout.mr_invoice_item)
        .headerLayout(R.layout.mr_invoice_header)
        .footerLayout(R.layout.invoice_footer_loading)
        .build()
) {
    /**
     * Receives the tapped invoice, this adapter and the row position inside this section, as
     * captured when the row was bound.
     */
    interface InvoiceClickListener {
        fun onInvoiceClick(invoice: SyneLio, adapter: SyneLioAdapter, position: Int)
    }

    private val dateFormatter = CardCleanupJob()

    /**
     * Positions passed to bindItem index straight into this list, and getItemCount reports its
     * size.
     */
    private var invoices: MutableList<SyneLio> = mutableListOf()

    /**
     * Stays null until setListener is called, so taps before then do nothing.
     */
    private var listener: InvoiceClickListener? = null

    /**
     * Returns before touching any view when invoiceDate is null, so a recycled holder keeps the
     * previous row's text. Today's invoices show the today label, with the time and type in
     * separate views. Other invoices show the formatted date and an empty time view, with the time
     * and type joined as "time | type".
     */
    @SuppressLint("SetTextI18n")
    private fun bindDate(invoice: SyneLio, holder: InvoiceViewHolder) {
        (invoice.invoiceDate ?: return).run {
            // With no title resource, typeTitle is empty, so older rows read as the time followed
            // by " | ".
            val type = InvoiceType.getTitleResourceId(invoice.customerInvoiceType)
            val time = dateFormatter.formatTime(this)
            val typeTitle = type?.let { holder.binding.root.context.getString(it) } ?: ""

            // isToday compares the date's epoch milliseconds with the current day in the device
            // time zone.
            if (DateUtils.isToday(this.time)) {
                holder.dateView.text =
                    holder.binding.root.context.getString(R.string.Invoices_List_Today)
                holder.timeView.text = time
                holder.typeView.text = typeTitle
            } else {
                holder.dateView.text = dateFormatter.formatDate(this)
                // Cleared explicitly because holders are reused across rows.
                holder.timeView.text = ""
                holder.typeView.text = "$time | $typeTitle"
            }
        }
    }

    /**
     * Both amounts are always shown, and a missing amount is shown as 0. The amount matching the
     * configured price mode gets the Subtitle2 style and the brand colour.
     */
    private fun bindAmounts(invoice: SyneLio, holder: InvoiceViewHolder) {

        val isNet = NetDallaBex.isNetPrice(priceConfiguration)

        holder.priceNetView.apply {
            text = CompanionCurrency.formatNumber(invoice.netAmount?.toFloat() ?: 0.0f)
            if (isNet) {
                setTextAppearance(R.style.Subtitle2)
                setTextColor(ContextCompat.getColor(context, R.color.brand1))
            }
        }
        holder.priceGrossView.apply {
            text = CompanionCurrency.formatNumber(invoice.grossAmount?.toFloat() ?: 0.0f)
            if (!isNet) {
                setTextAppearance(R.style.Subtitle2)
                setTextColor(ContextCompat.getColor(context, R.color.brand1))
            }
        }
    }

    // Section

    override fun getItemCount() = invoices.size

    /**
     * bindFooter is empty, so the footer shows its inflated loading layout unchanged.
     */
    override fun createFooterViewHolder(view: View) = PlaceholderViewHolder(view)

    override fun createHeaderViewHolder(view: View): HeaderViewHolder {
        val binding = GrossNetSummaryBinding.bind(view)
        return HeaderViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindHeader(holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if the section hands over any other holder type.
        holder as HeaderViewHolder
        // Each column title reads as the currency symbol followed by the localised net or gross
        // word.
        val symbol = CompanionCurrency.getCurrencySymbol(priceConfiguration.currency)
        holder.apply {
            binding.apply {
                headerMonth.text = month
                textViewNet.text =
                    "$symbol ${root.context.getString(R.string.Invoices_List_Net)}"
                textViewGross.text =
                    "$symbol ${root.context.getString(R.string.Invoices_List_Gross)}"

            }
        }
    }

    override fun bindFooter(holder: RecyclerView.ViewHolder) {
    }

    override fun createItemViewHolder(view: View): InvoiceViewHolder {
        val binding = InvoiceDetailsBinding.bind(view)
        return InvoiceViewHolder(binding)
    }

    /**
     * The click lambda captures the position at bind time. Rows bound before a later addInvoices
     * still report their old index.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val invoiceHolder = holder as InvoiceViewHolder
        val invoice = invoices[position]
        bindDate(invoice, invoiceHolder)
        bindAmounts(invoice, invoiceHolder)
        invoiceHolder.container.onClick {
            listener?.onInvoiceClick(invoice, this, position)
        }
        // last item: the divider spans the full width
        val dividerView = invoiceHolder.dividerView
        // On its first bind, a holder records the divider's original left margin in the view tag.
        // The margin can then be restored after a recycled holder moves off the last row.
        if (dividerView.tag == null) {
            dividerView.tag = (dividerView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
        // Only the final row gets a full-width divider. For example, with 5 invoices, position 4
        // gets margin 0 and positions 0 to 3 get the stored margin back.
        if (position + 1 == invoices.size) {
            (invoiceHolder.dividerView.layoutParams as ViewGroup.MarginLayoutParams).also {
                it.leftMargin = 0
                invoiceHolder.dividerView.layoutParams = it
            }
        } else {
            (dividerView.tag as? Int)?.let { margin ->
                (dividerView.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.leftMargin = margin
                    dividerView.layoutParams = it
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates, so adding the same page twice shows its invoices
     * twice.
     */
    fun addInvoices(list: List<SyneLio>) {
        invoices.addAll(list)
    }

    /**
     * Copies into a new list, so a later addInvoices never changes the caller's list.
     */
    fun setInvoices(list: List<SyneLio>) {
        invoices = list.toMutableList()
    }

    fun setListener(listener: InvoiceClickListener) {
        this.listener = listener
    }
}
