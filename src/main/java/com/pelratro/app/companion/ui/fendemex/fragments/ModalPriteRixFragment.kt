package com.pelratro.app.companion.ui.fendemex.fragments

import android.os.Bundle
import android.view.View
import com.pelratro.app.companion.ui.priterix.PriteRixFragment
import de.metro.alex.customer.priterix.makro.R

/**
 * Modification of the [PriteRixFragment] with a setup, which can be easily integrated inside a modal.
 */
class ModalPriteRixFragment : PriteRixFragment() {

    private var onCloseListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarText.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            // The listener is read on each click, so one set after the view exists still applies.
            // If it is null, the close icon does nothing.
            setNavigationOnClickListener { onCloseListener?.invoke() }
        }
    }

    fun setOnCloseListener(onCloseListener: (() -> Unit)?) {
        this.onCloseListener = onCloseListener
    }

    /**
     * Intentionally left empty
     */
    override fun setFullBrightness() {}

    /**
     * Refreshes the card data through the view model
     */
    override fun onResumeRefresh() {
        // Only the card data is refreshed here; the brightness step is dropped because the screen
        // hosting this card sets brightness itself.
        priteRixViewModel.refreshCardData()
    }
}
