/*
 * Supplies the region list to CountryPickerSheet and reports the picker's analytics, sending each
 * event only when the source string it was created with marks the main activity.
 */
package countryselection

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import org.koin.core.component.inject
import app.user.CountryManager
import config.Region

class CountrySelectionViewModel(private val source: String) : BaseViewModel() {

    private val analytics: AnalyticsTracker by inject()

    private val regionRepository: CountryManager by inject()

    /**
     * There is no backing field, so each read asks CountryManager again.
     */
    val regions: List<Region>
        get() = regionRepository.getCountries()

    private fun trackChangeCountry() {
        if (isMainActivitySource()) {
            analytics.trackViewAction("onboarding-chooseCountry-change")
        }
    }

    fun trackSelectionDone(selectedSameCountry: Boolean) {
        if (isMainActivitySource()) {
            // For a different country the else branch runs trackChangeCountry first, so two
            // actions are sent in order: the change action, then done-other.
            analytics.trackViewAction(if (selectedSameCountry)
                "onboarding-chooseCountry-done-same" else {
                    trackChangeCountry()
                    "onboarding-chooseCountry-done-other"
                })
        }
    }

    fun trackPickerOpened() {
        if (isMainActivitySource()) {
            analytics.trackViewAppear("onboarding-chooseCountry-picker")
        }

    }

    fun trackPickerClosed() {
        if (isMainActivitySource()) {
            analytics.trackViewDisappear("onboarding-chooseCountry-picker")
        }
    }

    // Tracking only happens when the picker was opened from the main activity
    private fun isMainActivitySource() = source == "MainActivity"
}
