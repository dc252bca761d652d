/*
 * Backs the add-business introduction screen: it reports each screen event to the analytics
 * tracker and picks the icon, title and registration link from the country configuration.
 * Dependencies are resolved lazily through Koin, so none is looked up until a method first uses
 * it. The camera-permission callbacks split into an undefined branch (next or cancel) and a denied
 * branch (settings or cancel), each with its own event key.
 */
package app.businesscard

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.storage.DebugPreferences
import app.user.CountryManager
import de.metro.alex.customer.priterix.makro.R
import org.koin.core.component.inject

class AddBusinessIntroduction : BaseViewModel() {

    /**
     * Only its production flag is read, to choose which registration URL variant the configuration
     * returns.
     */
    private val urlBuilder by inject<DebugPreferences>()
    private val configuration by inject<CountryManager>()
    private val tracker by inject<AnalyticsTracker>()

    // region Methods

    fun getBusinessRegistrationUrl(): String? {
        // The appear event is sent before the lookup, so it is recorded even when the result is
        // null.
        tracker.trackViewAppear("registration-addBusiness-introduction-register")
        // Yields null when the configuration model has no new-customer registration entry.
        return configuration.getConfigurationModel().newCustomerRegistration?.getUrl(urlBuilder.isUseProduction)
    }

    fun onHelpClicked() {
        tracker.trackViewAction("registration-addBusiness-introduction-help")
    }

    fun getIconResId(): Int {
        // Icon and title share this B2C check, so both switch together between request-a-card and
        // register-business content.
        return if (configuration.hasB2cConfig()) {
            R.drawable.ic_metro_icon_request_a_card
        } else {
            R.drawable.ic_register_business
        }
    }

    fun getTitleResId(): Int {
        return if (configuration.hasB2cConfig()) {
            R.string.AddCard_Introduction_B2Cavailable_AddCard
        } else {
            R.string.AddCard_Introduction_RegisterNewBusiness
        }
    }

    fun onCameraPermissionShown() {
        tracker.trackViewAppear("registration-addBusiness-introduction-cameraPermission")
    }

    fun onCameraPermissionHidden() {
        tracker.trackViewDisappear("registration-addBusiness-introduction-cameraPermission")
    }

    fun onCameraPermissionNextClicked() {
        tracker.trackViewAction("registration-addBusiness-introduction-cameraPermission-undefined-next")
    }

    fun onCameraPermissionCancelled() {
        tracker.trackViewAction("registration-addBusiness-introduction-cameraPermission-undefined-cancel")
    }

    fun onCameraPermissionDeniedSettingsClicked() {
        tracker.trackViewAction("registration-addBusiness-introduction-cameraPermission-denied-settings")
    }

    fun onCameraPermissionDeniedCancelled() {
        tracker.trackViewAction("registration-addBusiness-introduction-cameraPermission-denied-cancel")
    }

    fun onCancelClicked() {
        tracker.trackViewAction("registration-addBusiness-introduction-cancel")
    }

    fun onIntroductionShown() {
        tracker.trackViewAppear("registration-addBusiness-introduction")
    }

    fun onIntroductionHidden() {
        tracker.trackViewDisappear("registration-addBusiness-introduction")
    }

    fun onScanClicked() {
        tracker.trackViewAction("registration-addBusiness-introduction-scan")
    }

    // endregion
}
