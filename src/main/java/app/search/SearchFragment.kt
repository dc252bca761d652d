/*
 * Shows a product search screen with a toolbar text field, a category chip and a results list,
 * wired to Koin-injected view models. Typing or picking a hint empties the list and asks the
 * search view model to search. Results arrive on Rx streams and are appended to the adapter, while
 * empty results and errors switch the empty-state container. Adapter callbacks for articles,
 * bundles and shopping-list items go out to the product screen or to the basket and shopping-list
 * view models. Stream subscriptions are made in onViewCreated and cleared in onDestroyView, so
 * they live with the view rather than the fragment.
 */
package app.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.afterTextChanged
import app.extensions.onImeDone
import app.extensions.registerForActivityResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.analytics.Screen
import app.extensions.setVisible
import app.basket2.AddToBasketViewModel
import ui.businesses.PendingOrNoBusinessViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.categories.CategoriesActivity
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.scan.ScanActivity
import com.pelratro.app.companion.ui.search.hint.SearchHintFragment
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.customviews.EmptyState
import com.pelratro.app.companion.utils.errors.NotConnectedException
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
import search.filter.SearchFilter
import toolbar.AppToolbar
import app.user.CountryManager
import app.user.FilterManager
import app.user.StoreManager
import de.metro.alex.customer.priterix.makro.R

/**
 * Open so a subclass can override the visibility flags, trackingSource and navigateBack; the
 * fragment is its own listener for all three adapter callback kinds.
 */
open class SearchFragment : Fragment(R.layout.recently_order_fragment), SearchAdapter.OnArticleClickListener,
  SearchAdapter.BundleActionListener, SearchAdapter.ShoppingListActionListener {

  private val countryManager: CountryManager by inject()
  private val storeManager: StoreManager by inject()
  private val permissionHandler: PermissionHandler by inject()
  protected val filterManager: FilterManager by inject()

  /**
   * Scoped to the host activity, so other fragments of that activity get the same instance;
   * trackingSource is read when the model is first created, so a subclass override takes effect
   * there.
   */
  val searchViewModel: SearchViewModel by sharedViewModel { parametersOf(Feature.Search, trackingSource) }
  private val pendingOrNoBusinessViewModel: PendingOrNoBusinessViewModel by sharedViewModel()

  protected val binding by viewBinding(SearchBinding::bind)

  /**
   * Built with Feature.Search and the tracking source as parameters, as is the shopping-list view
   * model below.
   */
  private val addToBasketViewModel: AddToBasketViewModel by viewModel { parametersOf(Feature.Search, trackingSource, trackingSource) }
  private val availabilityAlertViewModel: AvailabilityAlertViewModel by viewModel()
  /**
   * Activity-scoped like the search model, while the basket, shopping-list, availability and
   * login-suggestion models belong to this fragment alone.
   */
  private val searchHintViewModel: SearchHintViewModel by sharedViewModel()
  private val addToShoppingListViewModel: AddToShoppingListViewModel by viewModel { parametersOf(Feature.Search, trackingSource) }
  private val loginSuggestionViewModel: LoginSuggestionViewModel by viewModel()

  // Forwards every toolbar action to the search view model
  val toolbarListener: AppToolbar.Listener by lazy {
    object : AppToolbar.Listener {
      override fun onShoppingListClick() {
        searchViewModel.onShoppingListClick()
      }

      override fun onBasketClick(hasItems: Boolean) {
        searchViewModel.onBasketClick()
      }

      override fun onProfileClick() {
        searchViewModel.onProfileClick()
      }

      override fun onScanClick() {
        searchViewModel.onScanClick()
        // Unlike the other actions, scan also opens the scanner screen from here, after the view
        // model has been told.
        startActivity(Intent(requireContext(), ScanActivity::class.java))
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
    // Built lazily on first use in onViewCreated, so the shopping-list and promotion flags passed
    // here are read at that moment; shopping-list visibility is pushed again on every articles
    // emission.
    SearchAdapter(countryManager.getDefault2(), searchViewModel.searchFiltersResults, storeManager.isDepot(),
      searchViewModel.isShoppingListVisible(), false, searchViewModel.isPromotionSearch(), searchViewModel)
  }
  /**
   * clear(), not dispose(), is used on it, so it stays usable and a recreated view can add new
   * subscriptions.
   */
  private val subscriptions = CompositeDisposable()

  // The category screen hands back the chosen category; "all" comes back without an id and turns the category filter off.
  private val categoryLauncher = registerForActivityResult { result ->
    val data = result.data ?: return@registerForActivityResult
    // A missing id skips selectCategory, while the filter flag below becomes false.
    val categoryId = data.getStringExtra("categoryId")
    categoryId?.let(searchViewModel::selectCategory)
    binding.searchCategoryChip.chip.text = data.getStringExtra("categoryName")
    // Emptied before setFilter, because results are appended and would otherwise pile onto the old
    // list.
    searchAdapter.clearArticles()
    searchViewModel.setFilter(SearchFilter.CATEGORIES, categoryId != null)
  }

  /**
   * Default back action; a subclass can override it to leave the screen another way.
   */
  open fun navigateBack() {
    requireActivity().onBackPressed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // These three parts follow the open flags, so a subclass decides them without touching this
      // method.
      searchToolbar.titleText.setVisible(isHeadlineVisible)
      searchToolbar.searchInput.setVisible(isSearchInputVisible)
      velviLioComponent.setVisible(isVelviLioVisible)
      searchToolbar.backIcon.setOnClickListener { navigateBack() }
      searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
      searchRecyclerView.adapter = searchAdapter
      // The keyboard's done action runs a full new search with the field's current text.
      searchToolbar.searchInput.onImeDone { search(searchToolbar.searchInput.text.toString()) }
      // Reuses the toolbar listener so tracking and opening the scanner stay in one place.
      searchToolbar.actionIcon.setOnClickListener { toolbarListener.onScanClick() }
      // The hints (recent terms and suggestions) show while the search field is active.
      searchToolbar.searchInput.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) searchViewModel.trackQueryFieldActivate()
        // Losing focus forces the hints away; gaining focus leaves the choice to the hint view
        // model.
        searchHintViewModel.recalculateShouldShowFragment(forceHide = !hasFocus)
      }
      searchToolbar.searchInput.afterTextChanged { text ->
        searchHintViewModel.onSearchTextChanged(text.toString())
        searchHintViewModel.fetchSearchHints(text.toString())
      }
      // The tap is tracked before the category screen opens; its answer arrives in
      // categoryLauncher.
      searchCategoryChip.chip.setOnClickListener {
        searchViewModel.trackCategoryFilter()
        categoryLauncher.launch(Intent(requireContext(), CategoriesActivity::class.java))
      }
      loginSuggestion.onLoginClicked = {
        startActivity(Intent(requireContext(), LoginActivity::class.java).putExtra("SourceForTracking", Feature.Search.key))
      }
      loginSuggestion.onHideClicked = { loginSuggestionViewModel.dismissLoginSuggestion("search-loginSuggestion-hide") }
      // Retry reports the shown empty state, then repeats the search with the current input
      searchErrorContainer.errorAction = {
        searchErrorContainer.getCurrentState()?.let { state -> searchViewModel.onEmptyStateRetry(state) }
        handleSearch(searchToolbar.searchInput.text.toString())
      }
    }
    searchAdapter.setArticleListener(this)
    searchAdapter.setActionListener(this)
    searchAdapter.setShoppingListListener(this)
    // The scan icon is shown only while the stream reports scanning as available; onResume asks
    // for a refresh.
    searchViewModel.scanAvailabilityStream().observe(viewLifecycleOwner) { binding.searchToolbar.actionIcon.setVisible(it) }
    addToBasketViewModel.availability.observe(viewLifecycleOwner, searchAdapter::setBasketAvailable)
    // getContentIfNotHandled hands each basket change over once, so a redelivered event is not
    // applied twice; every row is redrawn because the cart can affect any of them.
    addToBasketViewModel.changeResult.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let { cart -> searchAdapter.setCart(cart); searchAdapter.notifyDataSetChanged() }
    }
    loginSuggestionViewModel.visibility.observe(viewLifecycleOwner) { binding.loginSuggestion.setVisible(it) }
    // Each stream is moved to the main thread because its handler touches views or the adapter.
    subscriptions.addAll(
      searchViewModel.articlesStream()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { articles ->
          searchAdapter.setShoppingListVisible(searchViewModel.isShoppingListVisible())
          // Appends rather than replaces, which is why search() and the category callback empty
          // the list before a new search.
          searchAdapter.appendToDataSet(articles)
        },
      searchViewModel.unitStream().observeOn(AndroidSchedulers.mainThread()).subscribe {
        // An emission on this stream means no results: it is tracked and the empty state is shown.
        searchViewModel.trackNoResults()
        binding.searchErrorContainer.showEmptyState()
      },
      searchViewModel.errorStream().observeOn(AndroidSchedulers.mainThread()).subscribe { error ->
        searchViewModel.onSearchError(error)
        // A NotConnectedException picks the no-connection state, any other error the general error
        // state.
        showEmptyError(error is NotConnectedException)
      },
      // A tapped hint is searched as if typed
      searchViewModel.searchTermStream().observeOn(AndroidSchedulers.mainThread()).subscribe { term ->
        binding.searchToolbar.searchInput.setText(term)
        // The term is written into the field first, so the input shows what is being searched.
        search(term)
      },
      searchHintViewModel.shouldShowFragmentSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(::showHints)
    )
  }

  /**
   * Refreshes availability and visibility flags each time the screen comes back, so changes made
   * while it was paused show up.
   */
  override fun onResume() {
    super.onResume()
    searchViewModel.refreshScanAvailability()
    searchViewModel.refreshShoppingListVisibility()
    addToBasketViewModel.refreshBasketAvailability()
    loginSuggestionViewModel.onSearchFragmentResume()
  }

  override fun onDestroyView() {
    // Cleared before super so no handler runs against a view that is being torn down.
    subscriptions.clear()
    super.onDestroyView()
  }

  private fun search(term: String) {
    // Clearing focus fires the focus listener, which hides the hints; the error container is
    // hidden and the list emptied so results start from scratch.
    binding.searchToolbar.searchInput.clearFocus()
    binding.searchErrorContainer.setVisible(false)
    searchAdapter.clearArticles()
    searchViewModel.searchManually(term)
  }

  private fun showHints(show: Boolean) {
    // The child is looked up by container id, so it is added or removed only when the state
    // changes: show=true with a hint already present does nothing, as does show=false with none.
    val hints = childFragmentManager.findFragmentById(R.id.searchHintContainer)
    when {
      show && hints == null -> childFragmentManager.beginTransaction().add(R.id.searchHintContainer, SearchHintFragment()).commit()
      !show && hints != null -> childFragmentManager.beginTransaction().remove(hints).commit()
    }
  }

  override fun onArticleSelected(article: WebshopArticle, position: Int) {
    // The list position is reported before the product screen opens.
    searchViewModel.onItemSelected(position)
    // trackingSource is passed on so the product screen tracks by the subclass's source.
    val args = ProductArgs(Feature.Search, id = article.shopVariantId, productName = article.name,
      promotionSearch = searchViewModel.isPromotionSearch(), trackingSource = trackingSource)
    startActivity(Intent(requireContext(), ProductActivity::class.java).putExtra("ProductArgs", args))
  }

  /**
   * Adds go to the basket view model with the row position; removal below is reported as a
   * quantity change.
   */
  override fun onBundleAdded(bundle: CompanionBundle, position: Int) = addToBasketViewModel.onAdd(bundle, position)

  override fun onBundleRemoved(bundle: CompanionBundle, position: Int) = addToBasketViewModel.onBasketItemQuantityChange(bundle, position)

  override fun onShoppingListItemAdd(article: ShoppingListArticle, position: Int) = addToShoppingListViewModel.onAdd(article, position)

  override fun onShoppingListItemClick(article: ShoppingListArticle, position: Int) =
    addToShoppingListViewModel.onItemSelected(article, position)

  fun showEmptyError(noConnection: Boolean) {
    // Picks a method reference by flag and then calls it on the container, e.g. noConnection=true
    // calls showNoConnectionState.
    val showState: (EmptyState) -> Unit =
      if (noConnection) EmptyState::showNoConnectionState else EmptyState::showErrorState
    showState(binding.searchErrorContainer)
  }

  /**
   * Used by retry: unlike search(), it neither empties the list nor hides the error container, and
   * calls refreshSearch instead of searchManually.
   */
  private fun handleSearch(keyword: String) {
    searchViewModel.refreshSearch(keyword)
  }

  companion object {
    /**
     * Returns the plain search with all default flags.
     */
    fun newInstance() = SearchFragment()
  }
}
