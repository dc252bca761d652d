package app.promotions.catalogue

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CatalogueItemBinding

/**
 * Created when layoutId is promotion_catalogue_item. Views are read from catalogueInnerItem with
 * the same ids as the card layout, so binding is shared.
 */
class FrameCatalogueViewHolder(binding: CatalogueItemBinding) : CatalogueViewHolder(binding.root) {
    override val previewImage: ImageView = binding.catalogueInnerItem.promotionPreviewImageView
    override val titleView: TextView = binding.catalogueInnerItem.promotionTitleTextView
    override val newIndicator: View = binding.catalogueInnerItem.promotionNewIndicator
    override val validImage: ImageView = binding.catalogueInnerItem.promotionValidImageView
    override val validText: TextView = binding.catalogueInnerItem.promotionValidTextView
    override val dateView: TextView = binding.catalogueInnerItem.promotionDateTextView
    /**
     * The adapter uses this view as the click target and as the context for strings and Glide.
     */
    override val container: ConstraintLayout = binding.catalogueInnerItem.promotionContainerLinearLayout
    override val progressBar: ProgressBar = binding.catalogueInnerItem.promotionImageProgressbar
}
