/*
 * Gives a view holder's context, taken from its item view.
 */
package app.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context
