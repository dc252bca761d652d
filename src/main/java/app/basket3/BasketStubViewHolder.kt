/*
 * Row holder that only inflates a fixed stub layout; it has no bind step, so the adapter does not
 * touch it when binding.
 */
package app.basket3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.metro.alex.customer.priterix.makro.R

class BasketStubViewHolder(
    private val parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.scan_and_go_basket_stub_item, parent, false)
)
