/*
 * Base ListAdapter for offer rows: a DiffUtil callback compares rows by identity and content per
 * subtype, getItemViewType forwards each row's viewHolderType, and onCreateViewHolder turns that
 * type into a holder. Binding is left to subclasses, while the footer holder is built here with a
 * click that calls the constructor callback.
 */
package promotion.offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.promotions.catalogue.FrameCatalogueViewHolder
import app.ui.binding.CatalogueItemBinding
import de.metro.alex.customer.priterix.makro.R

abstract class PromotionAdapter(private val onFooterClicked: () -> Unit) :
    ListAdapter<OfferAdapterItemData, RecyclerView.ViewHolder>(itemCallback) {

    companion object {
        private val itemCallback = object : DiffUtil.ItemCallback<OfferAdapterItemData>() {

            // Catalogues match by name, promotions by shopVariantId, and any two footers match;
            // rows of different subtypes never match, so DiffUtil treats a subtype change as a
            // removal plus an insertion.
            override fun areItemsTheSame(oldItem: OfferAdapterItemData, newItem: OfferAdapterItemData): Boolean {
                return when {
                    oldItem is OfferAdapterItemData.CatalogueItemData && newItem is OfferAdapterItemData.CatalogueItemData ->
                        oldItem.catalogue.name == newItem.catalogue.name
                    oldItem is OfferAdapterItemData.PromotionItemData && newItem is OfferAdapterItemData.PromotionItemData ->
                        oldItem.webShopArticle.shopVariantId == newItem.webShopArticle.shopVariantId
                    else -> oldItem is OfferAdapterItemData.FooterItem && newItem is OfferAdapterItemData.FooterItem
                }
            }

            // DiffUtil asks this only for pairs areItemsTheSame accepted; catalogues and articles
            // compare with equals, and footers are always equal since they carry no data.
            override fun areContentsTheSame(oldItem: OfferAdapterItemData, newItem: OfferAdapterItemData): Boolean {
                return when {
                    oldItem is OfferAdapterItemData.CatalogueItemData && newItem is OfferAdapterItemData.CatalogueItemData ->
                        oldItem.catalogue == newItem.catalogue
                    oldItem is OfferAdapterItemData.PromotionItemData && newItem is OfferAdapterItemData.PromotionItemData ->
                        oldItem.webShopArticle == newItem.webShopArticle
                    else -> oldItem is OfferAdapterItemData.FooterItem && newItem is OfferAdapterItemData.FooterItem
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Values outside 0 to 2 throw, so a new OfferAdapterItemData subtype needs its own branch
        // here.
        return when (viewType) {
            // Type 0, used by PromotionItemData, is created as a LoadingViewHolder.
            0 -> {
                LoadingViewHolder(parent)
            }

            1 -> {
                FrameCatalogueViewHolder(
                    CatalogueItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                createFooterViewHolder(parent)
            }
            else -> throw IllegalArgumentException("Wrong view holder type: $viewType")
        }
    }

    private fun createFooterViewHolder(parent: ViewGroup): BaseAdapter.ContainerViewHolder {
        return BaseAdapter.ContainerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.promotion_footer_item,
                parent,
                false
            )
        )
            .apply {
                // The listener is attached once at creation, since the footer has nothing to
                // rebind.
                container.setOnClickListener { onFooterClicked.invoke() }
            }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewHolderType
}
