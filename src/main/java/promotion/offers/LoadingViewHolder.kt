/*
 * View holder around an offer item binding; the secondary constructor inflates it against the
 * parent without attaching, leaving RecyclerView to add the view.
 */
package promotion.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionOfferViewHolderItemBinding

class LoadingViewHolder(val binding: PromotionOfferViewHolderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        PromotionOfferViewHolderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}
