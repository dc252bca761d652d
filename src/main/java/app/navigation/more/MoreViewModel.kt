/*
 * Backs the "more" screen by pulling Koin-provided managers lazily, publishing boolean visibility
 * flags through private MutableLiveData exposed as LiveData, and emitting one-off results through
 * two relays. refreshVisibilityAndAvailability and checkWhatsNewAvailability run inside launch and
 * push their outcomes to observers. The open and close methods only send analytics events. The
 * privacy-policy path picks a URL on a plain thread and passes it to downloadPdf, whose emitted
 * string reaches subscribers through pdfDownloads. Download subscriptions are added to the
 * inherited disposables.
 */
package app.navigation.more

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import app.companion.AppBuildConfig
import app.companion.UserTypeMatcher
import de.metro.alex.customer.priterix.makro.R
import app.extensions.logErrorForObject
import app.invoice.SyneLioDownloader
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.rx2.addTo
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.schedulers.Schedulers
import app.storage.DebugPreferences
import app.user.AddressManager
import app.user.CountryManager
import app.user.FeatureChecker
import app.user.VeldeVoManager
import app.user.KickbackManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import java.net.URL
import java.util.Locale

class MoreViewModel : BaseViewModel() {

    /**
     * Every manager below is resolved from this Koin instance lazily, so a dependency is only
     * requested the first time a method touches it.
     */
    private val scope = getKoin()

    private val configuration by lazy { scope.get<CountryManager>() }
    private val legalSettings by lazy { scope.get<DebugPreferences>() }
    private val featureFlags by lazy { scope.get<AppBuildConfig>() }
    private val storeSelection by lazy { scope.get<StoreManager>() }
    private val addressRepository by lazy { scope.get<AddressManager>() }
    private val preferences by lazy { scope.get<FeatureChecker>() }
    private val whatsNew by lazy { scope.get<VeldeVoManager>() }
    private val moreRepository by lazy { scope.get<UserTypeMatcher>() }
    private val userRepository by lazy { scope.get<UserManagerCompanion>() }
    private val availability by lazy { scope.get<KickbackManager>() }
    private val tracker by lazy { scope.get<AnalyticsTracker>() }
    private val invoiceDownloader by lazy { scope.get<SyneLioDownloader>() }

    /**
     * Each flag stays without a value until refreshVisibilityAndAvailability assigns it, and only
     * this class can write it because the public side is typed as read-only LiveData.
     */
    private val reportErrorVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val reportErrorVisible: LiveData<Boolean> = reportErrorVisibleData

    private val storeLocatorVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val storeLocatorVisible: LiveData<Boolean> = storeLocatorVisibleData

    private val whatsNewEnabledData: MutableLiveData<Boolean> = MutableLiveData()
    val whatsNewEnabled: LiveData<Boolean> = whatsNewEnabledData

    private val scanGoVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val scanGoVisible: LiveData<Boolean> = scanGoVisibleData

    private val privacyPolicyVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val privacyPolicyVisible: LiveData<Boolean> = privacyPolicyVisibleData

    private val invoiceVisibleData: MutableLiveData<Boolean> = MutableLiveData()
    val invoiceVisible: LiveData<Boolean> = invoiceVisibleData

    private val whatsNewAvailableData: MutableLiveData<Boolean> = MutableLiveData()
    val whatsNewAvailable: LiveData<Boolean> = whatsNewAvailableData

    /**
     * PublishRelay keeps no last value, so a subscriber that attaches after an emission never
     * receives it.
     */
    val pdfDownloads: PublishRelay<String> = PublishRelay.create()
    /**
     * The first value says whether What's New can be shown, and the second carries the
     * isWhatsNewUnseen result; the second is always false when the first is false.
     */
    val availabilityEvents: PublishRelay<Pair<Boolean, Boolean>> = PublishRelay.create()

    /**
     * && short-circuits, so the blocking suspend login check only runs when the invoices settings
     * object exists; runBlocking holds the calling thread until it returns.
     */
    fun areInvoiceSettingsVisible() = configuration.getInvoices2()?.settings != null && runBlocking { userRepository.isUserLoggedInAndHasBusiness() }

    /**
     * Produces e.g. "Store 1234 (56)": the depot or store label, the effective store id, then the
     * address id in parentheses only for a logged-in business user whose current address has one,
     * otherwise "Store 1234".
     */
    fun getCurrentStoreOrAddress(context: Context): String {
        var key = context.getString(
            if (storeSelection.isDepot())
                R.string.General_Depot
            else
                R.string.General_Store
        )
        val value = storeSelection.getEffectiveStoreId()
        val addressId = runBlocking {
            if (userRepository.isUserLoggedInAndHasBusiness()) {
                addressRepository.getCurrentAddress(userRepository.fetchSelectedCustomer())?.addressId?.let {
                    " ($it)"
                }
            } else {
                null
            }
        } ?: ""
        return "$key $value$addressId"
    }

    fun getLegalEntity(): ConfigurationModel.Legal.Entity? {
        val entity = configuration.getLegal2()
        // A missing legal configuration yields null, which makes openGeneralPrivacyPolicy return
        // right after tracking.
        if (entity == null) return null

        // The pp entity wins only when production is switched off and pp is non-null; every other
        // case falls back to production, which may itself be null.
        return if (!legalSettings.isUseProduction && entity.pp != null) {
            entity.pp
        } else {
            entity.production
        }
    }

    fun getVersionInfo(context: Context): String {
        // Non-release builds get debug suffixes, e.g. "3.44.1 (31444)   PP   DE   de_DE (…)", with
        // "   PP" present only when production is off.
        return if (!featureFlags.isRelease) {
            val config = if (!legalSettings.isUseProduction) "   PP" else ""
            val country = "   ${configuration.getCountryCode()}"
            val language = "   ${Locale.getDefault()} (${context.getString(R.string.Debug_Language)})"

            "3.44.1 (31444)" + config + country + language
        } else {
            "3.44.1 (31444)"
        }
    }

    fun getReportErrorEmails(): List<String> {
        // Returns an empty list when either the report-error config or its email list is absent.
        return configuration.getReportError2()?.email ?: emptyList()
    }

    fun refreshVisibilityAndAvailability() {
        launch {
            reportErrorVisibleData.value = moreRepository.isSearchVisible()
            storeLocatorVisibleData.value = moreRepository.isInvoicesAvailable()
            scanGoVisibleData.value = moreRepository.isInvoicesVisible()
            // Read once so the privacy and whatsNewAvailable flags share the same login answer;
            // when it is false, both are forced to false without querying moreRepository.
            val userLoggedIn = userRepository.isCustomerCardSelected()
            privacyPolicyVisibleData.value = if (userLoggedIn) moreRepository.isFendeMexVisible() else false
            invoiceVisibleData.value = moreRepository.isDallaBexVisible()
            whatsNewAvailableData.value = if (userLoggedIn) moreRepository.isKickbackVisible() && availability.isKickbackDataCached() else false
            // Without the personalization consent, whatsNewEnabled is false regardless of login;
            // otherwise it mirrors the logged-in-with-business check.
            if (!moreRepository.isPersonalizationConsentVisible()) {
                whatsNewEnabledData.value = false
                return@launch
            }
            whatsNewEnabledData.value = userRepository.isUserLoggedInAndHasBusiness()
        }
    }

    fun checkWhatsNewAvailability() {
        launch {
            // Checks run in order: feature flag, then content presence, then unseen state; either
            // early failure emits (false, false) and stops.
            if (!preferences.isEnabled(Feature.Introduction)) {
                availabilityEvents.accept(false to false)
                return@launch
            }
            if (!whatsNew.hasVeldeVoForWhatsNew()) {
                availabilityEvents.accept(false to false)
                return@launch
            }
            val isChanged = whatsNew.isWhatsNewUnseen()
            availabilityEvents.accept(true to isChanged)
        }
    }

    fun onMoreShown() {
        trackMoreMainOpen()
    }

    fun onMoreHidden() {
        trackMoreMainClose()
    }

    fun openFeature(name: String) {
        trackFeatureOpenWith(
            name = name,
            param = EventParams("source", "more")
        )
    }

    fun openStoreLocator() {
        trackFeatureOpen(name = "storeLocator")
    }

    fun openReportErrorLogs() {
        trackFeatureOpen(name = "reportError")
        tracker.trackViewAppear(name = "reportError-logsAlert")
    }

    fun confirmReportErrorLogs() {
        tracker.trackViewAction(name = "reportError-logsAlert-ok")
    }

    fun cancelReportErrorLogs() {
        tracker.trackViewAction(name = "reportError-logsAlert-cancel")
    }

    fun closeReportErrorLogs() {
        tracker.trackViewDisappear(name = "reportError-logsAlert")
    }

    fun closeReportError() {
        tracker.trackEvent("Feature.Close", EventParams("name", "reportError"))
    }

    fun openScanGo() {
        trackFeatureOpen(name = "scanGo")
    }

    fun openGeneralPrivacyPolicy() {
        trackFeatureOpenWith(name = "generalPrivacyPolicy", param = null)
        // The Open event is sent before the legal check, so it is tracked even when no entity
        // exists and nothing is downloaded.
        val legal = getLegalEntity() ?: return

        // The <LANGUAGE> placeholder takes the default locale's language code, e.g. "de"; both
        // URLs are null when privacyPolicyAG is absent.
        val pp = legal.privacyPolicyAG?.replace("<LANGUAGE>", Locale.getDefault().language)
        val defaultPp = legal.privacyPolicyAG?.replace("<LANGUAGE>", "en")

        // The English policy is used unless the localized one can be fetched.
        var policyUrl = defaultPp
        // The fetch runs off the caller's thread; if building the URL or reading it throws, the
        // error is logged and policyUrl keeps the English default.
        Thread {
            try {
                val url = URL(pp)
                val text = url.readText()
                policyUrl = pp ?: ""
            } catch (e: Exception) {
                logErrorForObject(e, this, "openGeneralPrivacyPolicy")
            }

            // The download is only started when a URL was resolved, so nothing happens when
            // privacyPolicyAG is missing.
            policyUrl?.let { downloadPdf(it) }
        }.start()
    }

    fun closeGeneralPrivacyPolicy() {
        tracker.trackViewDisappear(name = "generalPrivacyPolicy")
        tracker.trackEvent("Feature.Close", EventParams("name", "generalPrivacyPolicy"))
    }

    /**
     * Work is subscribed on the io scheduler with no observeOn, so pdfDownloads emits on that
     * thread; errors are logged and never reach the relay.
     */
    private fun downloadPdf(url: String) {
        invoiceDownloader.downloadFromUrl(url)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { pdfDownloads.accept(it) },
                { logErrorForObject(it, this, "downloadPdf") }
            ).addTo(disposables)
    }

    private fun trackMoreMainOpen() {
        tracker.trackViewAppear("more-main")
    }

    private fun trackMoreMainClose() {
        tracker.trackViewDisappear("more-main")
    }

    /**
     * Always tags source "more" and, unlike trackFeatureOpenWith, sends no view-appear event.
     */
    private fun trackFeatureOpen(name: String) {
        tracker.trackEvent("Feature.Open", EventParams("name", name), EventParams("source", "more"))
    }

    private fun trackFeatureOpenWith(name: String, param: EventParams?) {
        // listOfNotNull drops a null param, so openGeneralPrivacyPolicy's event carries only the
        // name, while openFeature's adds the source.
        tracker.trackEvent("Feature.Open", EventParams("name", name), *listOfNotNull(param).toTypedArray())
        tracker.trackViewAppear(name)
    }
}
