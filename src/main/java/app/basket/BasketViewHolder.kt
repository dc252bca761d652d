/*
 * Footer row holder wrapping a show-more button. The click listener is set once at creation and
 * calls whatever action was last given through setAction, doing nothing while that is null.
 */
package app.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShowMoreButtonBinding

class BasketViewHolder private constructor(
        private val binding: ShowMoreButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Constructor

    constructor(parent: ViewGroup) : this(
            ShowMoreButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // region Private Properties

    private var action: (() -> Unit)? = null

    // endregion

    // region Initialization

    init {
        binding.button.setOnClickListener(::onButtonClicked)
    }

    // endregion

    // region Private Methods

    private fun onButtonClicked(v: View) {
        action?.invoke()
    }

    // endregion

    fun setAction(action: (() -> Unit)?) {
        // Holders are reused, so each bind replaces the action, including with null.
        this.action = action
    }
}
