/*
 * Backs the feature introduction dialog. It uses an injected VeldeVoManager to load a feature,
 * localize its message and store its seen status, and an injected AnalyticsTracker for open and
 * close events. Both close paths log their own view action and then share trackClose.
 */
package veldevo

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.user.VeldeVoManager
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVo
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoMessageEntity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.Locale

class VeldeVoViewModel : BaseViewModel() {
    private val repository by inject<VeldeVoManager>()
    private val tracker by inject<AnalyticsTracker>()

    private fun trackClose() {
        tracker.trackViewDisappear("introduction")
        tracker.trackEvent("Feature.Close", EventParams("name", "introduction"))
    }

    fun buildMessageEntity(feature: RoomVeldeVo, context: Context): RoomVeldeVoMessageEntity? {
        // Passes the company name string and the default locale. A null result means the dialog
        // shows nothing.
        return repository.getLocalizedMessage(feature, context.getString(R.string.Main_Company_Name), Locale.getDefault())
    }

    fun onCloseX() {
        tracker.trackViewAction("introduction-close-x")
        trackClose()
    }

    fun onCloseOk() {
        tracker.trackViewAction("introduction-close-ok")
        trackClose()
    }

    fun trackOpen(feature: RoomVeldeVoEntity?) {
        tracker.trackEvent(
            "Feature.Open",
            *listOfNotNull(
                EventParams("name", "introduction"),
                feature?.featureType?.let { EventParams("source", it) }
            ).toTypedArray()
        )
        tracker.trackViewAppear("introduction")
    }

    fun getFeatureById(id: String?, featureCallback: ((item: RoomVeldeVo?) -> Unit)) {
        launch {
            // A null id is passed on as the text "null". The callback runs inside the coroutine
            // after the lookup completes.
            featureCallback(repository.getVeldeVoById(id.toString()))
        }
    }

    fun setFeatureAsShown(feature: RoomVeldeVoEntity) {
        launch {
            // Writes true for the feature's seen status. Nothing here reads the result.
            repository.updateFeatureSeenStatus(feature, true)
        }
    }
}
