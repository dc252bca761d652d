/*
 * A paged RecyclerView adapter that shows StoreListItem rows of three kinds and forwards row
 * clicks to caller-supplied callbacks. getItemViewType reports each item's viewHolderType,
 * onCreateViewHolder turns 1, 2 or 3 into a holder, and onBindViewHolder casts the item to the
 * matching subtype and binds it. On each bind the holder's click listener is wired to the
 * adapter's dispatch methods. Those methods read the adapter-level callbacks at click time, so the
 * callbacks can be set or replaced after rows exist.
 */
package app.velvilio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.R
import app.ui.binding.VelviLioHeaderBinding
import app.ui.binding.VelviLioItemBinding

class VelviLioAdapter : PagingDataAdapter<StoreListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Called with the StoreItem when a store row or its radio button is clicked; while null, those
     * clicks do nothing.
     */
    var onPrimaryClickListener: ((StoreListItem.StoreItem) -> Unit)? =
        null
    var onSecondaryClickListener: ((StoreListItem.AddressItem) -> Unit)? =
        null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem yields null for a position whose item is not loaded yet; such a row is left
        // unbound.
        if (item == null) {
            return
        }

        when (holder) {
            is StoreViewHolder -> {
                // Reassigned on every bind because holders are recycled; the lambda goes through
                // dispatchPrimaryClick, so the current adapter callback is used.
                holder.onStoreSelectedListener = {
                    dispatchPrimaryClick(it)
                }
                // The cast holds only if the item reported viewHolderType 1; any other subtype
                // here throws ClassCastException.
                holder.bind(item as StoreListItem.StoreItem)
            }

            is DetailedStoreViewHolder -> {
                holder.onDetailedStoreSelectedListener = {
                    dispatchSecondaryClick(it)
                }
                holder.bind(item as StoreListItem.AddressItem)
            }

            is FooterViewHolder -> {
                holder.bind(item as StoreListItem.SectionItem)
            }
        }
    }

    /**
     * Only 1, 2 and 3 are accepted; the 0 that getItemViewType returns for a null item lands in
     * the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types as reported by StoreListItem.viewType
        return when (viewType) {
            1 -> StoreViewHolder(parent)
            2 -> DetailedStoreViewHolder(parent)
            3 -> FooterViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item maps to 0.
        return getItem(position)?.viewHolderType ?: 0
    }

    /**
     * Drops null items and missing callbacks silently.
     */
    private fun dispatchPrimaryClick(item: StoreListItem.StoreItem?) {
        if (item == null) {
            return
        }
        onPrimaryClickListener?.invoke(item)
    }

    private fun dispatchSecondaryClick(item: StoreListItem.AddressItem?) {
        if (item == null) {
            return
        }
        onSecondaryClickListener?.invoke(item)
    }

    /**
     * bind stores the item before calling updateViews, so subclasses can read item there; the
     * click lambdas also read item, so they need at least one earlier bind.
     */
    abstract class BaseViewHolder<I : StoreListItem, B : ViewBinding>(val binding: B) :
        RecyclerView.ViewHolder(binding.root) {

        protected val context: Context = itemView.context
        protected lateinit var item: I

        fun bind(item: I) {
            this.item = item
            updateViews()
        }

        abstract fun updateViews()
    }

    class StoreViewHolder(parent: ViewGroup) :
        BaseViewHolder<StoreListItem.StoreItem, VelviLioItemBinding>(
            VelviLioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) {

        var onStoreSelectedListener: ((StoreListItem.StoreItem) -> Unit)? = null

        init {
            // The whole row and the radio button report the same selection.
            binding.container.setOnClickListener {
                onStoreSelectedListener?.invoke(item)
            }
            binding.velviLioRadioButton.setOnClickListener {
                onStoreSelectedListener?.invoke(item)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun updateViews() {
            // debugInfo is appended straight after the title, with no separator.
            binding.velviLioTitle.text = item.title + item.debugInfo
            // This row kind never shows the information line.
            binding.velviLioInformation.isGone = true
            binding.velviLioRadioButton.isChecked = item.isSelected
        }
    }

    class DetailedStoreViewHolder(parent: ViewGroup) :
        BaseViewHolder<StoreListItem.AddressItem, VelviLioItemBinding>(
            VelviLioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) {

        var onDetailedStoreSelectedListener: ((StoreListItem.AddressItem) -> Unit)? =
            null

        init {
            binding.container.setOnClickListener {
                onDetailedStoreSelectedListener?.invoke(item)
            }
            binding.velviLioRadioButton.setOnClickListener {
                onDetailedStoreSelectedListener?.invoke(item)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun updateViews() {
            binding.velviLioTitle.text = item.title
            // Built as prefix, a space, info, then debugInfo; for prefix P and info A1 the text is
            // "P A1" followed by debugInfo.
            binding.velviLioInformation.text = context.getString(
                R.string.VelviLio_List_FSD_Item_StorePrefix
            ) +
                " " +
                item.info +
                item.debugInfo
            // The text is set even when showInfo hides the line.
            binding.velviLioInformation.isVisible = item.showInfo
            binding.velviLioRadioButton.isChecked = item.isSelected
        }
    }

    /**
     * Inflates the header layout and shows only the section title.
     */
    class FooterViewHolder(parent: ViewGroup) :
        BaseViewHolder<StoreListItem.SectionItem, VelviLioHeaderBinding>(
            VelviLioHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) {

        override fun updateViews() {
            binding.velviLioHeaderTitle.setText(item.title)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<StoreListItem>() {

                override fun areContentsTheSame(
                    oldItem: StoreListItem,
                    newItem: StoreListItem
                ): Boolean {
                    // Relies on the items' equals, so a change such as isSelected flipping makes
                    // DiffUtil rebind that row.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: StoreListItem,
                    newItem: StoreListItem
                ): Boolean {
                    // Row identity is itemIndex alone, whatever the item's subtype.
                    return oldItem.itemIndex == newItem.itemIndex
                }
            }
    }
}
