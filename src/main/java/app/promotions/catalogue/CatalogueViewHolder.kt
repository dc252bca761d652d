/*
 * Declares the views every catalogue row must expose, letting CatalogueAdapter bind the frame and
 * card layouts with one code path whichever binding created them.
 */
package app.promotions.catalogue

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class CatalogueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract val previewImage: ImageView
    abstract val titleView: TextView
    abstract val newIndicator: View
    abstract val validImage: ImageView
    abstract val validText: TextView
    abstract val dateView: TextView
    abstract val container: ConstraintLayout
    abstract val progressBar: ProgressBar
}
