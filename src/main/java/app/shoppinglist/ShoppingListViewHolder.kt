/*
 * Holds the view binding for one shopping list row. The secondary constructor inflates the row
 * layout against the parent without attaching it, as RecyclerView expects.
 */
package app.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShoppingListItemBinding

class ShoppingListViewHolder(val binding: ShoppingListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) :
            this(
                ShoppingListItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
}
