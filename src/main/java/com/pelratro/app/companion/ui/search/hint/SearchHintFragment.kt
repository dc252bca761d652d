/*
 * Shows search hints while search is focused: a list of recent terms that is refiltered as the
 * term changes, and a list of webshop suggestions. Both view models are shared, so term and
 * suggestion changes arrive through SearchHintViewModel's subjects. Taps on either list go to
 * SearchViewModel.onHintSelected, flagged by which list they came from. Creation reports focus and
 * destruction reports unfocus.
 */
package com.pelratro.app.companion.ui.search.hint

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearchSuggestion
import app.ui.binding.RecentSearchesBinding as SearchHintFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.search.SearchViewModel
import app.search2.SearchHintAdapter
import app.search2.SearchHintViewModel
import app.search2.WebshopSuggestionAdapter
import app.extensions.setVisible
import io.reactivex.disposables.Disposable

@Suppress("MaxLineLength")
class SearchHintFragment : BaseFragment(R.layout.search_hint_fragment) {

    /**
     * Kept in fields so the same adapters are reattached whenever the view is recreated.
     */
    private val recentAdapter by lazy { SearchHintAdapter(::onDeleteHintItem, ::onClickRecentItem) }
    private val suggestionsAdapter by lazy { WebshopSuggestionAdapter(::onClickSuggestionsItem) }

    private val viewModel: SearchHintViewModel by lazy {
        getSharedViewModel<SearchHintViewModel>()
    }
    private val searchTermViewModel: SearchViewModel by lazy {
        getSharedViewModel<SearchViewModel>()
    }

    private val binding: SearchHintFragmentBinding by viewBinding(SearchHintFragmentBinding::bind)

    private fun initRecentlySearchedArticlesRecyclerView() {
        binding.recentlySearchedRecycler.apply {
            adapter = recentAdapter
            // Vertical scrolling is turned off for this list's own layout manager, and the same is
            // done for the suggestions list.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically() = false
            }
        }
    }

    private fun initSuggestionsRecyclerView() {
        binding.suggestionsRecycler.apply {
            adapter = suggestionsAdapter
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically() = false
            }
        }
    }

    /**
     * Each term change first calls onSuggestionsDisappear and then resubmits the filtered recent
     * terms. New suggestions redraw the suggestion list. Emissions of the suggestions list toggle
     * the recent-searches container. All results are observed on the main thread because they
     * touch views.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.searchTermSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                viewModel.onSuggestionsDisappear()
                recentAdapter.submitList(viewModel.filterHints(it))
            },
            viewModel
                .suggestionSubject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { updateSuggestions(it) },
            viewModel
                .suggestionsListSubject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { updateRecentSearchVisibility(it) }
        )
    }

    /**
     * Paired with onSearchUnfocused in onDestroy, so the focused state spans the fragment's whole
     * life rather than the life of one view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onSearchFocused()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onSearchUnfocused()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecentlySearchedArticlesRecyclerView()
        initSuggestionsRecyclerView()
        viewModel.refreshRecentlySearchedArticles()

        // Renders the current suggestion straight away instead of waiting for the subject to emit
        // again.
        updateSuggestions(viewModel.currentSuggestion)
        initBackButton()
    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()
        // Bound to viewLifecycleOwner, so each observer lives only as long as its view and is not
        // duplicated when the view is recreated.
        viewModel.shownHints.observe(viewLifecycleOwner) { recentAdapter.submitList(it) }
    }

    private fun updateRecentSearchVisibility(list: List<String>) {
        if (list.isEmpty()) {
            binding.recentSearchTermsContainer.setVisible(false)
        } else {
            binding.recentSearchTermsContainer.setVisible(true)
        }
    }

    /**
     * For an empty suggestion list, the view model is told via onFetchEmpty, the headline is
     * hidden, and the adapter gets an empty suggestion. Otherwise the display is logged and the
     * headline is shown. For example, [] hides the headline, while ["milk"] shows it with one row.
     */
    private fun updateSuggestions(suggestion: WebshopSearchSuggestion) {
        if (suggestion.suggestions.isEmpty()) {
            viewModel.onFetchEmpty()
            binding.suggestionsHeadlineContainer.setVisible(false)
            suggestionsAdapter.setSuggestions(WebshopSearchSuggestion(emptyList()))
        } else {
            viewModel.logSuggestionsShown()
            binding.suggestionsHeadlineContainer.setVisible(true)
            suggestionsAdapter.setSuggestions(suggestion)
        }
    }

    private fun onClickRecentItem(term: String) {
        searchTermViewModel.onHintSelected(term, fromSuggestions = false)
    }

    private fun onClickSuggestionsItem(term: String) {
        searchTermViewModel.onHintSelected(term, fromSuggestions = true)
    }

    /**
     * The adapter passes the position, but only the hint text is used to pick what to delete.
     */
    private fun onDeleteHintItem(
        position: Int,
        hint: String
    ) {
        viewModel.deleteHintItem(hint)
    }

    /**
     * Wires the clear-all control, which deletes every hint and then pops the top entry of the
     * activity's back stack.
     */
    private fun initBackButton() {
        binding.clearAllHints.setOnClickListener {
            viewModel.deleteAllHints()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun initViews() {
        // do nothing
    }

    companion object
}
