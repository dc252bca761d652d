/*
 * View model that loads kickback data and tracks the open and close analytics events for it.
 * fetchKickData collects the KickbackManager flow in this view model's coroutine scope. It pushes
 * every emitted Result into kickbackState, which the UI observes.
 */
package app.kickback

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.user.CountryManager
import app.user.KickbackManager
import com.pelratro.app.companion.data.services.kickback.models.Kickback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.inject

class KickbackViewModel : BaseViewModel() {

    private val kickbackRepository: KickbackManager by inject()
    private val offerSource: CountryManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    private val kickbackLiveData: MutableLiveData<Result<Kickback?>> = MutableLiveData()
    val kickbackState: MutableLiveData<Result<Kickback?>> get() = kickbackLiveData

    fun getCurrency2(): String {
        return offerSource.getDefault2().price.currency
    }

    /**
     * Each call launches a further collection, which lasts until the flow completes or this scope
     * ends.
     */
    fun fetchKickData() {
        kickbackRepository
                .get()
                .onEach { kickbackLiveData.value = it }
                .launchIn(this)
    }

    fun trackClose() {
        // Close sends the disappear event before the feature-close event, and trackOpen uses the
        // reverse order.
        analyticsTracker.trackEvent("View.Disappear", EventParams("name", "kickback"))
        analyticsTracker.trackEvent("Feature.Close", EventParams("name", "kickback"))
    }

    fun trackOpen(source: String) {
        analyticsTracker.trackEvent("Feature.Open", EventParams("name", "kickback"),
                EventParams("source", source))
        analyticsTracker.trackEvent("View.Appear", EventParams("name", "kickback"))
    }
}
