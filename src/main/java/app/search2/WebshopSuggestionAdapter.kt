/*
 * Shows shop search suggestions as tappable rows and passes the tapped text to onClickHintItem.
 * setSuggestions replaces the whole WebshopSearchSuggestion and calls notifyDataSetChanged, so
 * every row rebinds with no diffing. The adapter starts with an empty suggestion list, so nothing
 * shows until the first set.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearchSuggestion
import app.ui.binding.SearchHintSuggestionItemBinding
import org.koin.core.component.KoinComponent
import app.extensions.setOnClick

class WebshopSuggestionAdapter(
    private val onClickHintItem: (hintItem: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private var suggestions = WebshopSearchSuggestion(emptyList())

    fun setSuggestions(value: WebshopSearchSuggestion) {
        this.suggestions = value
        notifyDataSetChanged()
    }

    //region Adapter Section
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SuggestionViewHolder) {
            // Entries may be null; a null entry or null text leaves the row blank, and tapping it
            // does nothing.
            val item = suggestions.suggestions[position]
            this.item.text = item?.text

            // The listener captures the entry bound here rather than reading the position at tap
            // time. Each setSuggestions rebinds every row, which replaces the captured entry.
            container.setOnClick {
                item?.text?.let {
                    onClickHintItem.invoke(
                        "$it",
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val itemBinding =
            SearchHintSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return suggestions.suggestions.size
    }
    //endregion

    class SuggestionViewHolder(binding: SearchHintSuggestionItemBinding) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        val container = binding.container
        val item = binding.item
    }
}
