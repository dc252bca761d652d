/*
 * Binds catalogue rows in the offers list: loads the preview with Glide and hides the spinner once
 * loading ends, then fills the title, new badge, validity icon, validity text and date range from
 * the catalogue's dates. The click handler reports the catalogue only when it has a URL, and
 * getValidityText supplies the remaining-days label.
 */
package promotion.offers

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.companion.ExpiryDateCalculator
import app.companion.ImageLoadListener
import app.promotions.catalogue.FrameCatalogueViewHolder
import app.image.ImageOptions
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import de.metro.alex.customer.priterix.makro.R
import app.extensions.setVisible
import java.util.Date

class CatalogueAdapter(
    private val onItemClicked: (Catalogue, Boolean, Int) -> Unit,
    onFooterClicked: () -> Unit,
) : PromotionAdapter(onFooterClicked) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only catalogue holders are bound here; other holder types keep their inflated layout.
        if (holder !is FrameCatalogueViewHolder) {
            return
        }

        // The cast holds because type 1 rows, the only ones given a FrameCatalogueViewHolder, are
        // CatalogueItemData.
        val item = getItem(position) as OfferAdapterItemData.CatalogueItemData
        val catalogue = item.catalogue

        Glide.with(holder.container.context)
            .load(catalogue.previewUrl)
            .apply(ImageOptions.defaults())
            .listener(object : ImageLoadListener() {
                // The progress bar is hidden on failure and on success alike, so a finished load
                // leaves no spinner.
                override fun onFailureCleanup() {
                    holder.progressBar.setVisible(false)
                }

                override fun onSuccessCleanup() {
                    holder.progressBar.setVisible(false)
                }
            })
            .into(holder.previewImage)

        holder.titleView.text = catalogue.name

        holder.validImage.setVisible(catalogue.validFrom != null)

        holder.newIndicator.setVisible(catalogue.isNew)

        if (catalogue.validFrom != null) {
            // A start date in the future gets a red icon and an available-from label; otherwise
            // the catalogue counts as running and gets green.
            if (catalogue.validFrom.after(Date())) {
                holder.validImage.setImageResource(R.drawable.ic_promotion_valid_red)
                holder.validText.text =
                    holder.container.context.getString(
                        R.string.Promotions_valteTro_State_AvailableFrom,
                        ExpiryDateCalculator.formatDate(
                            holder.container.context,
                            catalogue.validFrom)
                    )
            } else {
                holder.validImage.setImageResource(R.drawable.ic_promotion_valid_green)
                if (catalogue.validTo != null) {
                    holder.validText.text =
                        getValidityText(catalogue, holder.container.context)
                } else {
                    holder.validText.text = ""
                }
            }
            // The range line needs both ends; with validFrom set but no validTo it is cleared.
            if (catalogue.validTo != null) {
                holder.dateView.text =
                    ExpiryDateCalculator.formatDate(holder.container.context, catalogue.validFrom) + " - " +
                            ExpiryDateCalculator.formatDate(
                                holder.container.context,
                                catalogue.validTo
                            )
            } else {
                holder.dateView.text = ""
            }
        } else {
            holder.validText.text = ""
            holder.dateView.text = ""
        }

        if (catalogue.url.isNullOrEmpty().not()) {
            holder.container.setOnClickListener {
                // Position is read at click time because rows can move after binding; NO_POSITION
                // skips the callback, but the new badge is still hidden.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClicked(catalogue, catalogue.isNew, currentPosition)
                }
                holder.newIndicator.setVisible(false)
            }
        } else {
            // Clearing the listener keeps a recycled holder from opening an earlier catalogue that
            // had a URL.
            holder.container.setOnClickListener(null)
        }
    }

    private fun getValidityText(catalogue: Catalogue, context: Context): String {
        // Callers reach this only after checking validTo for null. If daysBetween returns 0, diff
        // is 1 and the today label is shown; a result of 2 gives diff 3 and the text "3" plus the
        // days word.
        val diff = ExpiryDateCalculator.daysBetween(after = catalogue.validTo!!) + 1

        return if (diff == 1) {
            context.getString(
                R.string.Promotions_valteTro_State_ValidToday
            )
        } else {
            context.getString(
                R.string.Promotions_valteTro_State_Valid,
                diff.toString() + " " + context.getString(R.string.General_Days)
            )
        }
    }
}
