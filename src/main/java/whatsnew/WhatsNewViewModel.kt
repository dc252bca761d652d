/*
 * Holds the what's-new list for the dialog and sends its analytics events. getWhatsNewItems runs
 * in a coroutine: it marks what's-new as seen, resets the state store, loads the filtered
 * features, flags each one as seen, then builds items from their localized messages and publishes
 * them through items. The dialog calls onOpen at creation and onClose at dismissal.
 */
package whatsnew

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.user.VeldeVoManager
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVo
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch
import java.util.Locale

class WhatsNewViewModel : BaseViewModel() {
    private val trackerScope = getKoin()
    /**
     * The tracker and service are taken from Koin only when first used.
     */
    private val tracker: AnalyticsTracker by lazy { trackerScope.get(AnalyticsTracker::class, null, null) }
    private val introductionScope = getKoin()
    private val introductionService: VeldeVoManager by lazy { introductionScope.get(VeldeVoManager::class, null, null) }
    private val mutableItems: MutableLiveData<List<WhatsNewItem>> = MutableLiveData()

    val items: LiveData<List<WhatsNewItem>> = mutableItems

    fun onClose() {
        tracker.trackViewAction("introduction-close-x")
        tracker.trackViewDisappear("introduction")
        tracker.trackEvent(
            "Feature.Close",
            EventParams("name", "introduction"),
        )
    }

    fun onOpen() {
        tracker.trackEvent(
            "Feature.Open",
            EventParams("name", "introduction"),
            EventParams("source", "more"),
        )
        tracker.trackViewAppear("introduction")
    }

    fun getWhatsNewItems(context: Context) {
        launch {
            introductionService.markWhatsNewSeen()
            introductionService.resetStateStore()
            val introductionList: List<RoomVeldeVo> = introductionService.getFilteredWhatsNewFeatures()
            // Every fetched feature is flagged as seen, including ones dropped below for lacking a
            // localized message.
            introductionList.forEach { introductionService.updateFeatureSeenStatus(it, true) }

            val items : MutableList<WhatsNewItem> = mutableListOf()

            introductionList.forEach { introduction: RoomVeldeVo ->
                val defaultAppName = context.getString(R.string.Main_Company_Name)
                val localizedMessage =
                    introductionService.getLocalizedMessage(
                        introduction,
                        defaultAppName,
                        Locale.getDefault()
                    )
                // Features without a localized message are skipped, so the list can be shorter or
                // empty; an empty list is still published.
                val item: WhatsNewItem? = if (localizedMessage != null) {
                    WhatsNewItem(
                        introduction.tag,
                        "${localizedMessage.title}",
                        "${localizedMessage.content}"
                    )
                } else null
                item?.let { items.add(it) }
            }
            // Assigning value instead of calling postValue requires this coroutine to run on the
            // main thread.
            mutableItems.value = items
        }
    }
}
