/*
 * Drives the More screen, which links each row to an activity, a navigation action or a dialog.
 * Rows are shown or hidden from view-model LiveData, feature toggles and Rx streams. onCreate
 * registers two result launchers, onBeforeViewCreated subscribes to the LiveData, onViewCreated
 * binds the click handlers and the non-release debug controls, and each resume refreshes
 * visibility, the version text and the legal links. Reporting an error runs as a dialog, then a
 * mail with log attachments built off the main thread, and the flow ends when the mail app
 * returns. The urlOpened flag is shared between the PDF stream and the resume handler.
 */
package com.pelratro.app.companion.ui.more

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.fendemex.FendeMexResult
import com.pelratro.app.companion.ui.consent.ConsentActivity
import com.pelratro.app.companion.ui.contactus.ContactUsActivity
import com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity
import com.pelratro.app.companion.ui.debuglog.DebugLogActivity
import com.pelratro.app.companion.ui.invoice.InvoiceActivity
import com.pelratro.app.companion.ui.invoice.InvoiceSettingsActivity
import com.pelratro.app.companion.ui.dallabex.DallaBexActivity
import com.pelratro.app.companion.ui.pushnotificationsettings.SelveTecActivity
import com.pelratro.app.companion.ui.search.SearchActivity
import com.pelratro.app.companion.ui.storelocator.StoreLocatorActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseFragment
import app.companion.AppDialog
import app.companion.LogFileManager
import app.companion.StorageLogger
import app.ui.binding.MoreScreenBinding as MoreFragmentBinding
import app.ui.binding.PasswordDialogBinding
import debug.MoreDebugBottomSheetDialog
import io.reactivex.disposables.Disposable
import app.extensions.SerializableEvent
import app.extensions.registerForActivityResult
import app.extensions.setOnDoneAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.navigation.more.MoreFragmentDirections
import app.navigation.more.MoreViewModel
import app.navigation.AllowanceListener
import app.navigation.NavigationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerProvider
import app.storage.CloudConfigurationMetadataStorage
import app.storage.TrackingPreferences
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.UserManagerCompanion
import app.extensions.setOnClick
import app.extensions.setVisible
import whatsnew.WhatsNewDialog
import java.io.File
import java.util.Locale

/**
 * Implements AllowanceListener so that createDebugBottomSheet can register this fragment as the
 * sheet's listener.
 */
class MoreFragment : BaseFragment(R.layout.more_fragment), AllowanceListener {

    private val moreViewModel: MoreViewModel by viewModel()
    private val stateViewModel: NavigationViewModel by sharedViewModel()
    private val configRepository: CloudConfigurationMetadataStorage by inject()
    private val analytics: AnalyticsTracker by inject()
    private val featureToggles: FeatureChecker by inject()
    private val settingsRepository: CountryManager by inject()
    private val preferences: TrackingPreferences by inject()
    private val session: UserManagerCompanion by inject()

    /**
     * Bound lazily from requireView(), so it may only be read between view creation and
     * onDestroyView.
     */
    private val binding by viewBinding { MoreFragmentBinding.bind(requireView()) }
    /**
     * Despite its name, this launcher carries the debug-log mail intent; its callback in onCreate
     * closes the report-error flow. Like any launcher it has to be registered in onCreate, before
     * the fragment is started.
     */
    private var dallaBexLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Used for the DallaBex screen; its callback asks the shared state to refresh only on one
     * specific result code.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set to true once a PDF has been opened; the next onFragmentResumed calls
     * closeGeneralPrivacyPolicy and resets it, so each opened PDF closes the flow once.
     */
    private var urlOpened = false


    /**
     * Read from the current back stack entry on first use, under the "FendeMexResult" key. Null
     * when there is no current entry.
     */
    private val fendeMexLiveData by lazy {
        // The lazy delegate caches its first result, including a null one, so whichever back stack
        // entry is current at the first read stays in use for the fragment's lifetime.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<SerializableEvent<FendeMexResult>>("FendeMexResult")
    }

    /**
     * Builds a content URI through the packageName + ".provider" authority for a file in the
     * external files directory. It returns null when the file is missing or unreadable, so callers
     * just skip that attachment.
     */
    private fun getSharedFileUri(fileName: String): Uri? {
        val file = File(StorageLogger.getExternalFilesDirectory(requireContext()), fileName)
        return if (file.exists() && file.canRead()) {
            FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        } else null
    }

    override fun initViews() {}

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed; each
     * emitted Boolean shows or hides one row through the update helpers below.
     */
    override fun onBeforeViewCreated() {
        moreViewModel.reportErrorVisible.observe(viewLifecycleOwner) {
            updateSearchVisibility(it)
        }
        moreViewModel.storeLocatorVisible.observe(viewLifecycleOwner) {
            updateInvoicesAvailability(it)
        }
        moreViewModel.scanGoVisible.observe(viewLifecycleOwner) {
            updateInvoicesVisibility(it)
        }
        moreViewModel.privacyPolicyVisible.observe(viewLifecycleOwner) {
            updateFendeMexVisibility(it)
        }
        moreViewModel.invoiceVisible.observe(viewLifecycleOwner) {
            updateDallaBexVisibility(it)
        }
        moreViewModel.whatsNewAvailable.observe(viewLifecycleOwner) {
            updateKickbackVisibility(it)
        }
        moreViewModel.whatsNewEnabled.observe(viewLifecycleOwner) {
            updatePrivacySettingsVisibility(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            countrySelectionText.setOnClickListener(::onCountrySelectionClicked)
            invoicesText.setOnClickListener(::onInvoicesClicked)
            searchText.setOnClickListener(::onSearchClicked)
            fendeMex.setOnClickListener(::onFendeMexClicked)
            kickback.setOnClickListener(::onKickbackClicked)
            privacySettings.setOnClickListener(::onPersonalizationClicked)
            reportErrorText.setOnClickListener(::onDebugLogRequested)
            // isChecked is set before the listener is attached, so restoring the saved state does
            // not write it back to preferences.
            trackingSwitch.isChecked = preferences.isTrackingEnabled
            trackingSwitch.setOnCheckedChangeListener(::onTrackingSwitchChanged)
            invoiceAndReceiptsSettings.setOnClickListener(::onInvoiceSettingsClicked)
            // A lambda rather than a method reference, so the handler receives the TextView itself
            // and uses its context.
            notificationSettings.setOnClickListener { onPushSettingsClicked(notificationSettings, it) }
            contactUsText.setOnClickListener(::onContactUsClicked)
            storeLocator.setOnClickListener(::onStoreLocatorClicked)


            // The debug rows are made visible and get listeners only when sessionHolder.isRelease
            // is false; otherwise this block leaves them as they are.
            if (!sessionHolder.isRelease) {
                debugDivider.setVisible(true)
                debugHeader.setVisible(true)
                debugLogText.setVisible(true)
                debugLogText.setOnClickListener(::onDebugLogOpenClicked)

                endpointSwitchContainer.setVisible(true)
                endpointSwitchText.setVisible(true)
                endpointSwitch.setVisible(true)
                // As with the tracking switch, the state is set before the listener, so it does
                // not trigger a logout and process restart.
                endpointSwitch.isChecked = appConfig.isMockApi()
                endpointSwitch.setOnCheckedChangeListener(::onEndpointSwitchChanged)

                debugMenuText.setVisible(true)
                debugMenuText.setOnClickListener(::onDebugMenuClicked)
            }

            dallaBex.setOnClickListener(::onDallaBexClicked)
            whatsNew.root.setOnClick { onWhatsNewClicked() }
        }
        // Skipped when there is no back stack entry; otherwise it receives FendeMexResult events
        // for as long as the view lives, or until the first one is handled.
        fendeMexLiveData?.observe(viewLifecycleOwner) { onFendeMexResultReceived(it) }
        // Paired with onMoreHidden in onDestroyView, so the view model sees one show per view and
        // one hide.
        moreViewModel.onMoreShown()
    }

    private fun onTrackingSwitchChanged(view: CompoundButton, checked: Boolean) {
        preferences.isTrackingEnabled = checked
    }

    /**
     * The indicator dot is hidden here right away, so it disappears even before availabilityEvents
     * emits again.
     */
    private fun onWhatsNewClicked() {
        WhatsNewDialog.create().show(childFragmentManager, "WhatsNewDialog")
        binding.whatsNew.whatsNewIndicator.setVisible(false)
        stateViewModel.disableSearch()
    }

    private fun onInvoiceSettingsClicked(view: View) {
        startActivity(Intent(context, InvoiceSettingsActivity::class.java))
    }

    private fun onPushSettingsClicked(settingsView: TextView, view: View) {
        startActivity(Intent(settingsView.context, SelveTecActivity::class.java))
    }

    private fun onDebugLogOpenClicked(view: View) {
        startActivity(Intent(activity, DebugLogActivity::class.java))
    }

    private fun onStoreLocatorClicked(view: View) {
        // The view model is told before the activity starts.
        moreViewModel.openStoreLocator()
        startActivity(Intent(activity, StoreLocatorActivity::class.java))
    }

    private fun onDallaBexClicked(view: View) {
        val intent = Intent(requireActivity(), DallaBexActivity::class.java)
        // Sent through resultLauncher, so the activity's result code can trigger a refresh of the
        // shared state.
        intent.putExtra("SourceForTracking", "more")
        launchActivity(intent, resultLauncher)
    }

    /**
     * A null or empty URL makes the click do nothing, and nothing is tracked either; otherwise the
     * row's current text becomes the web view title.
     */
    private fun onLegalLinkClicked(url: String?, eventName: String, element: TextView, view: View) {
        if (!url.isNullOrEmpty()) {
            moreViewModel.openFeature(eventName)
            openWebView(url, element.text.toString(), eventName)
        }
    }

    /**
     * Only informs the view model; nothing is opened here.
     */
    private fun onPrivacyAgClicked() {
        moreViewModel.openGeneralPrivacyPolicy()
    }

    private fun onOssLicensesClicked() {
        startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
    }

    private fun onPersonalizationClicked(view: View) {
        val intent = Intent(requireActivity(), ConsentActivity::class.java)
        // The "Personalization" extra is always true from this screen; launchActivity is called
        // without a launcher.
        val bundle = Bundle().also { it.putBoolean("Personalization", true) }
        intent.putExtras(bundle)
        launchActivity(intent)
    }

    /**
     * Order of calls: openReportErrorLogs runs before show. OK calls confirmReportErrorLogs,
     * starts the mail and dismisses the dialog; Cancel calls cancelReportErrorLogs and cancels it.
     * The dismiss listener always calls closeReportErrorLogs, and calls closeReportError only when
     * the dialog was not confirmed. On confirm, closeReportError comes later, when the mail app
     * returns.
     */
    private fun onDebugLogRequested(view: View) {
        AppDialog(requireContext())
            .setTitleFormatted(R.string.Feedback_DebugLog_AlertTitle)
            .setBodyRes(R.string.Feedback_DebugLog_PrivacyInfo)
            .setPositiveButton(R.string.General_OK) { dialog, _ ->
                moreViewModel.confirmReportErrorLogs()
                // This starts a coroutine and returns at once, so the dialog is dismissed while
                // the mail is still being built.
                showEmailApp()
                dialog.dismiss()
            }
            .setNegativeButtonWithListener(R.string.General_Cancel) { dialog, _ ->
                moreViewModel.cancelReportErrorLogs()
                dialog.cancel()
            }
            .setOnDismissListener { confirmed ->
                moreViewModel.closeReportErrorLogs()
                if (!confirmed) moreViewModel.closeReportError()
            }
            .also { moreViewModel.openReportErrorLogs() }
            .show()
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the fragment's lifecycle is destroyed
     * before the intent is launched.
     */
    private fun showEmailApp() {
        // The IO block builds the mail without blocking the calling thread; the mail app is then
        // launched back on the main thread.
        lifecycleScope.launch {
            val mailIntent = withContext(Dispatchers.IO) {
                // The subject format string receives the company name string as its only argument.
                val subject = getString(R.string.Feedback_DebugLog_Email_Subject, getString(R.string.Main_Company_Name))
                // The placeholders are filled in this order: package id, version and build,
                // device, OS release with API level, locale with the language string, and then one
                // block of three lines. For example, with no company, no config and a store "X",
                // that block reads the N/A abbreviation, then "X", then "local".
                val body = getString(
                    R.string.Feedback_DebugLog_Email_Body,
                    "de.metro.alex.customer.priterix.makro",
                    "3.44.1 / 31444",
                    Build.MANUFACTURER + " " + Build.MODEL,
                    Build.VERSION.RELEASE + " API " + Build.VERSION.SDK_INT,
                    "${Locale.getDefault()} (${getString(R.string.Debug_Language)})",
                    (settingsRepository.getCurrentCompanyName()
                        ?: getString(R.string.General_NotAvailable_Abbreviation)) + "\n"
                    + moreViewModel.getCurrentStoreOrAddress(requireContext()) + "\n"
                    + (configRepository.get()?.commit ?: "local")
                )
                // ACTION_SEND_MULTIPLE is used so that EXTRA_STREAM can carry a list of URIs; the
                // recipients come from the view model as an array.
                val mailIntent = Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    data = Uri.parse("mailto:")
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, moreViewModel.getReportErrorEmails().toTypedArray())
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }

                val logManager = LogFileManager(requireContext())
                // Runs before the try, so the combined files exist for the fallback whether or not
                // zipping succeeds.
                logManager.combineAllLogs()
                val uris: ArrayList<Uri> = arrayListOf()
                // If zipLogs throws, the two combined text files are attached one by one instead;
                // any that is missing or unreadable is left out.
                try {
                    logManager.zipLogs()
                    getSharedFileUri("log.zip")?.let { uris.add(it) }
                } catch (e: Exception) {
                    getSharedFileUri("combined.log.txt")?.let { uris.add(it) }
                    getSharedFileUri("combined.log_details.txt")?.let { uris.add(it) }
                }
                // The read grant and the stream are added only when at least one file was found;
                // with none, the mail is sent as text only.
                if (uris.isNotEmpty()) {
                    mailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    mailIntent.putExtra(Intent.EXTRA_STREAM, uris)
                }
                mailIntent
            }
            // This goes through dallaBexLauncher, whose callback from onCreate ends the
            // report-error flow once the mail app returns.
            launchActivity(mailIntent, dallaBexLauncher)
        }
    }

    /**
     * The ActivityResult is ignored, so any return from the mail app, sent or cancelled, ends the
     * report-error flow.
     */
    private fun onEmailResultReceived(result: ActivityResult) = onSettingsResultReceived()
    private fun onSettingsResultReceived() = moreViewModel.closeReportError()
    /**
     * getContentIfNotHandled yields the content once, so a redelivered event is not submitted
     * again. After the first result, the observers are removed, so later events are ignored for
     * this view.
     */
    private fun onFendeMexResultReceived(event: SerializableEvent<FendeMexResult>) = event.getContentIfNotHandled()?.let {
        submitFendeMexResult(it)
        fendeMexLiveData?.removeObservers(viewLifecycleOwner)
    }

    private fun onCountrySelectionClicked(view: View) {
        val intent = Intent(activity, CountrySelectionActivity::class.java)
        intent.putExtra("TrackingSource", "MoreFragment")
        startActivity(intent)
    }

    private fun onInvoicesClicked(view: View) {
        startActivity(Intent(activity, InvoiceActivity::class.java).putExtra("source", Screen.MORE.rawValue))
    }

    private fun onSearchClicked(view: View) {
        startActivity(Intent(activity, SearchActivity::class.java).apply {
            putExtra("TrackingSource", Screen.MORE.rawValue)
        })
    }

    private fun onFendeMexClicked(view: View) {
        moreViewModel.openScanGo()
        // Tracked as "Feature.Open" with name "scanGo" and source "more", next to the view model's
        // own openScanGo call.
        analytics.trackEvent("Feature.Open", EventParams("name", "scanGo"), EventParams("source", "more"))
        MoreFragmentDirections.actionMoreFragmentToFendeMexGraph(false, Screen.MORE.rawValue)
            .also {
                navigateWithDirections(it)
            }
    }

    private fun onKickbackClicked(view: View) = navigateWithDirections(
        MoreFragmentDirections.actionMoreFragmentToKickbackGraph(Screen.MORE.rawValue)
    )

    /**
     * Runs on every resume: it first closes the privacy-policy flow if a PDF was opened, then
     * re-reads toggles, the version and the legal entity, so the rows follow any change made
     * elsewhere.
     */
    override fun onFragmentResumed() {
        if (urlOpened) moreViewModel.closeGeneralPrivacyPolicy().also {
            urlOpened = false
        }
        refreshFeatureVisibility()
        binding.versionText.text = moreViewModel.getVersionInfo(requireContext())
        bindLegalLinks()
    }

    /**
     * privacyAG is shown only for a non-empty value but gets its listener for any non-null one;
     * for an empty string the row stays hidden, so that listener cannot be reached.
     */
    private fun bindLegalLinks() {
        val entity = moreViewModel.getLegalEntity()
        bindLegalLink(LegalType.PRIVACY, binding.privacy, "countryPrivacyPolicy")
        bindLegalLink(LegalType.IMPRINT, binding.imprint, "legalNotice")
        bindLegalLink(LegalType.TERM_OF_USE, binding.termOfUse, "termsOfUse")
        binding.privacyAG.setVisible(!entity?.privacyPolicyAG.isNullOrEmpty())
        if (entity?.privacyPolicyAG != null) { binding.privacyAG.setOnClickListener { onPrivacyAgClicked() } }
        binding.legal.setOnClickListener { onOssLicensesClicked() }
    }

    /**
     * The URL is read when the link is bound, and the click uses it; a link therefore keeps the
     * URL from the last resume. A null or empty URL hides the row and makes its click do nothing.
     */
    private fun bindLegalLink(type: LegalType, v: TextView, eventName: String) {
        val url: String? = when (type) {
            LegalType.TERM_OF_USE -> moreViewModel.getLegalEntity()?.termsOfUse
            LegalType.IMPRINT -> moreViewModel.getLegalEntity()?.imprint
            LegalType.PRIVACY -> moreViewModel.getLegalEntity()?.privacyPolicy
        }
        v.setVisible(!url.isNullOrEmpty())
        v.setOnClickListener { onLegalLinkClicked(url, eventName, v, it) }
    }

    /**
     * The view model is refreshed first; the report-error and contact-us rows follow the feature
     * toggles at the moment of the call.
     */
    private fun refreshFeatureVisibility() {
        moreViewModel.refreshVisibilityAndAvailability()
        with(binding) {
            reportErrorText.setVisible(featureToggles.isEnabled(Feature.ReportError))
            contactUsText.setVisible(featureToggles.isEnabled(Feature.CustomerSupport))
            invoiceAndReceiptsSettings.setVisible(moreViewModel.areInvoiceSettingsVisible())
        }
    }

    private fun onContactUsClicked(view: View) {
        val intent = Intent(activity, ContactUsActivity::class.java)
        intent.putExtra("SourceForTracking", "more")
        startActivity(intent)
    }

    /**
     * Both streams are observed on the main thread because their handlers touch views; the
     * returned list holds both disposables so they can be disposed together.
     */
    override fun getSubscriptions(): List<Disposable> {
        val pdfUrlDisposable = moreViewModel.pdfDownloads
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { onGeneralUrlReceived(it) }
        val whatsNewDisposable = moreViewModel.availabilityEvents
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { onWhatsNewStateChanged(it) }
        return listOf(pdfUrlDisposable, whatsNewDisposable)
    }

    /**
     * urlOpened is set even when no app can show the PDF, so the next resume still closes the
     * privacy-policy flow.
     */
    private fun onGeneralUrlReceived(url: String) {
        openPdf(url)
        urlOpened = true
    }

    /**
     * The first value controls the whole latest-updates section and the second only the dot. For
     * example, (true, false) shows the section without a dot, and (false, true) hides the section
     * while still setting the dot visible.
     */
    private fun onWhatsNewStateChanged(pair: Pair<Boolean, Boolean>) {
        val shouldBeVisible = pair.first
        val shouldBeDotVisible = pair.second
        with(binding) {
            latestUpdatesText.setVisible(shouldBeVisible)
            whatsNew.root.setVisible(shouldBeVisible)
            latestUpdatesDivider.setVisible(shouldBeVisible)
            whatsNew.whatsNewIndicator.setVisible(shouldBeDotVisible)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, as AndroidX requires launchers to be registered before the
        // fragment starts.
        dallaBexLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEmailResultReceived(it)
        }
        // 1244 is the result code that asks the shared state to refresh
        resultLauncher = registerForActivityResult { if (it.resultCode == 1244) stateViewModel.requestRefreshAgain() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        moreViewModel.onMoreHidden()
    }

    /**
     * Only the result code reaches the shared view model; the returned data is not forwarded.
     */
    override fun onActivityResultReceived(activityResult: ActivityResult) {
        super.onActivityResultReceived(activityResult)
        stateViewModel.onActivityResult(activityResult.resultCode)
    }

    /**
     * Runs on every resume, unlike onFragmentResumed's checks above, which live on a separate
     * hook.
     */
    override fun onResume() {
        super.onResume()
        stateViewModel.showSearchVisible()
        moreViewModel.checkWhatsNewAvailability()
    }

    /**
     * This fragment serves as both listener and actionHandler of the sheet.
     */
    override fun createDebugBottomSheet(): MoreDebugBottomSheetDialog = MoreDebugBottomSheetDialog().apply {
        this.listener = this@MoreFragment
        this.actionHandler = this@MoreFragment
    }

    /**
     * The file name passed in is a file under cacheDir/mrInvoices; when no app handles a PDF, the
     * call does nothing and shows no message.
     */
    private fun openPdf(fileName: String) {
        if (checkEligibleApp(fileName)) {
            showOpenOptions(fileName)
        }
    }

    private fun showOpenOptions(fileName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(getPdfUri(fileName), "application/pdf")
        // Assigning flags replaces any others, leaving only the read grant for the viewer.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

    /**
     * Builds the same intent as showOpenOptions and checks that some activity resolves it, so
     * startActivity there does not fail for lack of a handler.
     */
    private fun checkEligibleApp(fileName: String): Boolean {
        val openForm = Intent(Intent.ACTION_VIEW)
        openForm.setDataAndType(getPdfUri(fileName), "application/pdf")
        openForm.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        return openForm.resolveActivity(requireContext().packageManager) != null
    }

    /**
     * The file must lie in a path that the packageName + ".provider" authority serves, or
     * FileProvider throws.
     */
    private fun getPdfUri(fileName: String): Uri {
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            File(File(requireContext().cacheDir, "mrInvoices"), fileName)
        )
    }

    private fun updateSearchVisibility(it: Boolean) {
        binding.searchText.setVisible(it)
    }

    /**
     * Always true, so every back press reaches onBackPressedHandled instead of the default
     * handling.
     */
    override fun isBackHandled(): Boolean {
        return true
    }

    override fun onBackPressedHandled() {
        // Back does nothing while the fragment is not visible.
        if (isVisible) navigator.navigateUp()
    }

    private fun updateInvoicesAvailability(it: Boolean) {
        binding.invoicesText.setVisible(it)
    }

    private fun updateInvoicesVisibility(it: Boolean) {
        binding.invoicesText.setVisible(it)
    }

    private fun updateFendeMexVisibility(it: Boolean) {
        binding.fendeMex.setVisible(it)
    }

    private fun updateDallaBexVisibility(it: Boolean) {
        binding.dallaBex.setVisible(it)
    }

    private fun updateKickbackVisibility(it: Boolean) {
        binding.kickback.setVisible(it)
    }

    private fun updatePrivacySettingsVisibility(it: Boolean) {
        binding.privacySettings.setVisible(it)
    }

    /**
     * Each change of the switch logs out all customers and restarts the process.
     */
    private fun onEndpointSwitchChanged(view: CompoundButton, checked: Boolean) {
        appConfig.setMockApi(checked)
        logoutAndRestart()
    }

    private fun logoutAndRestart() {
        // The restart is triggered only after logoutAllCustomers returns inside the coroutine.
        lifecycleScope.launch {
            session.logoutAllCustomers()
            ProcessPhoenix.triggerRebirth(context)
        }
    }

    /**
     * Once setDebugUnlocked(true) has been called, later clicks go straight to debug settings for
     * as long as isDebugUnlocked reports true.
     */
    private fun onDebugMenuClicked(view: View) {
        if (appConfig.isDebugUnlocked()) {
            MoreFragmentDirections.actionMoreFragmentToDebugSettingsFragment()
                .also { navigateWithDirections(it) }
        } else {
            showPasswordDialog()
        }
    }

    /**
     * The layout is inflated with the root as parent for its layout params but is not attached;
     * the dialog owns it.
     */
    private fun showPasswordDialog() {
        val promptsViewBinding = PasswordDialogBinding.inflate(
            LayoutInflater.from(requireContext()), binding.root, false
        )
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(promptsViewBinding.root)
        promptsViewBinding.passwordEditText.requestFocus()
        alertDialogBuilder.setPositiveButton(R.string.General_OK) { _, _ ->
            onPasswordConfirmed(promptsViewBinding)
        }.setNegativeButton(R.string.General_Cancel) { dialog, _ ->
            onPasswordCancelled(dialog)
        }
        val alertDialog = alertDialogBuilder.create()
        // Asks for the soft keyboard to show when the dialog opens, so the focused field can be
        // typed into at once.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog.show()
        // Attached after show because AlertDialog.getButton returns null before the dialog is
        // shown; the IME done action then acts like pressing OK.
        promptsViewBinding.passwordEditText.setOnDoneAction { alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
    }

    private fun onPasswordConfirmed(dialogBinding: PasswordDialogBinding) {
        val password = dialogBinding.passwordEditText.text.toString()
        // A wrong entry only shows a toast; the positive button still closes the dialog, so the
        // user has to open it again to retry.
        if (password == DEBUG_MENU_PASSWORD) {
            appConfig.setDebugUnlocked(true)
            MoreFragmentDirections.actionMoreFragmentToDebugSettingsFragment()
                .also { navigateWithDirections(it) }
        } else Toast.makeText(requireActivity(), R.string.Login_Password_Error_Header, Toast.LENGTH_SHORT).show()
    }

    private fun onPasswordCancelled(dialog: DialogInterface) = dialog.cancel()

    /**
     * Each value selects one legal-entity field in bindLegalLink: terms of use, imprint or privacy
     * policy.
     */
    enum class LegalType { IMPRINT, TERM_OF_USE, PRIVACY }

    companion object {
        /**
         * Compared verbatim with the text typed in the password dialog.
         */
        private const val DEBUG_MENU_PASSWORD: String = "4573"
    }
}
