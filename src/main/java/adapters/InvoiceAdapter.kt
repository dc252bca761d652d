/*
 * Shows invoice sections one after another, each taking getSectionItemsTotal rows: an optional
 * header, getItemCount items, then any remaining row as its footer. Sections keep their insertion
 * order under random tags. locate maps an adapter position to a section, a row kind and an item
 * index by subtracting each section's total in turn. View types encode both the section and the
 * row kind, so each section inflates and binds its own holders. The row kinds also feed the sticky
 * header list.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import sd.InvoiceSection
import java.util.UUID

/**
 * The invoice list: one section per month, laid out one after another, each with its header,
 * invoices and loading footer.
 */
class InvoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderHandler {

    private enum class Row { HEADER, ITEM, FOOTER }

    private val sections = LinkedHashMap<String, InvoiceSection>()

    val copyOfSectionsMap: Map<String, InvoiceSection>
        get() = LinkedHashMap(sections)

    fun addSection(section: InvoiceSection): String {
        // Each call makes a fresh random tag, so adding the same section twice gives two entries.
        val tag = UUID.randomUUID().toString()
        sections[tag] = section
        return tag
    }

    fun removeAllSections() = sections.clear()

    fun getSectionIndex(section: InvoiceSection) = sections.values.indexOf(section)

    fun getSection(index: Int): InvoiceSection = sections.values.elementAt(index)

    fun getAdapterForSection(section: InvoiceSection) = SectionAdapter(section)

    inner class SectionAdapter(private val section: InvoiceSection) {
        fun notifyAllItemsChanged() {
            // Sections are compared by identity; the start is the sum of the totals of the
            // sections before this one.
            val start = sections.values.takeWhile { it !== section }.sumOf { it.getSectionItemsTotal() }
            notifyItemRangeChanged(start, section.getSectionItemsTotal())
        }
    }

    /** The section index and the row kind at [position], with the item's index in its section. */
    private fun locate(position: Int): Triple<Int, Row, Int> {
        var offset = position
        sections.values.forEachIndexed { index, section ->
            val total = section.getSectionItemsTotal()
            if (offset < total) {
                var inSection = offset
                if (section.hasHeader) {
                    if (inSection == 0) return Triple(index, Row.HEADER, 0)
                    inSection--
                }
                // Any row past the header and the items is taken as the footer.
                return if (inSection < section.getItemCount()) Triple(index, Row.ITEM, inSection)
                else Triple(index, Row.FOOTER, 0)
            }
            offset -= total
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    override fun getItemCount() = sections.values.sumOf { it.getSectionItemsTotal() }

    override fun getItemViewType(position: Int): Int {
        val (index, row) = locate(position)
        // Section 2's footer gives 2 * 3 + 2 = 8. onCreateViewHolder then reads back section 8 / 3
        // = 2 and row 8 % 3 = 2.
        return index * Row.values().size + row.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val section = getSection(viewType / Row.values().size)
        val inflater = LayoutInflater.from(parent.context)
        return when (Row.values()[viewType % Row.values().size]) {
            // A section that yields a header row must give a header layout, and one with a footer
            // row a footer layout, or !! throws.
            Row.HEADER -> section.createHeaderViewHolder(
                inflater.inflate(section.parameters.headerLayout!!, parent, false))
            Row.ITEM -> section.createItemViewHolder(
                inflater.inflate(section.parameters.itemLayout, parent, false))
            Row.FOOTER -> section.createFooterViewHolder(
                inflater.inflate(section.parameters.footerLayout!!, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, row, inSection) = locate(position)
        val section = getSection(index)
        when (row) {
            Row.HEADER -> section.bindHeader(holder)
            Row.ITEM -> section.bindItem(holder, inSection)
            Row.FOOTER -> section.bindFooter(holder)
        }
    }

    /**
     * Header rows become StickyHeader objects and all other rows their Row value, one entry per
     * adapter position.
     */
    override fun getAdapterData(): List<*> = List(itemCount) {
        locate(it).second.let { row -> if (row == Row.HEADER) object : StickyHeader {} else row }
    }
}
