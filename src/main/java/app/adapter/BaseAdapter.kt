/*
 * Abstract RecyclerView adapter over a list of arbitrary items, with an optional footer row after
 * them. getItemCount adds the footer slot and getItemViewType marks it as type 1. Subclasses check
 * isFooterType while creating view holders and call createFooterHolder for that slot. Binding puts
 * clickListener on each ContainerViewHolder's container.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import de.metro.alex.customer.priterix.makro.R

abstract class BaseAdapter(
        items: ArrayList<Any>,
        private val shouldImplementFooterView: Boolean,
        @LayoutRes
        private val footerLayoutId: Int = R.layout.promotion_footer_item
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to a listener that ignores clicks. Set it before rows are bound, because binding
     * captures the listener value current at that moment.
     */
    var clickListener: (View) -> Unit = NoOpClickListener.NO_OP

    private var _items: ArrayList<Any> = items

    protected val items get() = _items

    override fun getItemViewType(position: Int): Int = when {
        // One past the last item is the footer slot. For example, with 3 items, position 3 gives
        // type 1.
        position == items.size -> 1
        else -> super.getItemViewType(position)
    }

    protected fun isFooterType(itemType: Int) = itemType == 1

    protected fun createFooterHolder(parent: ViewGroup): ContainerViewHolder {
        return ContainerViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(footerLayoutId, parent, false)
        )
    }

    fun setItems(items: ArrayList<Any>) {
        _items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The footer adds one row only when enabled, so with it off position items.size is never
        // requested.
        return if (shouldImplementFooterView) items.size + 1 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContainerViewHolder) {
            holder
                    .container
                    .setOnClickListener(clickListener::invoke)
        }
    }

    companion object {
        private class NoOpClickListener : (View) -> Unit {
            override fun invoke(v: View) {}

            companion object {
                val NO_OP = NoOpClickListener()
            }
        }
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each layout used with this holder needs a ViewGroup tagged "container".
         */
        val container: ViewGroup = view.findViewWithTag("container")
    }
}
