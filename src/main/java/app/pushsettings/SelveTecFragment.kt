/*
 * Shows the push notification preference screen and switches its layout between a loading or empty
 * panel, the preference list, a login prompt and a pending-or-no-business hint. The preference
 * view model's PreferenceState stream picks which panel is visible through handleUiState. The
 * customer view model's business state decides whether preferences are refreshed or the view model
 * is told to enter another state. One-shot events from both view models open the web view, start
 * registration, show a connection error or trigger a refresh. Category taps from the adapter go
 * back to the preference view model as toggles.
 */
package app.pushsettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.companion.AppBuildConfig
import app.extensions.Event
import app.signup2.RegistrationFlowState
import io.reactivex.disposables.Disposable
import app.ui.binding.SelveTecFragmentBinding
import ui.businesses.PendingOrNoBusinessViewModel
import app.extensions.setVisible
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.pushnotificationsettings.models.PreferenceState
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelveTecFragment : BaseFragment(R.layout.push_preference_fragment), SelveTecAdapter.CategoryClickListener {

    private val preferenceViewModel by viewModel<SelveTecViewModel>()
    private val customerViewModel by viewModel<PendingOrNoBusinessViewModel> { parametersOf(Feature.MetroCard) }
    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view.
     */
    private val binding by viewBinding { fragment: Fragment -> SelveTecFragmentBinding.bind(fragment.requireView()) }
    /**
     * Lazy, so the adapter is created on first use, which is when it is attached to the recycler
     * view.
     */
    private val adapter by lazy { SelveTecAdapter(this) }

    /**
     * The pair carries the URL first and the authorization value second, as openWebView reads it.
     */
    private val onForWebView: (Event<Pair<String, String>>) -> Unit = { event ->
        event.getContentIfNotHandled()?.let { openWebView(it) }
    }
    private val onRefresh: (Event<Unit>) -> Unit = {
        if (it.getContentIfNotHandled() != null) customerViewModel.onFeatureNonAvailable()
    }
    /**
     * This handler acts on every emission, without checking whether the event was already handled.
     */
    private val onBusinessUnavailable: (Event<Unit>) -> Unit = {
        binding.preferenceEmptyState.visibility = View.GONE
        showLoginPrompt()
    }


    private val observer = Observer<PreferenceState> {
        handleUiState(it)
    }

    /**
     * Each branch sets the visibility of the panels it touches, so only the matching panel stays
     * on screen.
     */
    private fun handleUiState(it: PreferenceState) {
        when (it) {
            is PreferenceState.Loading -> {
                showEmptyState()
            }

            is PreferenceState.Failed -> {
                // Failed reuses whichever loader is on screen. If the swipe layout is GONE, the
                // full-screen progress is shown (show(true)). If it is VISIBLE, the progress is
                // hidden and the swipe spinner is set refreshing instead.
                binding.lottieProgress.show(
                    binding.swipeRefreshLayout.visibility != View.VISIBLE
                )
                if (binding.swipeRefreshLayout.isVisible) binding.swipeRefreshLayout.isRefreshing =
                    true
            }

            is PreferenceState.Empty -> {
                showEmptyState()
            }
            PreferenceState.Retry -> showPendingOrNoBusinessHint()
            PreferenceState.Done -> showNoBusinessHint()
            is PreferenceState.PreferenceItems -> {
                // All other panels are hidden before the list is shown, so a stale hint or empty
                // view cannot overlap the items.
                binding.lottieProgress.show(false)
                binding.loginLayout.container.visibility = View.GONE
                binding.pendingOrNoBusinessHint.container.visibility = View.GONE
                binding.preferenceEmptyState.visibility = View.GONE

                showRefreshingState()
                adapter.submitList(it.items)
            }
        }
    }

    /**
     * This currently shows the same hint as the Retry state.
     */
    private fun showNoBusinessHint() {
        showPendingOrNoBusinessHint()

    }

    /**
     * Makes the list container visible and stops any running swipe spinner.
     */
    private fun showRefreshingState() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pendingOrNoBusinessHint.setViewModel(customerViewModel)
        binding.pendingOrNoBusinessHint.setLifecycleOwner(viewLifecycleOwner)

        binding.recyclerView.adapter = adapter
        // A swipe on the list triggers a manual refresh.
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.preferenceEmptyState.emptyAction = {
            preferenceViewModel.retry()

        }
        preferenceViewModel.trackScreenClose()

    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        preferenceViewModel.uiState.observe(viewLifecycleOwner, observer)
        preferenceViewModel.events2.observe(viewLifecycleOwner, onRefresh)
        customerViewModel.showEvent.observe(viewLifecycleOwner, onBusinessUnavailable)
        // The business state is mapped onto the preference view model. An approved business hides
        // the login and hint panels and reloads the preferences.
        customerViewModel.businessesState.observe(viewLifecycleOwner) {
            when (it) {
                BusinessesState.NO_BUSINESS -> preferenceViewModel.showEmptyState()
                BusinessesState.PENDING_BUSINESS -> preferenceViewModel.showRefreshingState()
                BusinessesState.APPROVED_BUSINESS -> {
                    binding.loginLayout.container.isVisible = false
                    binding.pendingOrNoBusinessHint.container.isVisible = false
                    preferenceViewModel.refresh()
                }
            }
        }
        customerViewModel.registrationUrl.observe(viewLifecycleOwner, onForWebView)
        // onConnectionError and onRegisterRequested are declared further down, but as properties
        // they are initialized when the fragment is constructed, so they are ready here.
        customerViewModel.errorEvent.observe(viewLifecycleOwner, onConnectionError)
        customerViewModel.registerEvent.observe(viewLifecycleOwner, onRegisterRequested)
    }

    override fun onDestroy() {
        customerViewModel.onPause()
        preferenceViewModel.trackScreenOpen()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the customer state is re-evaluated each time the screen comes
        // back.
        customerViewModel.onFeatureNonAvailable()
    }

    override fun getSubscriptions(): List<Disposable> = emptyList()

    /**
     * Called by the adapter when a category row is tapped, and only forwards the category to be
     * toggled.
     */
    override fun onCategoryClicked(category: SelveTecAdapter.Item.PushPrefCategory) {
        preferenceViewModel.toggleItem(category)
    }

    private val onConnectionError = { _: Event<Unit> ->
        showConnectionError()
    }


    private val onRegisterRequested: (Event<Unit>) -> Unit = {
        startRegistration(RegistrationFlowState.ContinueStep, binding.swipeRefreshLayout)
    }

    private fun showConnectionError() {
        Snackbar.make(
            binding.root,
            R.string.General_Error_CantConnectToServer_Body,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * The URL and the authorization value go into separate extras that WebViewActivity reads under
     * these keys.
     */
    private fun openWebView(urlToAuth: Pair<String, String>) {
        Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("URL", urlToAuth.first)
            putExtra("Authorization", urlToAuth.second)
            launchActivity(this)
        }
    }

    /**
     * Asks the view model for a user-initiated refresh. The result arrives back through uiState.
     */
    private fun onRefresh() {
        preferenceViewModel.refreshManually()
    }

    /**
     * Hides the progress, login and hint panels and the list, then shows the empty-state view. The
     * empty view's action is wired in onViewCreated to retry loading.
     */
    private fun showEmptyState() {
        binding.lottieProgress.show(false)
        binding.loginLayout.container.visibility = View.GONE
        binding.pendingOrNoBusinessHint.container.visibility = View.GONE

        binding.swipeRefreshLayout.visibility = View.GONE
        binding.preferenceEmptyState.visibility = View.VISIBLE
        binding.preferenceEmptyState.showEmptyState()
    }
    /**
     * The tapped view passed to launchLogin is not used there.
     */
    private fun showLoginPrompt() {
        binding.swipeRefreshLayout.setVisible(false)
        binding.pendingOrNoBusinessHint.root.isVisible = false
        binding.loginLayout.titleText.text =
            requireContext().getString(R.string.NotificationSettings_Login_Header)

        binding.loginLayout.loginHintButton.setOnClickListener {
            launchLogin(it)
        }

        // The header icon depends on the build flavour reported by AppBuildConfig.
        binding.loginLayout.titleIcon.setImageResource(
            if (AppBuildConfig.instance.isMakro())
                R.drawable.bg_trolley_makro else R.drawable.bg_trolley
        )
        binding.loginLayout.root.isVisible = true
    }

    private fun launchLogin(it: View) {
        val intent = Intent(
            activity,
            LoginActivity::class.java
        ).apply {
            // The login screen receives the feature key as its tracking source.
            putExtra(
                "SourceForTracking",
                Feature.MetroCard.key
            )
        }
        startActivity(intent)
    }

    /**
     * The click listener is set again each time the hint is shown, which replaces the earlier one.
     */
    private fun showPendingOrNoBusinessHint() {
        binding.swipeRefreshLayout.setVisible(false)
        binding.preferenceEmptyState.setVisible(false)
        binding.loginLayout.container.setVisible(false)
        binding.pendingOrNoBusinessHint.container.visibility = View.VISIBLE
        binding.pendingOrNoBusinessHint.actionButton.setOnClickListener { onHintActionClicked(it) }
    }

    private fun onHintActionClicked(it: View) {
        customerViewModel.onBusinessRegistrationClicked()

    }
}
