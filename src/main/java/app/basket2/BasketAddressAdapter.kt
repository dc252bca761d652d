/*
 * Shows one row per BasketAddress with its formatted address, a label and colour for how many
 * basket items it holds, and a checkmark taken from its selected flag. Tapping a row first calls
 * onItemClick, then sets selected on the BasketAddress objects themselves so only the tapped one
 * stays true, and redraws every row. The selection state therefore lives in the list that
 * setAddresses received and is shared with whoever passed it in.
 */
package app.basket2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.extensions.context
import app.extensions.setVisible
import app.ui.binding.BasketAddressSwitchItemBinding
import com.pelratro.app.companion.domain.models.basket.BasketAddress
import de.metro.alex.customer.priterix.makro.R

internal class BasketAddressAdapter(
    private val onItemClick: (BasketAddress) -> Unit
) : RecyclerView.Adapter<BasketAddressAdapter.AddressViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setAddresses is first called.
     */
    private var addresses: List<BasketAddress> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = BasketAddressSwitchItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = addresses[position]

        with(holder) {
            addressText.text = item.address.toConstructedString()

            // The count picks the string: 0 gives the empty text, 1 the single text, and any other
            // value, e.g. 5, the multiple text formatted with 5.
            basketItemsText.text = when (item.basketItems) {
                0 -> context.getString(R.string.Basket_Selection_ContainsItems_Empty_Text)
                1 -> context.getString(R.string.Basket_Selection_ContainsItems_Single_Text)
                else -> context.getString(R.string.Basket_Selection_ContainsItems_Multiple_Text, item.basketItems)
            }

            // Only an empty basket (0) gets primary3; every other count, including 1, gets
            // primary4_light1.
            basketItemsText.setTextColor(
                context.getColor(if (item.basketItems == 0) R.color.primary3 else R.color.primary4_light1)
            )

            checkmark.setVisible(item.selected)

            // The listener is replaced on each bind, so a recycled holder always acts on the item
            // it currently shows.
            container.setOnClickListener { v ->
                onItemClick(item)
                // Clearing every flag before setting the tapped one keeps at most one row
                // selected; the full refresh removes the checkmark from the row that had it
                // before.
                addresses.forEach { it.selected = false }
                item.selected = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The list is stored as given, not copied, and every row is rebound.
     */
    fun setAddresses(value: List<BasketAddress>) {
        addresses = value
        notifyDataSetChanged()
    }

    /**
     * Looks the row's views up once from the binding so binding a row does not search for them
     * again.
     */
    internal class AddressViewHolder(view: BasketAddressSwitchItemBinding) : RecyclerView.ViewHolder(view.root) {
        val container: ConstraintLayout = view.constraintLayout
        val addressText: TextView = view.switcherAddress
        val basketItemsText: TextView = view.switcherBasketItems
        val checkmark: ImageView = view.switcherCheckmark
    }
}
