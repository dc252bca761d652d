/*
 * Fills a list of Catalogue entries with a preview image, title, validity state and date range,
 * and reports clicks on entries that have a URL. The layoutId given at construction picks one of
 * two holder classes for every non-footer row. Both holders expose the same views through
 * CatalogueViewHolder, so the bind code is shared. Footer rows are recognised with isFooterType
 * and built with createFooterHolder.
 */
package app.promotions.catalogue

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.companion.ExpiryDateCalculator
import app.companion.ImageLoadListener
import app.ui.binding.CatalogueItemBinding
import app.ui.binding.CatalogueItemBinding2
import com.bumptech.glide.Glide
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import de.metro.alex.customer.priterix.makro.R
import app.extensions.setVisible
import app.image.ImageOptions
import java.util.Date

class CatalogueAdapter(
    private val layoutId: Int,
    shouldImplementFooterView: Boolean = false
) : BaseAdapter(ArrayList(), shouldImplementFooterView) {

    /**
     * Receives the bound position, the catalogue's isNew flag and the catalogue itself.
     */
    private var catalogueClickListener: ((Int, Boolean, Catalogue) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            isFooterType(viewType) -> createFooterHolder(parent)
            // Any other layoutId falls through to the card holder.
            layoutId == R.layout.promotion_catalogue_item ->
                FrameCatalogueViewHolder(CatalogueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CardCatalogueViewHolder(CatalogueItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (holder is CatalogueViewHolder) {
            // Non-footer rows are expected to hold Catalogue objects; the cast throws otherwise.
            val catalogue = items[position] as Catalogue
            val ctx = holder.container.context

            Glide.with(holder.container.context)
                .load(catalogue.previewUrl)
                .apply(ImageOptions.defaults())
                .listener(object : ImageLoadListener() {
                    // The progress bar is hidden whether the image loads or fails, so a failed
                    // load does not leave it spinning.
                    override fun onSuccessCleanup() {
                        holder.progressBar.setVisible(false)
                    }

                    override fun onFailureCleanup() {
                        holder.progressBar.setVisible(false)
                    }
                })
                .into(holder.previewImage)

            holder.titleView.text = catalogue.name

            val validFrom = catalogue.validFrom
            val validTo = catalogue.validTo

            // The validity icon shows only when a start date exists; with no start date both texts
            // are cleared below.
            holder.validImage.setVisible(validFrom != null)
            holder.newIndicator.setVisible(catalogue.isNew)

            if (validFrom != null) {
                // A start date after now means the catalogue is not yet valid, giving a red icon
                // and an available-from text. A start date now or in the past gives the green
                // icon.
                if (validFrom.after(Date())) {
                    holder.validImage.setImageResource(R.drawable.ic_promotion_valid_red)
                    holder.validText.text = ctx.getString(R.string.Promotions_valteTro_State_AvailableFrom, ExpiryDateCalculator.formatDate(holder.container.context, validFrom))
                } else {
                    holder.validImage.setImageResource(R.drawable.ic_promotion_valid_green)
                    if (validTo != null) {
                        holder.validText.text = getValidityText(catalogue, ctx)
                    } else {
                        holder.validText.text = ""
                    }
                }
                // The range needs both dates; with only a start date the date line is blank.
                if (validTo != null) {
                    holder.dateView.text = ExpiryDateCalculator.formatDate(holder.container.context, validFrom) + " - " +
                            ExpiryDateCalculator.formatDate(holder.container.context, validTo)
                } else {
                    holder.dateView.text = ""
                }
            } else {
                holder.validText.text = ""
                holder.dateView.text = ""
            }

            // Only catalogues with a non-empty url are clickable. Others have their listener
            // removed so a recycled view does not keep the previous catalogue's handler.
            if (!catalogue.url.isNullOrEmpty()) {
                holder.container.setOnClickListener {
                    catalogueClickListener?.invoke(
                        position,
                        catalogue.isNew,
                        catalogue
                    )
                    // Hides the badge on this view only; a later bind shows it again while
                    // catalogue.isNew is still true.
                    holder.newIndicator.setVisible(false)
                }
            } else {
                holder.container.setOnClickListener(null)
            }
        }
    }

    /**
     * Only called after validTo has been checked as non-null, which the !! below relies on.
     */
    private fun getValidityText(catalogue: Catalogue, context: Context): String {
        // the current day is counted as well
        val days = ExpiryDateCalculator.daysBetween(after = catalogue.validTo!!) + 1

        // If daysBetween returns 0, days is 1 and the valid-today text is used. If it returns 4,
        // the text is built from "5" plus the days label.
        return if (days == 1) {
            context.getString(R.string.Promotions_valteTro_State_ValidToday)
        } else {
            context.getString(R.string.Promotions_valteTro_State_Valid, "$days ${context.getString(R.string.General_Days)}")
        }
    }

    fun setCatalogueClickListener(listener: ((Int, Boolean, Catalogue) -> Unit)?) {
        catalogueClickListener = listener
    }
}
