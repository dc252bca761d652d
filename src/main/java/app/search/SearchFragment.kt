package app.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.onImeDone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.analytics.Screen
import app.extensions.setVisible
import app.basket2.AddToBasketViewModel
import ui.businesses.PendingOrNoBusinessViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.customviews.EmptyState
import app.ui.binding.SearchBinding
import app.login.AvailabilityAlertViewModel
import app.login.LoginSuggestionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.permissions.PermissionHandler
import app.search2.SearchHintViewModel
import app.shoppinglist.AddToShoppingListViewModel
import toolbar.AppToolbar
import app.user.CountryManager
import app.user.FilterManager
import app.user.StoreManager
import de.metro.alex.customer.priterix.makro.R

open class SearchFragment : Fragment(R.layout.recently_order_fragment) {

  private val countryManager: CountryManager by inject()
  private val storeManager: StoreManager by inject()
  private val permissionHandler: PermissionHandler by inject()
  protected val filterManager: FilterManager by inject()

  /**
   * Activity-scoped through sharedViewModel, so other fragments of the same activity share this
   * instance and its search state.
   */
  val searchViewModel: SearchViewModel by sharedViewModel { parametersOf(Feature.Search, trackingSource) }
  private val pendingOrNoBusinessViewModel: PendingOrNoBusinessViewModel by sharedViewModel()

  /**
   * The binding is usable only while the fragment's view exists, from onViewCreated until the view
   * is destroyed.
   */
  protected val binding by viewBinding(SearchBinding::bind)

  /**
   * Built with Feature.Search and the tracking source as parameters, as is the shopping-list view
   * model below.
   */
  private val addToBasketViewModel: AddToBasketViewModel by viewModel { parametersOf(Feature.Search, trackingSource, trackingSource) }
  private val availabilityAlertViewModel: AvailabilityAlertViewModel by viewModel()
  private val searchHintViewModel: SearchHintViewModel by viewModel()
  private val addToShoppingListViewModel: AddToShoppingListViewModel by viewModel { parametersOf(Feature.Search, trackingSource) }
  private val loginSuggestionViewModel: LoginSuggestionViewModel by viewModel()

  // Forwards every toolbar action to the search view model
  val toolbarListener: AppToolbar.Listener by lazy {
    object : AppToolbar.Listener {
      override fun onShoppingListClick() {
        searchViewModel.onShoppingListClick()
      }

      /**
       * hasItems is not passed on; every basket click is forwarded the same way.
       */
      override fun onBasketClick(hasItems: Boolean) {
        searchViewModel.onBasketClick()
      }

      override fun onProfileClick() {
        searchViewModel.onProfileClick()
      }

      override fun onScanClick() {
        searchViewModel.onScanClick()
      }

      override fun onNotificationsClick() {
        searchViewModel.onNotificationsClick()
      }

      override fun onMenuClick() {
        searchViewModel.onMenuClick()
      }

      override fun onHelpClick() {
        searchViewModel.onHelpClick()
      }
    }
  }

  // Screens built on this one (the ranked promotions search) set these; the plain search shows all.
  open val isHeadlineVisible: Boolean get() = true
  open val isSearchInputVisible: Boolean get() = true
  open val isVelviLioVisible: Boolean get() = true
  open val trackingSource: String get() = Screen.SEARCH.rawValue

  // The results list: each emission of the view model holds the articles not shown yet (the next page).
  private val searchAdapter by lazy {
    SearchAdapter(countryManager.getDefault2(), searchViewModel.searchFiltersResults, storeManager.isDepot(),
      searchViewModel.isShoppingListVisible(), false, searchViewModel.isPromotionSearch(), searchViewModel)
  }
  private var articlesSubscription: Disposable? = null

  open fun navigateBack() {
    requireActivity().onBackPressed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      searchToolbar.titleText.setVisible(isHeadlineVisible)
      searchToolbar.searchInput.setVisible(isSearchInputVisible)
      velviLioComponent.setVisible(isVelviLioVisible)
      searchToolbar.backIcon.setOnClickListener { navigateBack() }
      searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
      searchRecyclerView.adapter = searchAdapter
      searchToolbar.searchInput.onImeDone {
        searchAdapter.clearArticles()
        searchViewModel.searchManually(searchToolbar.searchInput.text.toString())
      }
      // Retry reports the shown empty state, then repeats the search with the current input
      searchErrorContainer.errorAction = {
        searchErrorContainer.getCurrentState()?.let { state -> searchViewModel.onEmptyStateRetry(state) }
        handleSearch(searchToolbar.searchInput.text.toString())
      }
    }
    articlesSubscription = searchViewModel.articlesStream()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { articles -> searchAdapter.appendToDataSet(articles) }
  }

  override fun onDestroyView() {
    articlesSubscription?.dispose()
    super.onDestroyView()
  }

  /**
   * Shows the no-connection state when noConnection is true, otherwise the generic error state.
   */
  fun showEmptyError(noConnection: Boolean) {
    val showState: (EmptyState) -> Unit =
      if (noConnection) EmptyState::showNoConnectionState else EmptyState::showErrorState
    showState(binding.searchErrorContainer)
  }

  private fun handleSearch(keyword: String) {
    searchViewModel.refreshSearch(keyword)
  }

  companion object {
    fun newInstance() = SearchFragment()
  }
}
