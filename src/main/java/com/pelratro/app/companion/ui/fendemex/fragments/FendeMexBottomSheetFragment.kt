/*
 * Shows the basket items in a list inside a bottom sheet and forwards the user's edits to a view
 * model shared with the hosting activity. Basket items arrive as LiveData and are pushed into the
 * adapter. The adapter's callbacks send amount changes and quantity tracking back to the same view
 * model. Resume and pause report the preview appearing and disappearing.
 */
package com.pelratro.app.companion.ui.fendemex.fragments

import android.os.Bundle
import android.view.View
import app.ui.binding.FendeMexBottomSheetBinding as FendeMexBottomSheetFragmentBinding
import app.basket3.FendeMexRecyclerItem
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.basket3.FendeMexAdapter
import app.fendemex.viewmodels.FendeMexBottomSheetViewModel
import io.reactivex.disposables.Disposable

class FendeMexBottomSheetFragment :
    BaseFragment(R.layout.scan_and_go_bottom_sheet_fragment) {

    /**
     * sharedViewModel is scoped to the hosting activity, so this is the same instance that other
     * fragments in that activity get.
     */
    private val viewModel: FendeMexBottomSheetViewModel by sharedViewModel()

    private val binding by viewBinding(FendeMexBottomSheetFragmentBinding::bind)

    private val adapter by lazy {
        FendeMexAdapter(
            onArticleChangeAmount = { viewModel.onArticleUpdate(it) },
            trackQuantityIncrease = { viewModel.trackQuantityIncrease() },
            trackQuantityDecrease = { viewModel.trackQuantityDecrease() }
        )
    }

    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun initViews() {
        // empty on purpose as we do stuff in onBeforeViewCreated
    }

    override fun onBeforeViewCreated() {
        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner. Each list the
        // LiveData emits replaces the adapter's items through submitItems.
        viewModel.getBasketItemsLive().observe(this, ::submitItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The layout's binding expressions read from this same view model. Setting
            // lifecycleOwner lets LiveData used in the layout update the views.
            setViewModel(this@FendeMexBottomSheetFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            articleRecycler.adapter = adapter
        }
    }

    private fun submitItems(list: List<FendeMexRecyclerItem>) {
        adapter.setItems(list)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackBasketPreviewAppear()
    }

    override fun onPause() {
        super.onPause()
        // This closes the preview tracking begun in onResume.
        viewModel.trackBasketPreviewDisappear()
    }

}
