/*
 * Turns the customer-support configuration from the injected CountryManager into reactive screen
 * state, and records analytics for the contact-us screen. showContactUs logs the open event and
 * reads the configuration once. It then pushes visibility flags, text lists and an optional phone
 * style into publish relays, which the UI reads through the read-only Observable getters. The
 * click handlers only send analytics events. The relays replay nothing, so the UI must subscribe
 * before showContactUs runs or it misses that call's values.
 */
package app.contactus

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.user.CountryManager
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.jakewharton.rxrelay2.PublishRelay
import org.koin.core.component.inject
import io.reactivex.Observable

class ContactUsViewModel : BaseViewModel() {

    private val configuration by inject<CountryManager>()
    private val tracker by inject<AnalyticsTracker>()

    private val emailData = PublishRelay.create<List<String>>()
    private val phoneData = PublishRelay.create<List<String>>()
    private val phoneCostsData = PublishRelay.create<List<String>>()
    private val openingHoursData = PublishRelay.create<List<String>>()
    private val hasEmail = PublishRelay.create<Boolean>()
    private val hasPhone = PublishRelay.create<Boolean>()
    private val hasPhoneCosts = PublishRelay.create<Boolean>()
    private val hasOpeningHours = PublishRelay.create<Boolean>()
    private val phoneStyle = PublishRelay.create<ConfigurationModel.CustomerSupport.PhoneStyle>()
    private val phoneAvailable = PublishRelay.create<Boolean>()

    // Tracking

    private fun closeFeature() {
        tracker.trackViewDisappear("contactUs-main")
        tracker.trackEvent("Feature.Close", EventParams("name", "contactUs"))
    }

    private fun openFeature(source: String) {
        tracker.trackEvent(
            "Feature.Open", EventParams("name", "contactUs"),
            EventParams("source", source)
        )
        tracker.trackViewAppear("contactUs-main")
    }

    // Screen data

    fun showContactUs(trackingSource: String) {
        openFeature(trackingSource)
        // If this returns null, every has flag and phoneAvailable emit false, and no list or style
        // is emitted.
        val data = configuration.getCustomerSupport2()

        val hasEmail = data?.fields?.email?.getData() != null
        this.hasEmail.accept(hasEmail)
        // A list is emitted only when its flag is true, so subscribers to a list see nothing for
        // an absent field.
        if (hasEmail) data?.fields?.email?.getData()?.let { emailData.accept(it) }

        val hasPhone = data?.fields?.phone?.getData() != null
        // When a phone style exists, this flag is false even if phone data exists. The phone list
        // below is still emitted for the styled block. Example: phone data present and style set
        // gives false here.
        this.hasPhone.accept(hasPhone && data?.phoneStyle == null)
        if (hasPhone) data?.fields?.phone?.getData()?.let { phoneData.accept(it) }

        val hasPhoneCosts = data?.fields?.phoneCosts?.getData() != null
        this.hasPhoneCosts.accept(hasPhoneCosts && data?.phoneStyle == null)
        if (hasPhoneCosts) data?.fields?.phoneCosts?.getData()?.let { phoneCostsData.accept(it) }

        val hasOpeningHours = data?.fields?.openingHours?.getData() != null
        this.hasOpeningHours.accept(hasOpeningHours)
        if (hasOpeningHours) data?.fields?.openingHours?.getData()?.let { openingHoursData.accept(it) }

        // The style is emitted only when it is non-null. Without a style, subscribers get no value
        // rather than a null.
        data?.phoneStyle?.let { phoneStyle.accept(it) }

        // The styled phone block needs a style plus both the phone and the phone costs fields
        phoneAvailable.accept(data?.phoneStyle != null && data.fields?.phone != null && data.fields?.phoneCosts != null)
    }

    // Tracking

    private fun trackPhoneTap() {
        tracker.trackViewAction("contactUs-main-phone")
    }

    private fun trackEmailTap() {
        tracker.trackViewAction("contactUs-main-email")
    }

    // Observers

    val emailDataSingle: Observable<List<String>>
        get() = emailData

    /**
     * Each getter returns its relay typed as a plain Observable, so callers can subscribe but
     * cannot push values.
     */
    val phoneDataSingle: Observable<List<String>>
        get() = phoneData

    val phoneCostsDataSingle: Observable<List<String>>
        get() = phoneCostsData

    val openingHoursDataSingle: Observable<List<String>>
        get() = openingHoursData

    val hasEmailSingle: Observable<Boolean>
        get() = hasEmail

    val hasPhoneSingle: Observable<Boolean>
        get() = hasPhone

    val hasPhoneCostsSingle: Observable<Boolean>
        get() = hasPhoneCosts

    val hasOpeningHoursSingle: Observable<Boolean>
        get() = hasOpeningHours

    val phoneStyleSingle: Observable<ConfigurationModel.CustomerSupport.PhoneStyle>
        get() = phoneStyle

    val phoneAvailableSingle: Observable<Boolean>
        get() = phoneAvailable

    // Events

    fun onCloseClicked() {
        // This sends the view-disappear event before the close event, the reverse order of
        // openFeature.
        closeFeature()
 }

    /**
     * Only tracking happens here; no dialing or navigation is started by this view model.
     */
    fun onPhoneClicked() {
        trackPhoneTap()
    }

    fun onEmailClicked() {
        trackEmailTap()
    }
}
