/*
 * Wraps any given view as a RecyclerView row that binds no data.
 */
package app.invoices.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View): RecyclerView.ViewHolder(view)
