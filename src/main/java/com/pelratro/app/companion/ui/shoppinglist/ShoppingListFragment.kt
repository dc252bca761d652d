/*
 * Shows the shopping list and passes every row action to ShoppingListViewModel. initViews sets up
 * the list, pull-to-refresh, the search button and the login suggestion, then opens the view model
 * and asks it for the list. Results come back on Rx subjects, which getSubscriptions hands to the
 * base class. shoppingListSubject and toBuySubject replace the whole list, while boughtSubject
 * replaces articles from a given position. Adapter callbacks (tick, delete, quantity, details)
 * reach the view model, and most are tracked first. The view model's open and destroy calls both
 * pass recentlyBought = false.
 */
package com.pelratro.app.companion.ui.shoppinglist

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Screen
import app.base.BaseFragment
import app.extensions.setVisible
import app.login.LoginSuggestionViewModel
import app.shoppinglist.QuantityBottomSheet
import app.shoppinglist.ShoppingListAdapter
import app.shoppinglist.ShoppingListViewModel
import app.ui.binding.ShoppingListBinding
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import com.pelratro.app.companion.domain.models.product.ProductArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The shopping list: the tab NavigationActivity shows and the screen of ShoppingListActivity. Rows
 * can be ticked off, removed, given a quantity or opened; the search button adds items through
 * ShoppingListSearchActivity.
 */
class ShoppingListFragment : BaseFragment(R.layout.shopping_list), ShoppingListAdapter.ActionListener {

    private val binding by viewBinding(ShoppingListBinding::bind)

    private val viewModel: ShoppingListViewModel by viewModel()
    private val loginSuggestionViewModel: LoginSuggestionViewModel by viewModel()

    /**
     * Lazy, so hasStore, defaultConfiguration and searchFiltersResult are read once, when
     * initViews first uses the adapter. Later changes to them do not reach this adapter.
     */
    private val adapter by lazy {
        ShoppingListAdapter(this, viewModel.hasStore(), viewModel.defaultConfiguration, viewModel.searchFiltersResult)
    }

    override fun initViews() {
        binding.shoppingListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.shoppingListRecyclerView.adapter = adapter
        // The refresh spinner is turned off only by emptyStateSubject emitting false.
        binding.shoppingListPullToRefresh.setOnRefreshListener { viewModel.onPullToRefresh() }
        binding.shoppingListSearchToggle.setOnClickListener {
            viewModel.trackSearchTap()
            // Launched through launchActivity, so the search screen's result comes back to
            // onActivityResultReceived.
            launchActivity(Intent(requireContext(), ShoppingListSearchActivity::class.java))
        }
        binding.loginSuggestion.onLoginClicked = {
            launchActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("SourceForTracking", Feature.ShoppingList.key))
        }
        binding.loginSuggestion.onHideClicked = { loginSuggestionViewModel.dismissLoginSuggestion("shoppingList-loginSuggestion-hide") }
        loginSuggestionViewModel.visibility.observe(viewLifecycleOwner) { binding.loginSuggestion.setVisible(it) }
        // The view model is opened before the first load is requested.
        viewModel.onViewCreated(recentlyBought = false)
        viewModel.getShoppingList()
    }

    /**
     * Every subscriber touches views, so each subject is observed on the main thread.
     */
    override fun getSubscriptions(): List<Disposable> = listOf(
        viewModel.shoppingListSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showArticles),
        viewModel.toBuySubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showArticles(it.second) },
        viewModel.boughtSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { (position, articles) ->
            adapter.replaceArticles(position, articles)
            showEmptyState(articles.isEmpty())
        },
        viewModel.emptyStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { loading ->
            binding.shoppingListPullToRefresh.isRefreshing = loading
        }
    )

    /**
     * Reloads every time the fragment becomes visible again, not only on creation.
     */
    override fun onFragmentShown() {
        viewModel.getShoppingList()
        viewModel.onFragmentVisibleAgain()
    }

    override fun onFragmentResumed() = loginSuggestionViewModel.onShoppingListFragmentResume()

    /** Items added through the search screen show once it returns. */
    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        // Any result other than RESULT_OK leaves the list as it is.
        if (activityResult.resultCode == Activity.RESULT_OK) viewModel.getShoppingList()
    }

    override fun onDestroyView() {
        // The view model is told before the base class tears the view down.
        viewModel.onDestroyView(recentlyBought = false)
        super.onDestroyView()
    }

    private fun showArticles(articles: List<ShoppingListArticle>) {
        adapter.articles = articles
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
        showEmptyState(articles.isEmpty())
    }

    private fun showEmptyState(empty: Boolean) {
        binding.shoppingListEmptyStateGroup.setVisible(empty)
        binding.shoppingListRecyclerView.setVisible(!empty)
        // Tracked on every empty render, so reloading an empty list tracks it again.
        if (empty) viewModel.trackEmptyState(recentlyBought = false)
    }

    override fun onDetailsRequested(article: ShoppingListArticle) {
        viewModel.trackDetailsTap()
        // The tap is tracked even when the article has no webshop article. In that case nothing
        // opens.
        val webshopArticle = article.webshopArticle ?: return
        val intent = Intent(activity, ProductActivity::class.java)
        intent.putExtra(
            "ProductArgs",
            ProductArgs(Feature.ShoppingList, id = webshopArticle.shopVariantId, productName = webshopArticle.name, trackingSource = Screen.SHOPPING_LIST.rawValue)
        )
        launchActivity(intent)
    }

    override fun onItemDeleted(position: Int, article: ShoppingListArticle) = viewModel.delete(position, article)

    override fun createDebugBottomSheet() = debug.ShoppingListDebugDialog().apply { setSourceFragment(this@ShoppingListFragment) }

    override fun onItemChecked(article: ShoppingListArticle) = viewModel.check(article)

    override fun onQuantityClicked(article: ShoppingListArticle, position: Int) {
        viewModel.trackQuantityTap()
        QuantityBottomSheet(article.count, article.name.orEmpty(), { quantity ->
            article.count = quantity.amount
            viewModel.updateQuantity(position, article)
        }, childFragmentManager, Screen.SHOPPING_LIST.rawValue).show()
    }
}
