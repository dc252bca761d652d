/*
 * Runs the shared search screen locked to promotions. Before the base view setup, it sets the
 * search type, turns on the promotion filter and switches on promotion filtering, then checks the
 * promotions chip. Leaving the screen resets the search view model before navigating up.
 */
package com.pelratro.app.companion.ui.promotion.rankedpromotion

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import search.filter.SearchFilter
import promotion.BasketAddressViewModel
import app.search.Search
import app.search.SearchFragment

class RankedPromotionSearchFragment : SearchFragment() {

    companion object

    /**
     * Navigation arguments are read lazily on first access, here only for trackingSource.
     */
    private val navArgs: BasketAddressViewModel by navArgs()

    override val isHeadlineVisible: Boolean
        get() = true
    override val isSearchInputVisible: Boolean
        get() = true
    override val isVelviLioVisible: Boolean
        get() = true

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {

        // These calls are made before super.onViewCreated, so the view model and filter manager
        // are already in promotion mode when the base setup runs.
        searchViewModel.setSearchType(Search.SearchType.Promotions);
        searchViewModel.setFilter(SearchFilter.PROMOTION, true, false);
        filterManager.setPromotionsActivated(true);

        super.onViewCreated(view, savedInstanceState)

        // This is set only after super.onViewCreated has run the base view setup.
        binding.searchPromotionsChip.chip.isChecked = true
    }

    override val trackingSource: String
        get() = navArgs.trackingSource

    override fun navigateBack() {
        // The shared search view model is cleared first, so the promotion type and filter set on
        // entry are not left behind.
        searchViewModel.clear();
        findNavController().navigateUp()
    }
}
