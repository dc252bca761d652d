/*
 * Wraps the gross/net summary binding so a RecyclerView can show it as a row.
 */
package app.invoice

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GrossNetSummaryBinding

class HeaderViewHolder(val binding: GrossNetSummaryBinding) : RecyclerView.ViewHolder(binding.root)
