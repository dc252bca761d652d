/*
 * Shows a paged list of stores and addresses, reports clicks, scrolls and lifecycle steps to a
 * view model, and redraws from the live data it exposes. Observers are registered in
 * onBeforeViewCreated against the view lifecycle. When the view model emits a chosen id, the
 * screen returns that id to the calling activity as a result and closes.
 */
package app.velvilio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.extensions.orFalse
import app.extensions.setVisible
import app.ui.binding.VelviLioBinding as VelviLioFragmentBinding
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VelviLioFragment :
    BaseFragment(R.layout.store_selector_fragment) {

    /**
     * The arguments come from the hosting activity's intent: storesOnly defaults to false, the
     * subset array may be null, and feature falls back to an empty string.
     */
    private val viewModel: VelviLioViewModel by viewModel {
            parametersOf(
                this.activity?.intent?.getBooleanExtra(
                    STORES_ONLY_EXTRA,
                    false
                ).orFalse(),
                this.activity?.intent?.getIntArrayExtra(STORES_SUBSET_EXTRA),
                this.activity?.intent?.getStringExtra(FEATURE_EXTRA) ?: ""
            )
    }

    private val binding by viewBinding { fragment ->
        VelviLioFragmentBinding.bind(fragment.requireView())
    }

    /**
     * The adapter is built on first use, which wires both click callbacks and attaches it to the
     * list, so it must not be touched before the view exists.
     */
    private val adapter by lazy {
        VelviLioAdapter().also {
            it.onSecondaryClickListener = viewModel::selectAddress
            it.onPrimaryClickListener = viewModel::selectStore
            binding.velviLioList.adapter = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onClose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        binding.velviLioList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The list keeps moving on its own after a fling
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Only the settling state counts, so a drag that ends without a fling does not
                    // notify the view model.
                    viewModel.onScroll()
                }
            }
        })
    }

    override fun initViews() {
        binding.velviLioButton.setOnClickListener {
            viewModel.onSelectStoreButtonClicked()
        }
    }

    override fun onBeforeViewCreated() {
        // Each new paging snapshot is bound to the view lifecycle and replays the list's layout
        // animation.
        viewModel.pagingData.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
            binding.velviLioList.scheduleLayoutAnimation()
        }
        viewModel.selectEvent.observe(viewLifecycleOwner) {
            // Only content not yet handled redraws the row at the given position.
            it?.getContentIfNotHandled()?.let { position ->
                adapter.notifyItemChanged(position)
            }
        }
        viewModel.title.observe(viewLifecycleOwner) {
            (requireActivity() as VelviLioActivity).supportActionBar?.setTitle(it ?: return@observe)
        }
        viewModel.buttonText.observe(viewLifecycleOwner) {
            binding.velviLioButton.setText(it ?: return@observe)
        }
        viewModel.scrollEvent.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { id ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(SELECT_STORE_ID, id))
                requireActivity().onBackPressed()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.lottieProgress.setVisible(it)
        }
    }

    /**
     * No Rx subscriptions are handed to the base class.
     */
    override fun getSubscriptions() = emptyList<Disposable>()

    companion object {
        private const val STORES_ONLY_EXTRA = "storesOnly"
        private const val STORES_SUBSET_EXTRA = "storesSubset"
        private const val FEATURE_EXTRA = "feature"
        private const val SELECT_STORE_ID = "id"
    }
}
