package app.orderlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderListItemBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.onClick

class SimpleOrderListAdapter : RecyclerView.Adapter<SimpleOrderListAdapter.OrderListViewHolder>() {

    /**
     * Setting a list rebinds every row, since no diffing is done.
     */
    var items: List<SimpleOrderList> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: (SimpleOrderList, Int) -> Unit = { _, _ -> }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderListViewHolder, position: Int) {
        val item = items[position]

        // The listener is set again on each bind, so it always holds the item and position of the
        // current row.
        holder.cardView.onClick {
            onItemClick.invoke(item, position)
        }

        holder.titleView.text = item.title
        holder.amountView.text =
            item.amount.toString() + " " + holder.cardView.context.getString(R.string.FSDLists_Catalog_NumItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListViewHolder =
        OrderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { OrderListViewHolder(it) }

    override fun getItemCount(): Int =
        items.size

    inner class OrderListViewHolder(view: OrderListItemBinding) : RecyclerView.ViewHolder(view.root) {
        val cardView: CardView = view.container
        val titleView: TextView = view.item.orderListTitle
        val amountView: TextView = view.item.orderListAmount
    }
}
