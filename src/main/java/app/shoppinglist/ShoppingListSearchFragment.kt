/*
 * Runs a search screen for a shopping list. Each edit in the toolbar field is copied into the
 * add-item field, sent to the view model as the search term, and switches which add button is
 * shown. The view model's streams come back on the main thread. Search results fully replace the
 * adapter's contents, loading state drives the progress view, and any searchAvailable emission
 * closes the host activity with RESULT_OK. User actions go through the SearchAdapter listeners
 * this class implements: adding, deleting, or opening a product screen.
 */
package app.shoppinglist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Screen
import app.base.BaseFragment
import app.extensions.afterTextChanged
import app.extensions.onImeDone
import org.koin.android.ext.android.getKoin
import app.search.SearchAdapter
import app.ui.binding.AddItemsListBinding as ShoppingListSearchFragmentBinding
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.extensions.setOnClick
import app.extensions.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.disposables.Disposable

class ShoppingListSearchFragment : BaseFragment(R.layout.shopping_list_search_fragment),
    SearchAdapter.ShoppingListActionListener, SearchAdapter.OnArticleClickListener {

    companion object
    

    /**
     * Binds through requireView(), so it can only be read once the view exists, from onViewCreated
     * onward.
     */
    private val binding: ShoppingListSearchFragmentBinding by viewBinding { fragment ->
        ShoppingListSearchFragmentBinding.bind(fragment.requireView())
    }

    private val viewModel: ShoppingListSearchViewModel by lazy {
        getViewModel<ShoppingListSearchViewModel>()
    }

    private val countryManager by lazy { getKoin().get<CountryManager>() }
    private val storeManager by lazy { getKoin().get<StoreManager>() }

    /**
     * Built on first use, which reads the view model, country and store managers, so it must not
     * be touched before the view model can be obtained.
     */
    private val adapter by lazy {
        SearchAdapter(
            countryManager.getDefault2(),
            viewModel.searchFilters,
            storeManager.isDepot(),
            true,
            false,
            false,
            viewModel.self()
        )
    }

    /**
     * Trimming means whitespace-only input adds nothing, and "  milk " becomes an article "milk"
     * with count 1, passed to the view model with position 0.
     */
    private fun addArticleFromInput() {
        val inputText = binding.addItemTextView.text.toString().trim()
        if (inputText.isNotEmpty()) {
            viewModel.addItem(ShoppingListArticle(name = inputText, count = 1), 0)
        }
    }

    /**
     * Passes the position just after the tapped row, so index 2 is handed on as 3.
     */
    override fun onShoppingListItemAdd(item: ShoppingListArticle, index: Int) {
        viewModel.addItem(item, index + 1)
    }

    /**
     * activity?.run skips setResult and finish when the fragment is no longer attached.
     */
    override fun onShoppingListItemClick(item: ShoppingListArticle, index: Int) {
        viewModel.deleteItem(item)
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initViews() {
        binding.toolbarBinding.run {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            toolbarEditText.run {
                // Mirroring the text keeps addItemTextView in step, because addArticleFromInput
                // reads from that field and not from the toolbar field.
                afterTextChanged {
                    binding.addItemTextView.setText(binding.toolbarBinding.toolbarEditText.text)
                    viewModel.onSearchTermChanged(binding.toolbarBinding.toolbarEditText.text.toString())
                    setAddButtonsVisible(hasSearchText())
                }
                onImeDone {
                    if (hasSearchText()) {
                        addArticleFromInput()
                    }
                }
            }
        }

        binding.addItemImageView.run {
            setOnClick {
                addArticleFromInput()
            }
        }
    }

    /**
     * Exactly one of the two add views is visible at any time.
     */
    private fun setAddButtonsVisible(show: Boolean) {
        binding.addItemImageView.setVisible(show)
        binding.addItemDisabledImageView.setVisible(!show)
    }

    /**
     * Trims first, so "  " counts as no text and leaves the disabled add view showing.
     */
    private fun hasSearchText(): Boolean {
        return binding.toolbarBinding.toolbarEditText.text.trim().isNotEmpty()
    }

    /**
     * All three streams touch views, so each switches to the main thread before its subscriber
     * runs.
     */
    override fun getSubscriptions(): List<Disposable> {
        val searchResultsSubscription= viewModel.searchResults
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { searchResults ->
                adapter.clearArticles()
                adapter.appendToDataSet(searchResults)
                adapter.notifyDataSetChanged()
            }
        val loadingSubscription = viewModel.loadingSubject
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { isLoading ->
                binding.lottieProgress.show(isLoading)
            }
        // The emitted value is ignored, so any emission finishes the activity.
        val finishSubscription = viewModel.searchAvailable
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        return listOf(searchResultsSubscription, loadingSubscription, finishSubscription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onSearchExpanded in onDestroy, so the view model sees one call at each end
        // of the fragment's life.
        viewModel.onSearchCollapsed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onSearchExpanded()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden flag is passed on unchanged.
        viewModel.setSearchActive(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before the adapter is attached, so early rows already report to this
        // fragment.
        adapter.setShoppingListListener(this)
        adapter.setArticleListener(this)
        adapter.setAnimateEnabled(false)

        binding.recyclerView.adapter = adapter
        binding.toolbarBinding.toolbarEditText.requestFocus()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The scroll is tracked once the list starts settling
                val isScrolling = newState == RecyclerView.SCROLL_STATE_SETTLING
                // SETTLING follows a fling or a programmatic smooth scroll, so a drag released
                // without momentum is not tracked.
                if (isScrolling) {
                    viewModel.trackScroll()
                }
            }
        })

        // Runs after the view is set up; its outcome comes back through searchAvailable, which may
        // close the screen.
        viewModel.refreshSearchAvailable()
    }

    override fun onArticleSelected(article: WebshopArticle, index: Int) {
        // The view model is told the tapped index before the product screen is launched.
        viewModel.onItemSelected(index)
        val intent = Intent(activity, ProductActivity::class.java)
        val args = ProductArgs(
            Feature.ShoppingList,
            id = article.shopVariantId,
            productName = article.name,
            trackingSource = Screen.SHOPPING_LIST.rawValue
        )
        // ProductActivity receives its arguments under the "ProductArgs" key.
        intent.putExtra("ProductArgs", args)
        startActivity(intent)
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        // Paired with onNavigatedForwardAndStopped, which reports the opposite state once the
        // forward navigation has stopped this fragment.
        viewModel.onSearchExpandedAgain()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        viewModel.onSearchCollapsedAgain()
    }

}
