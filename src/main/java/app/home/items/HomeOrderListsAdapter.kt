/*
 * Shows a RecyclerView list of order-list rows followed by an optional footer row, fed through
 * ListAdapter with a DiffUtil callback. Each Item carries its own view type. getItemViewType
 * returns that type and onCreateViewHolder picks the holder from it, so the numbers in Item and in
 * the when branch must match. Click handlers are stored on the adapter: the footer reads its
 * handler at click time, while row holders receive theirs on each bind.
 */
package app.home.items

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.home.items.HomeOrderListsAdapter.Item
import app.ui.binding.OrderListItemHomeBinding
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import de.metro.alex.customer.priterix.makro.R

class HomeOrderListsAdapter :
    ListAdapter<Item, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Handed to every row holder in onBindViewHolder, so a new listener reaches rows already on
     * screen only when they are bound again.
     */
    private var itemClickListener: ((item: Item.OrderListItem) -> Unit)? = null
    private var footerClickListener: (() -> Unit)? = null

    init {
        // Keeps RecyclerView from restoring saved scroll state until the submitted list has items,
        // so a restore is not spent against an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewHolderType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> createOrderListViewHolder(parent)
            2 -> createFooterViewHolder(parent)
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

    private fun createOrderListViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = OrderListItemHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return OrderListViewHolder(binding)
    }

    private fun createFooterViewHolder(parent: ViewGroup): BaseAdapter.ContainerViewHolder {
        return BaseAdapter.ContainerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.orderlists_home_footer_item, parent, false).apply {
                // Reads footerClickListener at click time, so setFooterClickListener takes effect
                // even after the footer view exists, although the footer is never rebound.
                setOnClickListener { footerClickListener?.invoke() }
            }
        )
    }

    /**
     * Only row holders are bound; the footer holder fails the safe cast and stays as created. The
     * cast to OrderListItem holds because a row holder is only made for view type 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OrderListViewHolder)?.let {
            it.setItemClickListener(itemClickListener)
            it.bind(getItem(position) as Item.OrderListItem)
        }
    }

    private class OrderListViewHolder(binding: OrderListItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val container: View = binding.container
        private val titleView: TextView = binding.innerItem.title
        private val amountView: TextView = binding.innerItem.amount

        private var itemClickListener: ((item: Item.OrderListItem) -> Unit)? = null

        @SuppressLint("SetTextI18n")
        fun bind(item: Item.OrderListItem) {
            itemView.apply {
                // Set on each bind so the click carries the item now shown, not the one a recycled
                // view held before.
                container.setOnClickListener {
                    itemClickListener?.invoke(item)
                }
                // Prefers the literal title, then the string resource, then an empty string when
                // both are null.
                titleView.text = item.title ?: item.titleRes?.run { context.getString(this) } ?: ""
                // Joins the amount and the item-count label with a space, so an amount of 3 gives
                // "3 " followed by the label text.
                amountView.text = "${item.amount} ${context.getString(R.string.FSDLists_Catalog_NumItems)}"
            }
        }

        fun setItemClickListener(listener: ((item: Item.OrderListItem) -> Unit)?) {
            itemClickListener = listener
        }
    }

    // viewHolderType: 1 = order list item, 2 = footer
    sealed class Item(val viewHolderType: Int) {

        data class OrderListItem(
            val id: String,
            @StringRes val titleRes: Int? = null,
            val title: String? = null,
            val amount: Int,
            val orderList: OrderListUi,
            val type: OrderListKind
        ) : Item(1) {
            /**
             * Stored in each item and compared by areContentsTheSame through data-class equality;
             * no code here branches on it.
             */
            enum class OrderListKind {
                RECENTLY_BOUGHT, CIP, USER_CREATED
            }
        }

        /**
         * A single object, so two footers are always equal and DiffUtil keeps the same footer row.
         */
        object FooterItem : Item(2)

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Order list items match by id, and the footer matches only the footer.
                if (oldItem is Item.OrderListItem && newItem is Item.OrderListItem) {
                    return oldItem.id == newItem.id
                }
                return oldItem.viewHolderType == newItem.viewHolderType
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                // Data-class equality compares every constructor field, so a changed title, amount
                // or kind rebinds the row.
                return oldItem == newItem
            }
        }
    }

    fun setItemClickListener(listener: ((Item.OrderListItem) -> Unit)?) {
        itemClickListener = listener
    }

    fun setFooterClickListener(listener: (() -> Unit)?) {
        footerClickListener = listener
    }
}
