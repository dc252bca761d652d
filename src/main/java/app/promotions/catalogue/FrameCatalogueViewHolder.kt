/*
 * Binds the frame-style catalogue layout to CatalogueViewHolder's fields for CatalogueAdapter,
 * which uses it when its layoutId is promotion_catalogue_item. Views come from binding.innerItem
 * under the same names as in the card holder, so both are filled by the same bind code.
 */
package app.promotions.catalogue

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CatalogueItemBinding

class FrameCatalogueViewHolder(binding: CatalogueItemBinding) : CatalogueViewHolder(binding.root) {
    override val previewImage: ImageView = binding.innerItem.promotionPreviewImageView
    override val titleView: TextView = binding.innerItem.promotionTitleTextView
    override val newIndicator: View = binding.innerItem.promotionNewIndicator
    override val validImage: ImageView = binding.innerItem.promotionValidImageView
    override val validText: TextView = binding.innerItem.promotionValidTextView
    override val dateView: TextView = binding.innerItem.promotionDateTextView
    override val container: ConstraintLayout = binding.innerItem.promotionContainer
    override val progressBar: ProgressBar = binding.innerItem.promotionImageProgressbar
}
