/*
 * Shows a product search whose results come from SearchViewModel. Text typed in the toolbar field
 * is sent to the view model. The view model sends four streams back through getSubscriptions:
 * result lists, loading state, the item that was added, and add failures. A successful add marks
 * the row and then finishes the host activity with RESULT_OK after a short delay. Tapping a row
 * opens ProductActivity instead.
 */
package app.calnonex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Screen
import app.base.BaseFragment
import app.basket4.SearchItem
import app.velralix.viewmodels.SearchViewModel
import app.extensions.afterTextChanged
import app.user.CountryManager
import app.user.StoreManager
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.ProgressRecyclerViewBinding as CalnoNexSearchFragmentBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CalnoNexSearchFragment : BaseFragment(R.layout.collect_basket_search_fragment), WebshopArticleAdapter.ArticleActionListener {

    private val viewModel: SearchViewModel by viewModel()
    private val featureRepository: CountryManager by inject()
    private val basketRepository: StoreManager by inject()

    /**
     * Built lazily, so the injected repositories are read on first use. The depot flag and default
     * value are captured once for the life of the fragment.
     */
    private val adapter: WebshopArticleAdapter by lazy {
        WebshopArticleAdapter(this, basketRepository.isDepot(), featureRepository.getDefault2())
    }

    private val binding: CalnoNexSearchFragmentBinding by viewBinding(CalnoNexSearchFragmentBinding::bindView)

    /**
     * Runs the delayed finish on the main thread. Its pending callbacks are cleared in onDestroy.
     */
    private val finishHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onScreenShown()
    }

    override fun onDestroy() {
        viewModel.onScreenHidden()
        // Pending finishes are dropped first, so finishWithResult cannot run after the fragment is
        // gone. Running it then would make requireActivity throw if the fragment is detached.
        finishHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOpenDetail(listItem: SearchItem) {
        val intent = Intent(requireActivity(), ProductActivity::class.java)
        // The id and productName are null when the item has no webshop article or no matching
        // bundle. The bundle lookup uses the current fulfillment type and whether a price is
        // available.
        intent.putExtra(
                "ProductArgs",
                ProductArgs(
                        feature = Feature.MShopVelraLix,
                        id = listItem.webshopArticle?.shopVariantId,
                        productName = listItem.findBundle(viewModel.searchFilters.fulfillmentType, false, viewModel.hasPrice())?.description,
                        preselectedBundleId = listItem.bundleId,
                        trackingSource = Screen.CLICK_AND_COLLECT.rawValue))
        startActivity(intent)
    }

    override fun initViews() {
        // Nothing to do here

    }

    override fun getSubscriptions(): List<Disposable> {
        // Each stream is moved to the main thread because every handler below touches views.
        return listOf(
                viewModel.searchResultsRelay
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onItemsLoaded(it) },
                viewModel.loadingRelay
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onProgressChanged(it) },
                viewModel.selectedItemRelay
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onAddToBasketSuccess(it) },
                viewModel.addItemDoneRelay
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showAddError(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settling state counts, so onScrolled fires once per fling and not when
                // a drag starts or stops.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    viewModel.onScrolled()
                }
            }
        })
        binding.recyclerView.adapter = adapter

        binding.toolbarInclude.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbarInclude.toolbarEditText.run {
            // Every change sends the whole current text, not just the changed characters. Focus is
            // requested so the field is ready to type in when the screen opens.
            afterTextChanged { viewModel.onSearchTermChanged(text.toString()) }
            requestFocus()
        }
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        viewModel.onViewPaused()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        viewModel.onViewResumed()
    }

    // private methods
    private fun onItemsLoaded(listItems: List<SearchItem>) {
        // The whole list is replaced and every row is rebound, with no diffing.
        adapter.items = listItems
        adapter.notifyDataSetChanged()
    }

    private fun onAddToBasketSuccess(selectedItem: SearchItem) {
        adapter.markAsSelected(selectedItem)
        // The 300 ms delay lets the selected mark show before the activity closes with RESULT_OK.
        finishHandler.postDelayed({ finishWithResult() }, 300)
    }

    private fun finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * The emitted Unit carries no detail, so every failure shows the same server error message.
     */
    private fun showAddError(b: Unit) {
        Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT).show()
    }

    private fun onProgressChanged(loading: Boolean) {
        binding.progressBar.show(loading)
    }

    private fun onNavigationClick(view: View) {
        // The toolbar navigation icon uses the activity's normal back handling.
        requireActivity().onBackPressed()
    }

    // ArticleActionListener methods
    override fun onRemove(listItem: SearchItem) {
        // Finishes right away with RESULT_OK, with no delay and no call to the view model, unlike
        // a successful add.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onAdd(listItem: SearchItem, amount: Int) {
        // The chosen amount is passed as the view model's index argument.
        viewModel.addItem(searchItem = listItem, index = amount)
    }

    companion object
}
