/*
 * Shows the user's invoices as a list of sections that pages in more data on scroll, and switches
 * the screen between that list and several other states: login hint, business-registration
 * summary, empty, error and no-connection. SyneLioViewModel drives the list through Rx streams
 * subscribed in getSubscriptions, while the feature-availability and business-state LiveData are
 * observed in onBeforeViewCreated. The `sections` map and the sectioned adapter are filled
 * together by addSection and cleared together by resetSections. A refresh freezes the list and
 * disables pull-to-refresh. showInvoices unfreezes the list, and scheduleRefreshReset turns
 * pull-to-refresh back on one second after a result.
 */
package app.invoice

import adapters.InvoiceAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.companion.AppBuildConfig
import app.login.AvailabilityAlertViewModel
import app.synelio.SyneLioPrintoutViewModel
import app.synelio.SyneLioViewModel
import com.pelratro.app.companion.ui.synelio.StickyLayoutManagerWrapper
import app.signup2.RegistrationFlowState
import app.user.CountryManager
import app.user.QualtricsSurveyManager
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.InvoiceFragmentBinding
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.ui.invoice.InvoiceSettingsActivity
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import ui.businesses.PendingOrNoBusinessViewModel
import app.extensions.visible

class InvoiceFragment : BaseFragment(R.layout.invoice_fragment) {

    /**
     * Scoped to this fragment, while the printout view model below comes from the hosting
     * activity's scope, so its snackbar messages can come from other screens of that activity.
     */
    private val viewModel by viewModel<SyneLioViewModel>()

    private val printoutViewModel: SyneLioPrintoutViewModel by sharedViewModel()

    /**
     * Both this and the login view model receive Feature.Invoices as their construction parameter.
     */
    private val businessViewModel: PendingOrNoBusinessViewModel by viewModel<PendingOrNoBusinessViewModel> {
        parametersOf(
            Feature.Invoices
        )
    }

    private val loginViewModel: AvailabilityAlertViewModel by viewModel<AvailabilityAlertViewModel> {
        parametersOf(
            Feature.Invoices
        )
    }
    private val countryManager: CountryManager by inject()

    /**
     * Maps each section key from an emitted page to its adapter, so a later page with the same key
     * appends to the existing section instead of adding a duplicate one.
     */
    private val sections: HashMap<String, SyneLioAdapter> = HashMap()

    private val adapter: InvoiceAdapter by lazy { InvoiceAdapter() }

    /**
     * Built from requireView(), so it may only be used while the fragment has a view.
     */
    private val binding by viewBinding<InvoiceFragmentBinding> { fragment: Fragment ->
        InvoiceFragmentBinding.fromView(fragment.requireView())
    }

    /**
     * Last value delivered by the availability LiveData; scheduleRefreshReset reads it to decide
     * whether pull-to-refresh becomes usable again.
     */
    private var featureAvailable = false

    private var loginCancelled = false

    companion object {
        fun newInstance() = InvoiceFragment()
    }

    /**
     * Any result returned from a launched activity triggers checkForVeldeVo for invoices again.
     */
    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        checkForVeldeVo(Feature.Invoices)
    }

    /**
     * Paired with onNavigatedForwardAndStopped: one resumes the fence and tracks the view as
     * shown, the other pauses it and tracks it as hidden.
     */
    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        loginViewModel.onFenceResumed()
        businessViewModel.trackViewShown()
    }

    override fun onNavigatedForwardAndStopped() {
        loginViewModel.onFencePaused()
        businessViewModel.trackViewHidden()
    }

    override fun initViews() {
        binding.header.loginHintButton.setOnClickListener {
            loginViewModel.trackLoginHintShown()
            // The feature key travels as the tracking source of the login screen.
            val intent = Intent(requireContext(), LoginActivity::class.java).apply {
                putExtra("SourceForTracking", Feature.Invoices.key)
            }
            startActivity(intent)
        }

        // Pull-to-refresh and both empty-state buttons share one path through refreshInvoices.
        binding.refreshLayout.setOnRefreshListener {
            refreshInvoices()
        }

        binding.emptyState.emptyAction = {
            refreshInvoices()
        }

        binding.emptyState.errorAction = {
            refreshInvoices()
        }

        binding.summary.actionButton.setOnClickListener {
            businessViewModel.onBusinessRegistrationClicked()
        }
    }

    /**
     * Every stream is moved to the main thread before its handler runs, because each handler
     * changes views.
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            viewModel.getLogoutSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showLoginCancelled() },
            viewModel.getLoadingSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { show ->
                setProgressVisible(show)
            },
            viewModel.getInvoicesSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showInvoices(it) },
            viewModel.getResetSubject().observeOn(SchedulerProvider.mainThread()).subscribe { resetSections() },
            viewModel.getEmptyInvoicesSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showEmptyInvoices() },
            viewModel.getErrorSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showErrorState() },
            viewModel.getNotConnectedSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showNoConnection() },
            viewModel.getSelectedStoreSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showConfirmationDialog(it, Feature.Invoices.key) },
            viewModel.getHintSubjectFlow().observeOn(SchedulerProvider.mainThread()).subscribe { showInvoiceInfo() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no invoices configuration from getInvoices2 the hosting activity is closed.
        if (countryManager.getInvoices2() == null) requireActivity().finish()

        requireActivity().intent?.getStringExtra("source")?.let {
            // The extra is removed once it has been read, so a later onCreate on the same activity
            // intent neither sets the source nor tracks the shortcut a second time.
            requireActivity().intent?.removeExtra("source")
            viewModel.setSource(it)
        }
        requireActivity().intent?.getStringExtra("ShortcutSourceForTracking")
            ?.let {
                requireActivity().intent?.removeExtra("ShortcutSourceForTracking")
                viewModel.trackShortcut(it)
            }

        viewModel.trackFeatureOpen()

        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.INVOICES_PRESENTED)
    }

    override fun onDestroy() {
        loginViewModel.onFenceClosed()
        businessViewModel.onPause()
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewModel.trackFeatureClose()
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.trackScreenClose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenOpen()
        // Availability is checked on every resume, and its answer reaches
        // onFeatureAvailableChanged through the LiveData observed in onBeforeViewCreated.
        viewModel.checkIfFeatureIsAvailable()
        viewModel.checkStoreConfirmationDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.summary.setViewModel(businessViewModel)
        binding.summary.lifecycleOwner = viewLifecycleOwner
        binding.itemsList.adapter = adapter
        // The sticky wrapper receives the adapter as well as the context.
        binding.itemsList.layoutManager = StickyLayoutManagerWrapper(requireContext(), adapter)

        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a scroll that goes on settling on its own counts as a tracked scroll; plain
                // drags are not tracked.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    viewModel.trackScroll()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val loadThreshold = 5
                val itemCount = layoutManager.itemCount
                // Example: with 40 items, a last visible position of 35 gives 35 + 5 = 40 >= 40,
                // so the list is close to the end; a position of 34 gives 39, which is not.
                val closeToEnd =
                    (layoutManager.findLastVisibleItemPosition() + loadThreshold) >= itemCount
                // The itemCount check keeps an empty list from requesting pages.
                val shouldRefresh = itemCount > 0 && closeToEnd

                // Near the end: load the next page and show the loading footer on the last section only
                if (shouldRefresh && viewModel.hasNextPage() && !viewModel.isLoading()) {
                    // All footers are cleared first, so that only the section last in the map's
                    // values shows the loading footer.
                    if (adapter.copyOfSectionsMap.isNotEmpty() && adapter.copyOfSectionsMap.values.isNotEmpty()) {
                        adapter.copyOfSectionsMap.entries.forEach {
                            it.value.setHasFooter(false)
                        }
                        adapter.copyOfSectionsMap.values.last().setHasFooter(true)
                        adapter.notifyDataSetChanged()
                    }

                    // The isLoading guard above keeps the repeated onScrolled calls from starting
                    // overlapping page loads. Pull-to-refresh stays off until scheduleRefreshReset
                    // runs after the next result.
                    viewModel.loadMore()
                    binding.refreshLayout.isEnabled = false
                }
            }
        })
    }

    override fun onBeforeViewCreated() {
        businessViewModel.showEvent.observe(viewLifecycleOwner, Observer {
            showLoginHint()
        })
        // Pending and missing businesses both lead to the registration summary; every other state
        // shows the login hint.
        businessViewModel.businessesState.observe(viewLifecycleOwner, Observer {
            when (it) {
                BusinessesState.PENDING_BUSINESS -> showPendingBusinessHint()
                BusinessesState.NO_BUSINESS -> showNoBusinessHint()
                else -> showLoginHint()
            }
        })
        businessViewModel.registrationUrl.observe(viewLifecycleOwner, Observer {
            // Only content not yet handled opens the web view, so an event is acted on at most
            // once.
            it.getContentIfNotHandled()?.let { urlPair ->
                openWebView(urlPair)
            }
        })
        businessViewModel.errorEvent.observe(viewLifecycleOwner) {
            showConnectionError()
        }
        businessViewModel.registerEvent.observe(viewLifecycleOwner) {
            startRegistration(RegistrationFlowState.ContinueStep, binding.container)
        }
        viewModel.getFeatureAvailable().observe(viewLifecycleOwner, Observer {
            onFeatureAvailableChanged(it)
            // An available feature also makes the list container visible and re-enables
            // pull-to-refresh.
            if (it)
                showInvoicesContent()
        })
        printoutViewModel.snackbarMessages.observe(viewLifecycleOwner) { messageEvent ->
            messageEvent.getContentIfNotHandled()?.let { messageResId ->
                Snackbar.make(binding.container, messageResId, Snackbar.LENGTH_LONG)
                    .apply {
                        // The snackbar action leads to the invoice settings screen.
                        setAction(R.string.Invoices_TurnOffPrinting_Snackbar_Button) {
                            openInvoiceSettings()
                        }
                    }.show()
            }
        }
    }

    private fun showLoginHint() {
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.isVisible = false
        // The title joins two string resources with a space, and the icon depends on whether the
        // build is the Makro variant.
        binding.header.titleText.text = getString(R.string.Invoices_Login_Cancelled_Title) + " " + getString(R.string.Login_Cancelled_Feature_Body)
        binding.header.titleIcon.setImageResource(if (AppBuildConfig.instance.isMakro()) R.drawable.bg_trolley_makro else R.drawable.bg_trolley)
        binding.header.container.visible(true)
        binding.summary.container.isVisible = false
        loginViewModel.onLoginHintShown()
    }

    /**
     * Hides the list and the login header and shows only the business summary card.
     */
    private fun showNoBusinessHint() {
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.isVisible = false
        binding.header.container.isVisible = false
        binding.summary.container.isVisible = true
    }

    private fun showPendingBusinessHint() {
        showNoBusinessHint()
    }

    private fun showLoginCancelled() {
        loginCancelled = true
        binding.header.titleText.text = getString(R.string.Search_Login_Cancelled_Body, getString(R.string.Main_Company_Name))
        binding.header.container.visible(true)
        binding.refreshLayout.isEnabled = false
        // Clears a spinner that could be left running by a refresh started before the logout.
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.visible(false)
        loginViewModel.onLoginHintShown()
    }

    private fun showNoConnection() {
        binding.emptyState.showNoConnectionState()
        binding.header.container.visible(false)
        binding.summary.root.visible(false)
        binding.itemsList.visible(false)
        loginViewModel.onLoginHintHidden()
        // Like the empty and error handlers, this ends any running refresh after the delay.
        scheduleRefreshReset()
    }

    private fun showConnectionError() {
        Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT).show()
    }

    private fun showInvoices(map: Map<String, List<SyneLio>>) {
        // Footers are cleared before the new page is merged, and addSection clears them again for
        // each section it touches.
        adapter.copyOfSectionsMap.values.forEach { it.setHasFooter(false) }
        viewModel.checkInvoiceHint()
        binding.itemsList.visible(true)
        binding.emptyState.visible(false)
        binding.header.container.visible(false)
        binding.summary.root.visible(false)
        // This undoes the freeze set by refreshInvoices.
        binding.itemsList.suppressLayout(false)

        // Sections are added or extended in the map's iteration order, so new sections follow the
        // existing ones.
        map.forEach { addSection(it.key, it.value) }
        adapter.notifyDataSetChanged()

        loginViewModel.onLoginHintHidden()
        scheduleRefreshReset()
    }

    private fun openWebView(k: Pair<String, String>) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        // The first value of the pair is the URL and the second is the Authorization extra.
        intent.putExtra("URL", k.first)
        intent.putExtra("Authorization", k.second)
        launchActivity(intent)
    }

    private fun refreshInvoices() {
        // The list stays frozen until showInvoices runs, and pull-to-refresh stays off until
        // scheduleRefreshReset runs.
        binding.itemsList.suppressLayout(true)
        binding.refreshLayout.isEnabled = false
        viewModel.refresh()
    }

    private fun showInvoicesContent() {
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isVisible = true
        binding.header.container.isVisible = false
        binding.summary.container.isVisible = false
    }

    private fun setProgressVisible(show: Boolean) {
        binding.progressView.show(show)
    }

    /**
     * Adds a new section with the price setting of countryManager.getDefault2(), or reuses the
     * cached section for the key. In both cases the click listener is replaced with one that
     * computes the overall position of the clicked invoice.
     */
    private fun addSection(key: String, invoices: List<SyneLio>) {
        val sectionExists = sections.containsKey(key)
        val section = if (sectionExists) {
            sections[key]!!
        } else {
            val newSection = SyneLioAdapter(
                key,
                countryManager.getDefault2().price
            ).also {
                sections[key] = it
                adapter.addSection(it)
            }
            newSection
        }
        section.setListener(listener = object : SyneLioAdapter.InvoiceClickListener {
            override fun onInvoiceClick(
                invoice: SyneLio,
                section: SyneLioAdapter,
                position: Int
            ) {
                // Position across all sections: items of the preceding sections plus the position inside this one
                val sectionIndex = adapter.getSectionIndex(section)
                // Example: with three sections holding 3, 4 and 5 items, a click on position 2 in
                // the third section is tracked as 3 + 4 + 2 = 9.
                var totalPosition = 0
                for (i in 0 until sectionIndex) {
                    totalPosition += adapter.getSection(i).getSectionItemsTotal()
                }
                viewModel.trackInvoiceClick(totalPosition + position)
                SyneLioDetailsFragment.newInstance(invoice)
                    .show(childFragmentManager, SyneLioDetailsFragment.getTag())
            }
        })
        // An existing section appends the new page, while a new section starts with exactly this
        // list.
        if (sectionExists) {
            section.addInvoices(invoices)
        } else {
            section.setInvoices(invoices)
        }
        section.setHasFooter(false)
        // Only the changed section is redrawn here; showInvoices still notifies the whole adapter
        // afterwards.
        adapter.getAdapterForSection(section).notifyAllItemsChanged()
    }

    private fun resetSections() {
        // The cache and the adapter are cleared together, so no key in `sections` points to a
        // section the adapter no longer holds.
        sections.clear()
        adapter.removeAllSections()
    }

    private fun showEmptyInvoices() {
        // An empty answer replaces the screen only when nothing is listed, so an empty later page
        // keeps the invoices already shown.
        if (adapter.itemCount == 0) {
            binding.emptyState.showEmptyState()
            binding.header.container.visible(false)
            binding.summary.root.visible(false)
            binding.itemsList.visible(false)
            loginViewModel.onLoginHintHidden()
        }
        scheduleRefreshReset()
    }

    private fun showErrorState() {
        binding.emptyState.showErrorState()
        binding.header.container.visible(false)
        binding.summary.root.visible(false)
        binding.itemsList.visible(false)
        loginViewModel.onLoginHintHidden()
        scheduleRefreshReset()
    }

    /**
     * Stores the flag for scheduleRefreshReset. An unavailable feature is passed on to the
     * business view model. An available one loads the first page when the list is empty and shows
     * the list container with pull-to-refresh off until a result arrives.
     */
    private fun onFeatureAvailableChanged(featureAvailable: Boolean) {
        this.featureAvailable = featureAvailable
        if (!featureAvailable) {
            businessViewModel.onFeatureNonAvailable()
        } else {
            if (adapter.itemCount == 0) {
                viewModel.load()
            }
            binding.header.container.visible(false)
            binding.summary.root.visible(false)
            binding.refreshLayout.isEnabled = false
            binding.refreshLayout.visible(true)
            loginViewModel.onLoginHintHidden()
            checkForVeldeVo(Feature.Invoices)
        }
    }

    private fun scheduleRefreshReset() {
        // Waits 1000 ms before stopping the spinner. The isAdded check skips the change when the
        // fragment is no longer attached by then, and pull-to-refresh is re-enabled only while the
        // feature is available.
        binding.refreshLayout.postDelayed({
            if (isAdded) {
                binding.refreshLayout.isRefreshing = false
                binding.refreshLayout.isEnabled = featureAvailable
            }
        }, 1000)
    }

    private fun showInvoiceInfo() {
        // Opened whenever the view model emits on its hint stream, which showInvoices asks it to
        // check through checkInvoiceHint.
        PrintoutBottomSheet.show(childFragmentManager)
    }

    private fun openInvoiceSettings() {
        startActivity(Intent(requireContext(), InvoiceSettingsActivity::class.java))
    }

}
