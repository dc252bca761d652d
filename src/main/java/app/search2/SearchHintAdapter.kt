/*
 * Shows stored search strings as rows, each with a tap area and a clear button, and hands the
 * tapped string (plus its position, for deletes) to the two callbacks the owner passes in. New
 * lists come in through ListAdapter's submitList, which diffs them against the old one with
 * DIFF_CALLBACK. Rows are created in onCreateViewHolder and filled from currentList in
 * onBindViewHolder.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchHintItemBinding
import app.extensions.setOnClick

class SearchHintAdapter(
    private val onDeleteHintItem: (position: Int, hintItem: String) -> Unit,
    private val onClickHintItem: (hintItem: String) -> Unit
) :
    ListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    //region Adapter Section
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a SearchHintViewHolder.
        with(holder as SearchHintViewHolder) {
            item.text = currentList[position]

            // The listeners take the row's position when tapped: the list's diff moves rows without
            // rebinding them. A row already removed has no position.
            container.setOnClick {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClick

                onClickHintItem.invoke(
                    currentList[position]
                )
            }

            // Same position as the row click above.
            clearHint.setOnClick {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClick

                onDeleteHintItem.invoke(
                    position,
                    currentList[position]
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val itemBinding = SearchHintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchHintViewHolder(itemBinding)
    }

    /**
     * Counting currentList keeps every position that reaches onBindViewHolder a valid index into
     * that same list.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }
    //endregion

    class SearchHintViewHolder(binding: SearchHintItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val container = binding.container
        val item = binding.item
        val clearHint = binding.clearHint
    }

    companion object {
        /**
         * Strings are compared by value for both identity and contents, so an edited hint shows as
         * one removal plus one insertion, never as a change in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<String> =
            object : DiffUtil.ItemCallback<String>() {

                override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
