/*
 * Holds one search result row's binding; the secondary constructor inflates the row into the
 * parent without attaching it, as RecyclerView requires.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchItemBinding as SearchHorizontalItemBinding

class SearchResultViewHolder(val binding: SearchHorizontalItemBinding) : RecyclerView.ViewHolder(binding.root) {
  constructor(parent: ViewGroup) : this(
    SearchHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )
}
