/*
 * Shows catalogues in a two-column grid and reacts to streams from CatalogueViewModel by switching
 * between the list, an empty state and an error or no-connection state. The view model is asked to
 * refresh catalogues in several cases: pull-to-refresh on either swipe layout, the empty-state
 * action, an OK activity result, and a resume with no items. Each subscriber in getSubscriptions
 * hops to the main thread before touching the binding. Tapping an item reports the click, then
 * opens its URL in WebViewActivity, or a debug catalogue screen when the debug menu is enabled.
 */
package com.pelratro.app.companion.ui.promotion.catalogues

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.ui.valtetro.RenmeBexActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.errors.NotConnectedException
import com.pelratro.app.companion.utils.viewbinding.viewBinding2
import de.metro.alex.customer.priterix.makro.R
import app.ui.binding.CatalogueBinding
import java.util.Calendar
import java.util.Date
import app.promotions.catalogue.CatalogueAdapter
import app.promotions.catalogue.CatalogueViewModel
import app.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.extensions.addTabSelectedCallback
import app.extensions.orFalse
import app.extensions.setVisible
import app.extensions.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import io.reactivex.disposables.Disposable
import debug.DebugBottomSheetDialog
import debug.PromotionsDebugDialog
import app.navigation.AllowanceListener
import app.navigation.NavigationViewModel
import app.user.CountryManager
import app.user.QualtricsSurveyManager

open class CatalogueFragment : BaseFragment(R.layout.catalogue_fragment) {

    /**
     * Resolved from the host activity's ViewModelStore rather than the fragment's own, so the
     * activity must be a ViewModelStoreOwner or the cast fails.
     */
    protected val promotionViewModel: NavigationViewModel by viewModel(owner = {
        ViewModelOwner.from(activity as ViewModelStoreOwner)
    })

    private val catalogueViewModel by viewModel<CatalogueViewModel>()
    private val configRepository by inject<CountryManager>()

    /**
     * Calendar.getInstance captures the instant of first access. Nothing here changes the
     * calendar, so every later calendar.time read returns that same instant, unlike the fresh
     * Date() used after an activity result.
     */
    private val calendar by lazy {
        Calendar.getInstance()
    }
    private val binding by viewBinding2(CatalogueBinding::bind)

    /**
     * The list is reported as hidden before the base class records the forward navigation.
     */
    override fun recordForwardNavigation() {
        catalogueViewModel.trackListHidden()
        super.recordForwardNavigation()
    }

    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        // Only an OK result refreshes; cancelled or other result codes leave the list as it is.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            catalogueViewModel.refreshCatalogues(Date(), true)
        }
    }

    override fun initViews() = binding.run {
        promotionSwipeRefreshLayout.setOnRefreshListener {
            val now = calendar.time
            catalogueViewModel.refreshCatalogues(now, true, true)
        }
        catalogueErrorSwipeRefreshLayout.setOnRefreshListener {
            val now = calendar.time
            catalogueViewModel.refreshCatalogues(now, true, true)
        }
        catalogueEmptyState.errorAction = {
            catalogueViewModel.refreshCatalogues(calendar.time, true, true)
        }
        // Tab index 1 selects FUTURE; any other index, including 0, selects CURRENT.
        promotionTabLayout.addTabSelectedCallback {
            val tab = if (it == 1) CatalogueViewModel.CatalogueTab.FUTURE else CatalogueViewModel.CatalogueTab.CURRENT
            catalogueViewModel.selectTab(tab)
        }
        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.E_CATALOGS_PRESENTED)
    }

    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            catalogueViewModel.emptyStateSubject.observeOn(SchedulerProvider.mainThread()).subscribe {
                binding.run {
                    if (promotionSwipeRefreshLayout.isRefreshing) {
                        promotionSwipeRefreshLayout.isRefreshing = false
                    }
                    if (catalogueErrorSwipeRefreshLayout.isRefreshing) {
                        catalogueErrorSwipeRefreshLayout.isRefreshing = false
                    }
                    velviLioComponent.setScrollable(false)
                    catalogueErrorSwipeRefreshLayout.setVisible(true)
                    catalogueEmptyState.showEmptyState()
                    catalogueRecyclerView.setVisible(false)
                }
            },
            catalogueViewModel.cataloguesSubject.observeOn(SchedulerProvider.mainThread()).subscribe {
                binding.run {
                    val adapter = CatalogueAdapter(R.layout.catalogue_item)
                    adapter.setItems(ArrayList(it))
                    adapter.setCatalogueClickListener { index, isPast, catalogue ->
                        openCatalogue(index, isPast, catalogue)
                    }
                    if (promotionSwipeRefreshLayout.isRefreshing) {
                        promotionSwipeRefreshLayout.isRefreshing = false
                    }
                    velviLioComponent.setScrollable(true)
                    catalogueErrorSwipeRefreshLayout.setVisible(false)
                    catalogueRecyclerView.adapter = adapter
                    catalogueRecyclerView.setVisible(true)
                }
            },
            catalogueViewModel.storeDialogSubject.observeOn(SchedulerProvider.mainThread()).subscribe {
                binding.promotionTabLayout.setVisible(!it)
            },
            catalogueViewModel.loadingSubject.observeOn(SchedulerProvider.mainThread()).subscribe {
                binding.lottieProgress.show(it)
            },
            catalogueViewModel.errorSubject.observeOn(SchedulerProvider.mainThread()).subscribe { throwable ->
                binding.run {
                    velviLioComponent.setScrollable(false)
                    catalogueErrorSwipeRefreshLayout.setVisible(true)
                    if (promotionSwipeRefreshLayout.isRefreshing) {
                        promotionSwipeRefreshLayout.isRefreshing = false
                    }
                    if (catalogueErrorSwipeRefreshLayout.isRefreshing) {
                        catalogueErrorSwipeRefreshLayout.isRefreshing = false
                    }
                    if (throwable is NotConnectedException) {
                        catalogueEmptyState.showNoConnectionState()
                    } else {
                        catalogueEmptyState.showErrorState()
                    }
                    catalogueRecyclerView.setVisible(false)
                }
            },
            catalogueViewModel.storeSubject.observeOn(SchedulerProvider.mainThread()).subscribe {
                showConfirmationDialog(it)
            }
        )
    }

    /**
     * The list is reported as hidden here as well as on forward navigation, so leaving by
     * destruction is also tracked.
     */
    override fun onDestroy() {
        catalogueViewModel.trackListHidden()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down the view.
        catalogueViewModel.onRetryClicked()
    }

    /**
     * A refresh, passing false, happens only when the grid has no adapter or no items, so a list
     * already shown is kept on resume. The store selector's visibility and the basket's
     * availability are synced to the current catalogue configuration each time.
     */
    override fun onResume() {
        super.onResume()
        catalogueViewModel.onResumed()
        binding.run {
            val catalogueAdapter = catalogueRecyclerView.adapter
            if (catalogueAdapter == null || catalogueAdapter.itemCount == 0) {
                catalogueViewModel.refreshCatalogues(calendar.time, false)
            }
            val storeSelectable = isStoreSelectable()
            // clearStore runs only when setVisibilityAndGet returns a non-null component.
            ViewUtils.setVisibilityAndGet(velviLioComponent, storeSelectable)?.clearStore()
            toolbarLayout.basketToolbarItem.setVelviLioAvailable(storeSelectable)
            toolbarLayout.basketToolbarItem.reloadCartLater()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The component gets the fragment's activityResultLauncher, so its results come back
            // through onActivityResultReceived.
            ViewUtils.setVisibilityAndGet(velviLioComponent, isStoreSelectable())?.setActivityResultLauncherFromFragment(
                activityResultLauncher
            )
            catalogueRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            catalogueRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only the settling state, which follows a fling, is tracked; drags and
                        // idle are ignored.
                        RecyclerView.SCROLL_STATE_SETTLING -> catalogueViewModel.trackScroll()
                        else -> { }
                    }
                }
            })
            toolbarLayout.basketToolbarItem.attach(requireActivity(), isStoreSelectable(), "promotions-valteTro-list-basket")

            // Subclasses that implement AllowanceListener get no navigation icon. All others send
            // toolbar navigation clicks up.
            if (this@CatalogueFragment is AllowanceListener) {
                toolbarLayout.toolbar.navigationIcon = null
            } else {
                toolbarLayout.toolbar.setNavigationOnClickListener {
                    navigateUp2()
                }
            }

            // A catalogue URL passed with the launching intent is opened once, then the intent is cleared
            activity?.intent?.getStringExtra("Open_catalogue_url_extra")?.let {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("URL", it)
                intent.putExtra("Share", true)
                requireContext().startActivity(intent)
                // Passing zero for both transitions opens the web view without an animation.
                activity?.overridePendingTransition(0, 0)
                activity?.intent = null
            }
            checkForVeldeVo(Feature.Catalogues)
            catalogueViewModel.onViewCreated()
        }
    }

    /**
     * Back is always claimed, and onBackPressedHandled turns it into navigateUp2.
     */
    override fun isBackHandled(): Boolean {
        return true
    }

    override fun onBackPressedHandled() {
        navigateUp2()
    }

    /**
     * Open so subclasses can extend it; here it only refreshes read statistics.
     */
    open fun refreshData() {
        catalogueViewModel.refreshReadStatistics()
    }

    override fun createDebugBottomSheet(): DebugBottomSheetDialog {
        return PromotionsDebugDialog()
    }

    private fun openCatalogue(position: Int, isPast: Boolean, catalogue: Catalogue) {
        // The click is reported before any navigation. A null URL or name is passed on as an empty
        // string rather than null.
        catalogueViewModel.onItemClicked(position, isPast, catalogue.url.orEmpty())
        if (catalogueViewModel.isDebugMenuEnabled()) {
            // In debug mode the catalogue is opened by its id instead of its URL.
            RenmeBexActivity.startCatalog(requireContext(), catalogue.id)
        } else {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("URL", catalogue.url.orEmpty())
            intent.putExtra("Share", true)
            intent.putExtra("title", catalogue.name.orEmpty())
            intent.putExtra("TrackingSource", "CatalogueFragment")
            startActivity(intent)
        }
    }

    /**
     * Yields false when the catalogue configuration is missing or its flag is null.
     */
    private fun isStoreSelectable() = configRepository.getCatalogues2()?.isStoreSelectable().orFalse()

    companion object
}
