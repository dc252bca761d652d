/*
 * Binds DnrLevel rows for a RecyclerView, each showing a threshold label, a relative discount and
 * a net or gross unit price. The adapter tracks the selected amount and draws the level with the
 * highest threshold not above it on the dark highlight background. Tapping a row reports its
 * threshold through onDiscountClick, and setSelectedAmount rebinds every row.
 */
package app.quantityselector

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.companion.PercentFormatter
import app.extensions.context
import app.ui.binding.BulkQuantityItemBinding
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.utils.data.DnrLevel
import de.metro.alex.customer.priterix.makro.R

class DnrLevelAdapter(private val isNetPrimary: Boolean,
                      private var selectedAmount: Int,
                      private val onDiscountClick: (Int) -> Unit) :
        ListAdapter<DnrLevel, DnrLevelAdapter.LevelViewHolder>(diffCallback) {

    companion object {
        /**
         * Both checks use plain equality, so any changed field makes DiffUtil treat the level as
         * removed and reinserted rather than updated in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DnrLevel>() {
            override fun areItemsTheSame(oldItem: DnrLevel, newItem: DnrLevel): Boolean =
                    oldItem == newItem

            override fun areContentsTheSame(oldItem: DnrLevel, newItem: DnrLevel): Boolean =
                    oldItem == newItem

        }
    }

    private fun applyColors(holder: LevelViewHolder,
                            backgroundDrawable: Drawable?,
                            @ColorInt contentColor: Int) {
        holder.mainLayout.background = backgroundDrawable
        holder.amount.setTextColor(contentColor)
        holder.discount.setTextColor(contentColor)
        holder.price.setTextColor(contentColor)
    }

    private fun highlightLevel(holder: LevelViewHolder, level: DnrLevel?) {
        // The threshold check runs first and short-circuits, so findCurrentLevel is only called
        // when this level qualifies, which keeps its filtered list non-empty. A null threshold
        // counts as 0. Example: with thresholds 5, 10 and 20 and an amount of 12, only the 10 row
        // is highlighted.
        if (selectedAmount >= level?.threshold?.toInt() ?: 0 && level == findCurrentLevel()) {
            applyColors(holder,
                    backgroundDrawable = ContextCompat.getDrawable(holder.context, R.drawable.bg_bulk_dark),
                    contentColor = ContextCompat.getColor(holder.context, R.color.primary5))
            // onBindViewHolder sets the divider before calling here, so hiding it for the
            // highlighted row overrides that default.
            holder.divider.visibility = View.GONE
        } else {
            applyColors(holder,
                    backgroundDrawable = ContextCompat.getDrawable(
                            holder.context,
                            R.drawable.bg_bottom_sheet
                    ),
                    contentColor = ContextCompat.getColor(holder.context, R.color.brand1))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val item = currentList[position]

        holder.container.setOnClickListener { onLevelClick(item, it) }
        holder.amount.text = holder.context.getString(R.string.Dnr_Bulk_Selector_Buy, item?.threshold?.toInt()) + " +"
        holder.discount.text = item?.relativeDiscount?.let {
            "${PercentFormatter.formatPercent(it.toDouble())} %"
        } ?: ""

        // isNetPrimary chooses between the net and gross single price; a missing price is passed
        // on to the formatter as null.
        holder.price.text = if (isNetPrimary)
            CompanionCurrency.formatNumber(item?.singleNet?.toFloat())
        else
            CompanionCurrency.formatNumber(item?.singleGross?.toFloat())
        holder.divider.visibility = if (position + 1 == currentList.size)
            View.GONE
        else
            View.VISIBLE
        highlightLevel(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val binding = BulkQuantityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelViewHolder(binding)
    }

    /**
     * Every row is rebound because a new amount can move the highlight from one row to another.
     */
    fun setSelectedAmount(amount: Int) {
        selectedAmount = amount
        notifyDataSetChanged()
    }

    /**
     * Keeps levels whose threshold (null as 0) is at or below selectedAmount and takes the first
     * after a descending sort, which is the highest threshold reached. It throws on an empty
     * result, which the ordering in highlightLevel prevents.
     */
    private fun findCurrentLevel(): DnrLevel =
            currentList.filter { selectedAmount >= it?.threshold?.toInt() ?: 0 }
                    .sortedWith(ThresholdComparator())[0]

    private fun onLevelClick(item: DnrLevel?, view: View) {
        onDiscountClick(item?.threshold?.toInt() ?: 0)
    }

    class LevelViewHolder(binding: BulkQuantityItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val amount = binding.amount
        val discount = binding.discount
        val price = binding.price
        val mainLayout = binding.mainLayout
        val container = binding.container
        val divider = binding.divider
    }

    /**
     * Comparing o2 against o1 sorts by threshold in descending order, with a null level or
     * threshold treated as 0.
     */
    class ThresholdComparator : Comparator<DnrLevel?> {
        override fun compare(o1: DnrLevel?, o2: DnrLevel?): Int =
                (o2?.threshold?.toInt() ?: 0).compareTo(o1?.threshold?.toInt() ?: 0)
    }
}
