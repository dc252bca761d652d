/*
 * The home tab builds its view in code: a SwipeRefreshLayout around a RecyclerView fed by
 * HomeItemsAdapter, which reports every click back to this fragment as its listener. initViews
 * attaches the observers first and then sends view-model events to toasts, web views, dialogs,
 * redirects and the consent prompt. After that it handles the launch push link and starts the
 * first load. The NavigationViewModel is shared with the host activity, so redirects and later
 * push intents pass through it. Issued allowances arrive over an Rx relay, and consent is checked
 * again on every resume.
 */
package com.pelratro.app.companion.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import allowance.ActivateAllowanceSheet
import allowance.IssueAllowanceFragment
import allowance.IssueAllowanceViewModel
import app.base.BaseFragment
import app.extensions.registerForActivityResult
import io.reactivex.android.schedulers.AndroidSchedulers
import app.coupon.CouponType
import app.directions.MediaItem
import app.home.HomeFragmentViewModel
import app.home.items.HomeItemsAdapter
import app.home.items.HomeOrderListsAdapter
import app.navigation.NavigationViewModel
import com.pelratro.app.companion.data.services.media.models.Media
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.data.storages.models.HomeFeature
import com.pelratro.app.companion.data.storages.models.HomeUrl
import com.pelratro.app.companion.domain.models.HomeFeatureNavigationItem
import com.pelratro.app.companion.ui.allowance.ShowAllowanceActivity
import com.pelratro.app.companion.ui.consent.ConsentActivity
import com.pelratro.app.companion.ui.coupon.CouponActivity
import com.pelratro.app.companion.ui.home.adapters.AppLinearLayoutManager
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.orderlists.OrderListsActivity
import consent.ConsentTrackingViewModel
import de.metro.alex.customer.priterix.makro.R
import deeplink.DeepLinkParser
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The home tab: the rows HomeFragmentViewModel builds for the customer (or for a guest), and the
 * push message the shell was opened with.
 */
class HomeFragment : BaseFragment(0), HomeItemsAdapter.HomeItemsListener {

    private val viewModel: HomeFragmentViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the activity and this fragment
     * use the same instance.
     */
    private val navigationViewModel: NavigationViewModel by sharedViewModel()
    private val allowanceViewModel: IssueAllowanceViewModel by viewModel()
    private val consentViewModel: ConsentTrackingViewModel by viewModel { parametersOf(true) }
    /**
     * The adapter is a fragment field, not a view field, so a recreated view gets the same adapter
     * with this fragment as its listener.
     */
    private val itemsAdapter = HomeItemsAdapter(this)

    /** A login that comes back done rebuilds home for the customer; the media are loaded again for the customer's store. */
    private val loginLauncher = registerForActivityResult {
        // Only RESULT_OK triggers the rebuild. A cancelled login leaves home unchanged, and here
        // media reload with reload = true, unlike the first load in initViews.
        if (it.resultCode == Activity.RESULT_OK) { viewModel.setupUI(); viewModel.loadMedia(reload = true) }
    }

    /**
     * The root returned here must stay a SwipeRefreshLayout, because initViews casts requireView()
     * to that type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = AppLinearLayoutManager(context, RecyclerView.VERTICAL)
                adapter = itemsAdapter
            })
            // A pull only asks the view model to refresh. The spinner is switched off by the
            // loading observer in initViews, not here.
            setOnRefreshListener { viewModel.onHomeRefresh() }
        }

    override fun initViews() {
        val refreshLayout = requireView() as SwipeRefreshLayout
        // Observers bind to viewLifecycleOwner, so they detach with the view and a recreated view
        // does not gain duplicate observers.
        viewModel.items.observe(viewLifecycleOwner) { itemsAdapter.submitList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { refreshLayout.isRefreshing = it }
        viewModel.intEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
        viewModel.stringEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openWebView(it, getString(R.string.Home_Title)) }
        }
        viewModel.keyValueEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (url, token) -> openWebView(url, getString(R.string.General_Register), authorization = token) }
        }
        viewModel.messageEventSource.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openWebView(it, getString(R.string.Home_Allowance_Title)) }
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The OK button has no listener, so pressing it only dismisses the dialog.
                AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(android.R.string.ok, null).show()
            }
        }
        viewModel.redirectEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigationViewModel.handleRedirection(it) }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigator.navigate(it) }
        }
        navigationViewModel.intentRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openPushLink(it) }
        }
        consentViewModel.consentEvents.observe(viewLifecycleOwner) { event ->
            // Checks pause while the prompt is open: one closed with its X stays unprocessed and would be raised again on the return.
            event.getContentIfNotHandled()?.let { consentViewModel.pauseChecks(); startActivity(Intent(requireContext(), ConsentActivity::class.java)) }
        }
        // This reads the activity's own intent, so the extra removed in openPushLink is removed
        // from that same object.
        openPushLink(requireActivity().intent)
        viewModel.setupUI()
        viewModel.loadMedia(reload = false)
    }

    /** Home asks for the personalisation consent when it is due; the return from the prompt is not checked. */
    override fun onFragmentResumed() {
        // The check runs before resumeChecks, so on the return from the prompt it runs while still
        // paused. Swapping the two lines would let the dismissed prompt be raised again at once.
        consentViewModel.onCheckConsent()
        consentViewModel.resumeChecks()
    }

    /** An issued allowance invitation is shown for sharing. */
    override fun getSubscriptions(): List<Disposable> = listOf(allowanceViewModel.responseRelay.observeOn(AndroidSchedulers.mainThread())
        .subscribe { IssueAllowanceFragment.newInstance(it).show(childFragmentManager, "IssueAllowanceFragment") })

    /** A push message's topic is read once: it is removed from the intent after it is handled. */
    private fun openPushLink(intent: Intent) {
        // If the parser returns null, the intent is left untouched. Otherwise the extra is removed
        // before the link reaches the view model.
        DeepLinkParser.parse(intent.extras)?.let { link ->
            intent.removeExtra(PUSH_TOPIC_EXTRA)
            viewModel.onPushLink(link)
        }
    }

    override fun createDebugBottomSheet() = debug.HomeDebugBottomSheetDialog.newInstance().apply { setSourceFragment(this@HomeFragment) }

    override fun onShowCardClicked() = navigationViewModel.redirectToHome()

    override fun onShowAllowanceClicked() = openAllowance()

    override fun onOrderListShowAllClicked() = startActivity(Intent(requireContext(), OrderListsActivity::class.java))

    /** A banner opens its link; a coupon opens its screen. */
    override fun onMediaItemClicked(mediaItem: MediaItem) {
        // A banner with a null URL does nothing. The coupon extra keys are plain literals that
        // must match what CouponActivity reads, and the type is always REGULAR_COUPON here.
        when (val media = mediaItem.media) {
            is Media.Banner -> media.url?.let { openWebView(it, getString(R.string.Home_Title)) }
            is Media.Coupon -> startActivity(Intent(requireContext(), CouponActivity::class.java)
                .putExtra("couponTitle", media.title).putExtra("couponId", media.id).putExtra("couponType", CouponType.REGULAR_COUPON))
        }
    }

    override fun onOrderListClicked(item: HomeOrderListsAdapter.Item.OrderListItem) =
        startActivity(Intent(requireContext(), OrderListsActivity::class.java))

    override fun onNavigationEntryClicked(navigationItem: HomeFeatureNavigationItem) {
        // Any other kind of navigation item is ignored. preparedHomeUrl runs in the fragment's
        // lifecycleScope, so it is cancelled when the fragment is destroyed.
        when (navigationItem) {
            is HomeFeature -> startActivity(Intent(requireContext(), navigationItem.launchActivity))
            is HomeUrl -> lifecycleScope.launch { viewModel.preparedHomeUrl(navigationItem) }
        }
    }

    /**
     * Both register clicks share one view-model handler.
     */
    override fun onRegisterAllowanceClicked() = viewModel.onRegisterClicked()

    override fun onRegisterClicked() = viewModel.onRegisterClicked()

    override fun onLoginAllowanceClicked() = openLogin()

    override fun onLoginClicked() = openLogin()

    /**
     * The issued result arrives through responseRelay in getSubscriptions, not as a return value
     * here.
     */
    override fun onIssueAllowanceClicked() = allowanceViewModel.issueAllowance()

    override fun onActivateAllowanceClicked() =
        ActivateAllowanceSheet.newInstance(null).also { it.onActivated = { it.dismiss(); openAllowance() } }.show(childFragmentManager, "ActivateAllowanceSheet")

    private fun openAllowance() = startActivity(Intent(requireContext(), ShowAllowanceActivity::class.java))

    /**
     * Starting through loginLauncher is what delivers the login result to the callback above. The
     * tracking source is Feature.Introduction's key.
     */
    private fun openLogin() = launchActivity(
        Intent(requireContext(), LoginActivity::class.java)
            .putExtra(NavigationActivity.SOURCE_FOR_TRACKING, Feature.Introduction.key), loginLauncher
    )

    private companion object {
        // This must match the key the push intent carries, or openPushLink will leave the topic in
        // the intent.
        const val PUSH_TOPIC_EXTRA = "notificationTopicExtraKey"
    }
}
